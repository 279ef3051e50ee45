/*
 * Abstract base for a layout holding two images, two linear layouts and a label, with no binding
 * variables of its own; subclasses supply the views from their binding slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView label;

    /**
     * Parameters are stored by name, so a subclass must pass each view in this exact position to
     * land in the intended field.
     */
    public ImageRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImage, ImageView rightImage, LinearLayout leftLayout, LinearLayout rightLayout, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.label = label;
    }
}
