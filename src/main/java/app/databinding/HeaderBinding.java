/*
 * Abstract binding that exposes a header row's icon, container and text views as final fields. It
 * also offers static helpers that bind a view against the user_agreement_item layout. The
 * one-argument inflate supplies the default DataBindingComponent and delegates to the two-argument
 * form.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.belrerio.satmap.R;

public abstract class HeaderBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView dateText;

    public final TextView durationText;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView titleText;

    public HeaderBinding(Object bindingComponent, View root, int localFieldCount,
                         ImageView icon, TextView titleText, LinearLayout container, TextView subtitle, TextView durationText,
                         TextView promotionText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.container = container;
        this.subtitle = subtitle;
        this.durationText = durationText;
        this.dateText = dateText;
    }

    @Deprecated
    public static HeaderBinding inflate(View layoutInflater, Object viewGroup) {
        // The first argument is bound as the view and the second is passed as the component. The
        // result is cast, so the binding made for this layout id must extend HeaderBinding, or a
        // ClassCastException is thrown.
        return (HeaderBinding) ViewDataBinding.bind(viewGroup, layoutInflater, R.layout.user_agreement_item);
    }

    public static HeaderBinding inflate(View inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
