/*
 * Binds a LinearLayout holding a RecyclerView to a list of items and a SuggestionAdapter. setItems
 * and setConfig store their values in the base fields, set bits 0x1 and 0x2 and request a rebind,
 * and invalidateAll sets 0x4. Any set bit makes executeBindings pass the current adapter and list
 * to RecyclerLayouts.attach, so changing either one reattaches both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.home.SuggestionAdapter;
import app.recycler.RecyclerLayouts;

import java.util.List;

public class RecyclerListBinding extends BaseListBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public long mDirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root layout at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        // Ids 6 and 3 match the ids the setters pass to notifyPropertyChanged; other ids return
        // false.
        if (6 == variableId) {
            setItems((List) obj);
        } else if (3 == variableId) {
            setConfig((SuggestionAdapter) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfig(SuggestionAdapter config) {
        this.config = config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setItems(List items) {
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a setter call made during attach
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        List items = this.items;
        SuggestionAdapter config = this.config;

        // 0x7 covers every bit, so any setter or invalidateAll reaches attach. For example,
        // setItems alone leaves 0x1 and still reattaches with the current config.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerLayouts.attach(this.recyclerView, config, items,
                false,false);
        }
    }
}
