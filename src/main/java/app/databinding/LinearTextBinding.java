/*
 * Concrete TitleBinding that shows its title string in a TextView inside a LinearLayout. setTitle,
 * or setVariable with id 4, stores the string and marks bit 0x1; invalidateAll marks 0x2;
 * executeBindings copies the text into the view when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class LinearTextBinding extends TitleBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * With no id map, mapBindings finds both views only through the layout's binding tags, which
	 * the constructor then clears.
	 */
	public static final SparseIntArray sViewsWithIds = null;

	public final LinearLayout container;
	public final TextView textView;

	public long mDirtyFlags = -1;

	public LinearTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(
				bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public LinearTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);

		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.textView = (TextView) bindings[1];
		this.textView.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {

			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(String Title) {
		// The field is written before the flag is set, so the next executeBindings reads the new
		// value.
		title = Title;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// The title is read after the flags are cleared, so a title set concurrently is either
		// picked up now or sets a flag that schedules another pass.
		String StringTitle = title;

		// Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the current
		// title is set; after setTitle they include 0x1 and the text is set again.
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.textView, StringTitle);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
