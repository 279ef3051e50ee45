/*
 * Binds a tab screen: a radio group with two radio buttons above a pager, in a root
 * ConstraintLayout. The constructor maps views into slots, hands the tabs, group and pager to
 * RadioTabBinding and requests a first rebind. No variable reaches a view, so executeBindings only
 * clears the flags. setVariable accepts id 27 and refuses all others.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrerio.satmap.util.MyRadioButton;
import com.belrerio.satmap.util.NoSclloViewpager;
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;
import com.belrerio.satmap.R;

public class RadioPagerBinding extends RadioTabBinding {

    /**
     * Slots: 1 radio group, 2 navigation button, 3 mine button, 4 pager; slot 0 is the tagged
     * root, so mapBindings is given a count of 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.rbNavigation, 2);
        sViewsWithIds.put(R.id.rbMine, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public RadioPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RadioPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The navigation button in slot 2 becomes firstTab and the mine button in slot 3 becomes
        // secondTab; the group and pager are passed in that order to match the base constructor.
        super(bindingComponent, root, 0, (MyRadioButton) bindings[2], (MyRadioButton) bindings[3], (RadioGroup) bindings[1], (NoSclloViewpager) bindings[4]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    /**
     * A false return tells the caller this layout has no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        if (27 == variableId) {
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
     * Always false, since no observable field is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
