/*
 * Binding for a clickable card with an icon and a label: it stores a Navigator item and forwards
 * label clicks to that item. Clicks go from the label's OnClickListener, built around this binding
 * as ClickHandler, into onClick, which reads the current item. The dirty flags drive a single view
 * operation: attaching that listener on the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.listener.ClickListener;
import app.home.Navigator;

import com.belrerio.satmap.R;
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;

public class ClickableCardBinding extends ImageTextBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_text_icon, 2);
    }

    /**
     * Built with this binding as handler and id 1; attached to the label during the first
     * executeBindings.
     */
    public final View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a changed item and 0x4 a full invalidation; the initial -1 keeps a rebind
     * pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ClickableCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 comes from sViewsWithIds; index 1, the label, is not listed there and is taken
        // from the layout's own binding tag, which is why its tag is cleared below.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        // Created after setRootTag and before invalidateAll, so the listener exists when the first
        // pending bind attaches it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 sets the item and id 1 the view model; any other id returns false so the caller
        // knows this layout has no such variable.
        if (12 == variableId) {

            setItem((Navigator) variable);
        }
        else if (1 == variableId) {

            setViewModel((EmptyViewMoldel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stores the item, marks bit 0x1, notifies observers of property 12 and schedules a rebind;
     * since executeBindings acts only on 0x4, a new item changes no view and is read only when the
     * label is clicked.
     */
    public void setItem(Navigator Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(EmptyViewMoldel ViewModel) {

    }

    @Override
    public final void onClick(int position, View callbackArg) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        Navigator item1 = item;

        // When no item has been set, the click is ignored.
        itemJavaLangObjectNull = (item1) != (null);

        if (itemJavaLangObjectNull) {
            item1.sendDebugPaymentEvent();

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter running during the bind
            // sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x4, so the first pass attaches the listener;
        // after setItem alone they are 0x1, 0x1 & 0x4 is 0, and nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.label.setOnClickListener(this.clickListener);
        }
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
}
