/*
 * Binds a screen of two images, two linear layouts and a tips text in a root ConstraintLayout,
 * with no data pushed into views. The constructor maps views into slots, passes them to
 * ImageRowBinding and requests a first rebind. executeBindings only clears the flags. setVariable
 * accepts id 26 for the view model and refuses all others.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrerio.satmap.viewmoldel.WeCharViewMoldel;
import com.belrerio.satmap.R;

public class WeCharBinding extends ImageRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        // None of the five views carries a binding tag, so each gets a slot here: 1 bg_iv, 2
        // btnlogin, 3 git_clisck_commit, 4 agree_iv, 5 user_tips_tv; slot 0 is the tagged root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_iv, 1);
        sViewsWithIds.put(R.id.btnlogin, 2);
        sViewsWithIds.put(R.id.git_clisck_commit, 3);
        sViewsWithIds.put(R.id.agree_iv, 4);
        sViewsWithIds.put(R.id.user_tips_tv, 5);
    }

    public WeCharBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WeCharBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: agree_iv in slot 4 becomes leftImage, bg_iv in slot 1
        // rightImage, slot 3 leftLayout, slot 2 rightLayout and slot 5 label.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[5]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    /**
     * False for any id other than 26, telling the caller the variable is not in this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        if (26 == variableId) {
            setViewModel((WeCharViewMoldel) variable);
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
     * No variable feeds a view, so each pass only resets the flags to zero.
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

    public void setViewModel(WeCharViewMoldel viewModel) {
    }

    /**
     * Always false, as no observable field is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
