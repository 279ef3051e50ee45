package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;

/**
 * Binds no values. The layout is shown as inflated, and any view model it is given does not affect
 * it.
 */
public class EmptyViewBinding2 extends BaseEmptyViewBinding {
    public static final ViewDataBinding.j_2 includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout root;
    public long mDirtyFlags = -1;

    public EmptyViewBinding2(b.m.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.x(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public boolean G(int variableId, Object obj) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((EmptyViewMoldel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model is neither stored nor flagged, so setting it leaves the views as they are. G
     * still reports id 41 as handled.
     */
    public void setViewModel(EmptyViewMoldel viewModel) {
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        C();
    }

    @Override
    public boolean u() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public EmptyViewBinding2(b.m.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        F(root);
        invalidateAll();
    }

    @Override
    public boolean y(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void l() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
