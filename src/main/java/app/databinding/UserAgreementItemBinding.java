/*
 * Binds the seven views of a consent dialog layout to the fields of HeaderBinding, with no
 * variables and no binding expressions. The constructor maps the views and passes them to the
 * superclass. It then calls invalidateAll, which marks the binding dirty and asks for a rebind;
 * the later executeBindings pass only clears that mark. mDirtyFlags is the only state, and it is
 * read and written under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Consent dialog: box image (1), policy tips (2), box row (3), agree word (4), exit word (5),
 * title (6), agreement text (7). No variables; DialogUtils sets the clicks and links.
 */
public class UserAgreementItemBinding extends HeaderBinding {

    /**
     * Both are null, so mapBindings collects the views by their binding tags alone, with no
     * included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public UserAgreementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped; slots 1 to 7 hold the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public UserAgreementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; the pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
