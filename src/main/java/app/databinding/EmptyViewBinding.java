/*
 * Binds one screen layout to two strings and a Navigator presenter, and routes taps on six views
 * to presenter actions. The setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later swaps the flags for zero under the lock and pushes only the changed
 * strings into their text views. Click listeners are attached once, on the first full rebind after
 * construction. Each tap reads the presenter at click time, so changing the presenter needs no
 * rebind.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.Navigator;
import app.listener.ClickListener;

import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;
import com.belrerio.satmap.R;

public class EmptyViewBinding extends DetailBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts; sViewsWithIds gives slots to the two views that carry no binding tag,
     * the user head icon at 9 and the VIP icon at 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout2;
    public final LinearLayout itemLayout;
    public final android.view.View.OnClickListener callback6;
    public final android.view.View.OnClickListener callback4;
    public final android.view.View.OnClickListener callback5;
    public final android.view.View.OnClickListener callback2;
    public final android.view.View.OnClickListener callback3;
    public final android.view.View.OnClickListener callback1;
    /**
     * Bits: 0x1 heading, 0x4 presenter, 0x8 body, 0x10 full rebind; reads and writes happen under
     * the instance lock because setters may run off the binding thread.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_head_iv, 9);
        sViewsWithIds.put(R.id.vip_icon_iv, 10);
    }

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 sizes the bindings array; slots 0 to 8 come from the layout's binding tags
        // and 9 and 10 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: for example slot 2 becomes the name text view and slot 1 the price
        // text view, so a layout change must keep these indexes in step.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (ImageView) bindings[9], (TextView) bindings[1], (ImageView) bindings[10]);
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        nameText.setTag(null);
        rootLayout2 = (ConstraintLayout) bindings[0];
        rootLayout2.setTag(null);
        itemLayout = (LinearLayout) bindings[8];
        itemLayout.setTag(null);
        avatar.setTag(null);
        leftPanel.setTag(null);
        centerPanel.setTag(null);
        rightPanel.setTag(null);
        priceText.setTag(null);
        setRootTag(root);
        // Each listener carries its own id, which onClick switches on to choose the action.
        callback6 = new ClickListener(this, 6);
        callback4 = new ClickListener(this, 4);
        callback5 = new ClickListener(this, 5);
        callback2 = new ClickListener(this, 2);
        callback3 = new ClickListener(this, 3);
        callback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings
        // attaches listeners and sets both texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id so the caller knows this layout holds no such variable;
        // an object of the wrong type throws ClassCastException.
        if (49 == variableId) {
            setHeading((String) variable);
        } else if (30 == variableId) {
            setViewModel((EmptyViewMoldel) variable);
        } else if (14 == variableId) {
            setPresenter((Navigator) variable);
        } else if (52 == variableId) {
            setBody((String) variable);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setHeading(String heading) {
        this.heading = heading;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Id 49 is the same id setVariable maps to setHeading, so observers of that property see
        // the change.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setBody(String body) {
        this.body = body;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs, dropping any pending bits; that loses nothing because 0x10 alone
     * makes executeBindings redo both texts.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Swapping the flags for zero inside the lock means a setter called during the rest of
            // this method marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String heading = this.heading;
        String body = this.body;
        // Mask 0x11 is heading or full rebind; 0x18 is body or full rebind. After only setBody,
        // flags are 0x8: the body mask gives 0x8, so nameText updates, while the heading mask
        // gives 0 and priceText stays as is.
        long dirtyFlags2 = dirtyFlags & 0x11;
        long dirtyFlags3 = dirtyFlags & 0x18;

        // Click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x10) != 0) {
            rootLayout.setOnClickListener(callback3);
            itemLayout.setOnClickListener(callback6);
            avatar.setOnClickListener(callback1);
            leftPanel.setOnClickListener(callback2);
            centerPanel.setOnClickListener(callback4);
            rightPanel.setOnClickListener(callback5);
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(nameText, body);
        }
        // The heading string is shown in priceText and the body string in nameText, not the other
        // way round.
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(priceText, heading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;

            }
        }
    }

    public void setViewModel(EmptyViewMoldel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids match the callbacks: 1 avatar and 2 left panel open the member page, 3 root layout
        // shows the praise dialog, 4 centre and 5 right panel open customer service, 6 item layout
        // opens settings. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                Navigator navigator = item;
                boolean navigatorBoolean = (navigator != null);
                // With no presenter set the tap is ignored rather than throwing.
                if (navigatorBoolean) {
                    navigator.openMember();
                }
                break;
            }
            case 2: {
                Navigator navigator = item;
                boolean navigatorBoolean = (navigator != null);
                if (navigatorBoolean) {
                    navigator.openMember();
                }
                break;
            }
            case 3: {
                Navigator navigator = item;
                boolean navigatorBoolean = (navigator != null);
                if (navigatorBoolean) {
                    navigator.showPraiseDialog();
                }
                break;
            }
            case 4: {
                Navigator navigator = item;
                boolean navigatorBoolean = (navigator != null);
                if (navigatorBoolean) {
                    navigator.openCustomerService();
                }
                break;
            }
            case 5: {
                Navigator navigator = item;
                boolean navigatorBoolean = (navigator != null);
                if (navigatorBoolean) {
                    navigator.openCustomerService();
                }
                break;
            }
            case 6: {
                Navigator navigator = item;
                boolean navigatorBoolean = (navigator != null);
                if (navigatorBoolean) {
                    navigator.openSettings();
                }
                break;
            }
        }
    }

    /**
     * Stores into the inherited item field that onClick reads; bit 0x4 falls in neither text mask,
     * so the rebind it requests changes no view.
     */
    public void setPresenter(Navigator presenter) {
        item = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
