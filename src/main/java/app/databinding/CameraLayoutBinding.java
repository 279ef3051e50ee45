/*
 * Concrete binding for the camera layout: it maps the root, container and preview views by id and
 * keeps a dirty-flag word that records whether a rebind is pending. The layout has no variables or
 * expressions, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belrerio.satmap.R;

public class CameraLayoutBinding extends CameraBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.camera_container, 1);
		sViewsWithIds.put(R.id.previewViewFinder, 2);
	}

	public final ConstraintLayout rootLayout;

	/**
	 * Starts with every bit set so a bind is pending before the constructor's invalidateAll
	 * narrows it to 0x1; executeBindings resets it to 0.
	 */
	public long mDirtyFlags = -1L;

	public CameraLayoutBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a three-slot array: index 0 is the root layout and indices 1 and 2 are
		// the views listed in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public CameraLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (PreviewView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the binding tag the layout put on the root view, since mapping is done with it;
		// setRootTag then registers this binding on the root.
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout has no variables.
		return false;
	}

	public void invalidateAll() {
		// All flag reads and writes happen under this lock, so hasPendingBindings and
		// executeBindings see a consistent value across threads.
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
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
