/*
 * Binds the settings screen: two texts follow title and subtitle through dirty bits, and five rows
 * share one click handler that dispatches on the row's index. Each setter ORs in a bit and
 * requests a rebind; executeBindings takes and clears the bits under a lock and updates only the
 * affected views. Clicks go to the Navigator stored through setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.Navigator;
import app.listener.ClickListener;

import com.belrerio.satmap.BR;
import com.belrerio.satmap.util.Titleutil;

/**
 * Binds the settings screen: cache size and version texts, and the rows that open the about page,
 * the two agreements and the logout/delete dialogs. Bits: title 0x1, subtitle 0x2, full pass 0x4.
 */
public class ActivitySettingBinding extends BaseTitleBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final TextView cacheText;
    public final TextView versionText;
    /** Rows by click source id: about, user agreement, privacy policy, logout, delete account. */
    public final View[] rows;
    /**
     * Set to all ones before the constructor's invalidateAll replaces it with the full pass bit
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // Ten tagged slots, indices 0 to 9, are read by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (Titleutil) bindings[6], (LinearLayout) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        cacheText = (TextView) bindings[8];
        versionText = (TextView) bindings[9];
        // The array order becomes each row's click source id, so reordering it changes which
        // Navigator action each row triggers.
        rows = new View[] {leftContainer, (View) bindings[2], middleContainer, bottomContainer, footerContainer};
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.click == variableId) {
            // Read at click time, so no rebind is needed.
            action = (Navigator) variable;
            return true;
        }
        // The view model id is accepted but ignored; any other id returns false to the caller.
        return BR.vmModel == variableId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        dirty(0x1L);
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        dirty(0x2L);
    }

    private void dirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full pass only; each gets its row index, 0 to 4, as its
        // source id.
        if ((dirtyFlags & 0x4L) != 0) {
            for (int i = 0; i < rows.length; i++) {
                rows[i].setOnClickListener(new ClickListener(this, i));
            }
        }
        // 0x5 is title 0x1 plus full pass 0x4, so the cache text is written on the first pass and
        // after each setTitle.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(cacheText, title);
        }
        // Example: after setSubtitle alone the flags are 0x2, which matches 0x6 but not 0x5, so
        // only versionText changes.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(versionText, subtitle);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        Navigator navigator = action;
        // Clicks are ignored while no Navigator is set.
        if (navigator == null) {
            return;
        }
        switch (sourceId) {
            case 0: navigator.openAbout(); break;
            case 1: navigator.openAgreement(0); break;
            case 2: navigator.openAgreement(1); break;
            case 3: navigator.showLogoutDialog(1); break;
            // Any id above 3 takes this branch; the fifth row gives 4.
            default: navigator.showLogoutDialog(0);
        }
    }
}
