/*
 * Abstract base for a layout of an icon and a text label inside a frame, with one text variable
 * whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final FrameLayout frame;
    public final TextView label;

    /**
     * Subclasses pass the views in the order icon, frame, label.
     */
    public FrameTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, FrameLayout frame, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.frame = frame;
        this.label = label;
    }

    public abstract void setText(String text);

    public String mText;

}
