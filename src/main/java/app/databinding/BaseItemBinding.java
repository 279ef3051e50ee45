/*
 * Abstract base for a clickable item row: it keeps the icon and title views and declares setters
 * that concrete bindings such as ItemActionBinding implement to store a Navigator, label and text
 * color and then schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.Navigator;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final ImageView icon;
    /**
     * Written by setAction in ItemActionBinding and read only when the icon is clicked, so a null
     * value makes the click do nothing.
     */
    public Navigator action;
    public String label;
    public Integer textColor;
    public final TextView titleText;

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }

    public abstract void setAction(Navigator paramGoods);

    public abstract void setBadgeCount(Integer paramInt);

    public abstract void setLabel(String paramGoods);

    public abstract void setTextColor(Integer paramGoods);
}
