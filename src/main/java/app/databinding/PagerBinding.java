/*
 * Abstract binding base holding a single NoSclloViewpager, assigned in the constructor after the
 * ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrerio.satmap.util.NoSclloViewpager;

public abstract class PagerBinding extends ViewDataBinding{


	public PagerBinding(Object component, View root, int localFieldCount, NoSclloViewpager pager) {
		super(component, root, localFieldCount);
		this.pager = pager;
	}

	public final NoSclloViewpager pager;

}
