/*
 * Binds the home map tab's views to the parent class and turns a tap on the header layout into a
 * call to the Navigator's openInputAddress. The Navigator is stored by setVariable and read only
 * when a click arrives, so no dirty bit tracks it; the single full pass bit only installs the
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.Navigator;
import app.listener.ClickListener;

import com.baidu.mapapi.map.TextureMapView;
import com.belrerio.satmap.BR;

/**
 * Binds the home map tab: a click on the search bar opens the route screen through item. Bit 0x1
 * is the full pass that installs the listener.
 */
public class FragmentHomeBinding extends MapPanelBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener headerListener;
    /**
     * All ones at first; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen tagged slots, indices 0 to 15, feed the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 15 follow the parent's parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[5],
                (TextureMapView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (View) bindings[9],
                (View) bindings[10], (View) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13],
                (ImageView) bindings[14], (ImageView) bindings[15]);
        rootLayout = (ConstraintLayout) bindings[0];
        setRootTag(root);
        // A single listener with source id 1, created once and attached on the full pass.
        headerListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // MapFragment passes its Navigator under the literal id 13.
        if (13 == variableId) {
            item = (Navigator) variable;
            return true;
        }
        // The view model id is accepted and ignored; other ids return false.
        return BR.viewMoldel == variableId;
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
            // Clearing under the lock keeps an invalidateAll made during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            headerLayout.setOnClickListener(headerListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The local copy is both checked and called, so a change to item between those two steps
        // cannot lead to a call on null.
        Navigator navigator = item;
        // A tap before setVariable delivers the Navigator does nothing.
        if (navigator != null) {
            navigator.openInputAddress();
        }
    }
}
