/*
 * Binds an item row of a RelativeLayout container, an icon and a title to a label, a text color
 * and a Navigator. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose masks
 * match. Icon clicks reach onClick through the ClickListener built in the constructor, which calls
 * openHome on the current Navigator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.home.Navigator;
import app.listener.ClickListener;

public class ItemActionBinding extends BaseItemBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final RelativeLayout container;
    public final View.OnClickListener callback;
    /**
     * Bits: 0x1 label, 0x2 text color, 0x4 action, and 0x10 full rebind set by invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        // Ids 47, 48 and 14 are the ones the matching setters pass to notifyPropertyChanged.
        // Unmatched ids return false.
        if (47 == variableId) {
            setLabel((String) obj);
        } else if (48 == variableId) {
            setTextColor((Integer) obj);
        } else if (24 == variableId) {
            setBadgeCount((Integer) obj);
        } else if (14 == variableId) {
            setAction((Navigator) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(Navigator action) {
        this.action = action;
        synchronized (this) {
            // No branch in executeBindings tests 0x4; onClick reads the field at the moment the
            // click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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

    public ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.callback = new ClickListener(this, 1);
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
            // Clearing the flags under the lock keeps a setter called during the view updates
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        String label = this.label;
        Integer textColor = this.textColor;
        int BR_D = 0;
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null color into 0. Example: after only setTextColor, dirtyFlags is
            // 0x2; 0x2 & 0x12 is nonzero, so the color is applied, while 0x2 & 0x11 is zero, so
            // the text stays.
            BR_D = ViewDataBinding.safeUnbox(textColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // 0x10 appears in every mask, so the constructor's invalidateAll binds all views once,
            // and the listener is attached only on such a full pass.
            this.icon.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleText.setTextColor(BR_D);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Navigator action = this.action;
        // A click before setAction, or after setAction(null), does nothing.
        boolean BR_ = (action) != (null);
        if (BR_) {
            action.openHome();
        }
    }

}
