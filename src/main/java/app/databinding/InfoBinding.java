/*
 * Abstract binding base for a title, icon and subtitle item, with static helpers that bind an
 * already-inflated view to the cancellation_item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.belrerio.satmap.R;

public abstract class InfoBinding extends ViewDataBinding {

	public final TextView titleView;
	public final ImageView iconView;
	public final TextView subtitleView;

	public InfoBinding(Object component, View root, int localFieldCount, TextView titleView, ImageView iconView, TextView subtitleView) {
		super(component, root, localFieldCount);
		this.titleView = titleView;
		this.iconView = iconView;
		this.subtitleView = subtitleView;
	}

	/**
	 * No view is inflated here: the given view is bound using the default DataBindingComponent.
	 */
	static public InfoBinding inflate(View view) {
		return inflateWithBinder(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	static public InfoBinding inflateWithBinder(View view,
												Object component) {
		// The cast throws ClassCastException if the binding created for that layout is not an
		// InfoBinding.
		return (InfoBinding) ViewDataBinding.bind(component, view, R.layout.cancellation_item);
	}
}
