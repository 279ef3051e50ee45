/*
 * Binds a layout of a root ConstraintLayout and one pager view, with no data pushed into views.
 * Construction maps the views, tags the root and requests a first rebind; executeBindings only
 * clears the pending flag. setVariable accepts id 23 and passes the value to setViewModel; any
 * other id is refused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrerio.satmap.util.NoSclloViewpager;
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;
import com.belrerio.satmap.R;

public class NoScrollPagerBinding extends PagerBinding {

    /**
     * The pager has no binding tag, so sViewsWithIds gives it slot 1; slot 0 is the tagged root.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adviertviFts, 1);
    }

    public NoScrollPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Count 2 sizes the bindings array for slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NoScrollPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NoSclloViewpager) bindings[1]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Returns false for any id but 23, so the caller knows this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        if (23 == variableId) {
            setViewModel((EmptyViewMoldel) variable);
        } else {
            valid = false;
        }
        return valid;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    /**
     * Nothing in this layout depends on a variable, so a pass only resets the flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;

            }
        }
    }

    public void setViewModel(EmptyViewMoldel viewModel) {
    }

    /**
     * Always false: there are no observed fields whose change could need a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
