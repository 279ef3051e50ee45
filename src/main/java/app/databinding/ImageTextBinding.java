/*
 * Abstract binding base for an icon and label pair, with a public Navigator item field that
 * subclasses such as ClickableCardBinding set and then read on click.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.Navigator;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public Navigator item;

    public ImageTextBinding(Object component, View root, int localFieldCount, ImageView icon, TextView label) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
