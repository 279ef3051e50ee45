/*
 * Concrete binding for a layout with a map view and a footer text view under a constraint root.
 * The constructor maps the three views by id, hands the map and footer to MapBinding, keeps the
 * root and leaves a rebind pending. There are no expressions, so executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.baidu.mapapi.map.MapView;
import com.belrerio.satmap.R;
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;

public class MapLayoutBinding extends MapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array from mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.footer_text_view, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1 so a bind is pending; invalidateAll narrows it to 0x2, and executeBindings sets
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public MapLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MapLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MapView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping, and setRootTag then registers this
        // binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is recognised; other ids return false.
        if (22 == variableId) {

            setViewModel((EmptyViewMoldel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(EmptyViewMoldel ViewModel) {

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so it sees their
        // latest write.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
