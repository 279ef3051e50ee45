/*
 * Abstract binding base holding five image views and a caption text view, stored in the order
 * passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final TextView caption;

    /**
     * A subclass decides which mapped view lands in which field; the caption comes last here even
     * when it sits between images in the mapped array.
     */
    public ImageGridBinding(Object component, View root, int localFieldCount, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, TextView caption) {
        super(component, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.caption = caption;
    }

}
