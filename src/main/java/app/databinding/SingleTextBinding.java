/*
 * Binds a frame layout holding a loading icon and a label, showing one text variable in the label.
 * setText stores the string, sets flag 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock and updates the label when either the text flag or the full-rebind flag
 * 0x2 is set. The constructor requests that full rebind, so the label gets its first value, null
 * until setText is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrerio.satmap.R;

public class SingleTextBinding extends FrameTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading icon has no binding tag and sits in slot 2; slots 0 frame and 1 label come
        // from tags.
        sViewsWithIds.put(R.id.loading_icon, 2);
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to icon, slot 0 to frame and slot 1 to label, in the base constructor's
        // order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (FrameLayout) bindings[0], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        frame.setTag(null);
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Id 39 is the text variable; other ids return false, and a non-String value throws
        // ClassCastException.
        if (39 == variableId) {
            setText((String) variable);
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending 0x1; nothing is lost because 0x2 also
            // passes the label mask.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.mText;
        // Mask 0x3 covers both bits: after setText alone flags are 0x1, after construction 0x2;
        // either way the label is set from the current text.
        long dirtyFlags2 = dirtyFlags & 0x3;

        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(label, text);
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

    /**
     * Always false, since nothing observable is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
