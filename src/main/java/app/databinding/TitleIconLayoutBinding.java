/*
 * Abstract base for the VIP layout, holding its title text and icon, with static helpers that bind
 * an existing view to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrerio.satmap.R;

public abstract class TitleIconLayoutBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;

    public TitleIconLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView title, ImageView icon, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
    }

    /**
     * Binds an existing view rather than inflating one, using the default binding component.
     */
    public static TitleIconLayoutBinding inflate(View inflater) {
        return bind(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The cast assumes the view comes from the VIP layout; a view from another layout throws
     * ClassCastException.
     */
    @Deprecated
    public static TitleIconLayoutBinding bind(View strip, Object bindingComponent) {
        return (TitleIconLayoutBinding) ViewDataBinding.bind(bindingComponent, strip, R.layout.open_vip_layout);
    }
}
