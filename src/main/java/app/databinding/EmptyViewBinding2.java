/*
 * Binds a layout whose only mapped view is a ConstraintLayout root with nothing driven by data.
 * The constructor ties the root to this binding and calls invalidateAll, which marks bit 0x2 and
 * schedules a rebind. executeBindings clears the flags, so hasPendingBindings is true only between
 * an invalidation and the next pass. Variable id 41 is the one id that setVariable accepts; it
 * goes to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;

public class EmptyViewBinding2 extends BaseEmptyViewBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout root;
    /**
     * All bits are set until the constructor's invalidateAll assigns 0x2, and each executeBindings
     * call returns the value to 0.
     */
    public long mDirtyFlags = -1;

    public EmptyViewBinding2(DataBindingComponent bindingComponent, View root) {
        // A count of 1 means the bindings array holds just the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        if (41 == variableId) {
            setViewModel((EmptyViewMoldel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EmptyViewMoldel viewModel) {
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public EmptyViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
