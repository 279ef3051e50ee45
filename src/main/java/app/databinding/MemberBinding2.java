/*
 * Binds a member screen: a ConstraintLayout root whose icon, texts, RecyclerView and video view
 * follow nine variables and one observable goods list taken from MemberViewMoldel. Each setter
 * stores its value in a superclass field, sets one bit in mDirtyFlags and requests a rebind. The
 * list's ObservableField is watched through local field slot 0, and a change there sets bit 0x1 by
 * way of onFieldChange. executeBindings takes and clears the flags, then updates each view only
 * when a bit in its mask is set. Icon clicks go through a ClickListener to onClick, which calls
 * openMemberOrLogin on the stored Navigator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

import app.bean.GoodsOrder;
import app.home.Navigator;
import app.home.PriceAdapter;
import app.listener.ClickListener;
import app.recycler.RecyclerLayouts;
import app.recycler.ViewBindingAdapter;

import com.belrerio.satmap.R;
import com.belrerio.satmap.viewmoldel.MemberViewMoldel;

import java.util.List;

public class MemberBinding2 extends MemberBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * mapBindings places the views with these ids at indices 8 to 11 of the 12-slot array, next to
     * the views the constructor reads from indices 0 to 7.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.middle_container, 8);
        viewsWithIds.put(R.id.gold_icon, 9);
        viewsWithIds.put(R.id.deposite_entry, 10);
        viewsWithIds.put(R.id.expend_entry, 11);
    }

    public final ConstraintLayout root;
    /**
     * Bits: 0x1 goods list content, 0x2 total, 0x4 end, 0x8 view model, 0x10 title, 0x20 page,
     * 0x40 action, 0x80 start, 0x100 item adapter, 0x200 count, 0x400 full rebind.
     */
    public long mDirtyFlags = -1;
    public final TextView countText;
    public final TextView nameText;
    public final View.OnClickListener clickListener;

    public MemberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (36 == variableId) {
            setTotal((Integer) obj);
        } else if (45 == variableId) {
            setEnd((Integer) obj);
        } else if (29 == variableId) {
            setMemberViewModel((MemberViewMoldel) obj);
        } else if (32 == variableId) {
            setTitle((String) obj);
        } else if (20 == variableId) {
            setPage((Integer) obj);
        } else if (12 == variableId) {
            setAction((Navigator) obj);
        } else if (42 == variableId) {
            setStart((Integer) obj);
        } else if (21 == variableId) {
            setItem((PriceAdapter) obj);
        } else if (51 == variableId) {
            setCount((Integer) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setPage(Integer page) {
        // The value goes into mTotal under bit 0x20. executeBindings reads mTotal back as page and
        // passes it to ViewBindingAdapter.apply for the video view.
        this.mTotal = page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTotal(Integer total) {
        // Stored in mCount under bit 0x2, where executeBindings uses it as the text color of both
        // nameText and titleText.
        this.mCount = total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setStart(Integer start) {
        // Stored in mPage under bit 0x80. It shares the video update with page, so calling either
        // setter reapplies both values.
        this.mPage = start;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setEnd(Integer end) {
        this.mEnd = end;
        synchronized(this) {
            // Bit 0x4 drives the text color of countText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer startIndex) {
        // Stored in mStart under bit 0x200 and applied as the text color of emptyText.
        this.mStart = startIndex;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask in executeBindings, so one full pass rebinds every view
            // even though the other bits are dropped.
            mDirtyFlags = 0x400L;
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

    public MemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the goods list.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1], (RecyclerView) bindings[7],
                (LinearLayout) bindings[10], (TextView) bindings[3],
                (ConstraintLayout) bindings[2], (TextView) bindings[5],
                (ImageView) bindings[9], (ImageView) bindings[11],
                (VideoView) bindings[8]);
        this.icon.setTag(null);
        this.recyclerView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.video.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, so any other slot returns false.
                return onListChanged((ObservableField<List<GoodsOrder.GoodsItem>>) object, fieldId);
        }
        return false;
    }

    public final boolean onListChanged(ObservableField<List<GoodsOrder.GoodsItem>> items, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports when set. A new list
        // therefore marks bit 0x1 and returns true so a rebind is requested.
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setAction(Navigator Action) {
        this.mPresenter = Action;
        synchronized(this) {
            // No mask in executeBindings includes 0x40. onClick reads mPresenter only at click
            // time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setItem(PriceAdapter item) {
        this.mLoader = item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setMemberViewModel(MemberViewMoldel memberViewModel) {
        this.mMoldel = memberViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Navigator Action = mPresenter;
        boolean BR_;
        BR_ = (Action) != (null);
        if (BR_) {
            // Nothing happens if no Navigator has been set.
            Action.openMemberOrLogin();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setter called during the view updates
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        Integer total = mCount;
        Integer end = mEnd;
        MemberViewMoldel memberViewModel = mMoldel;
        String title = mTitle;
        Integer page = mTotal;
        Integer start = mPage;
        PriceAdapter item = mLoader;
        Integer startIndex = mStart ;

        int BR_D = 0;
        int BR_D1 = 0;
        ObservableField<List<GoodsOrder.GoodsItem>> memberViewModelGoodsList = null;
        List<GoodsOrder.GoodsItem> memberViewModelGoodsListGet = null;
        int BR_D2 = 0;

        if ((dirtyFlags & 0x402L) != 0) {
            BR_D = ViewDataBinding.safeUnbox(total);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            BR_D1 = ViewDataBinding.safeUnbox(end);
        }
        // 0x509 covers the view model, the adapter, a list change and a full rebind.
        // updateRegistration moves slot 0's listener to the current model's list, or drops it when
        // the model or list is null, in which case attach receives a null list. Example:
        // setMemberViewModel alone gives 0x8; 0x8 & 0x509 is nonzero, so the list is re-read and
        // reattached, while 0x8 & 0x402 is zero, so the text colors stay.
        if ((dirtyFlags & 0x509L) != 0) {
            if(memberViewModel != null){
                memberViewModelGoodsList = memberViewModel.getGoodsList();
            }
            updateRegistration(0, memberViewModelGoodsList);
            if(memberViewModelGoodsList != null){
                memberViewModelGoodsListGet = memberViewModelGoodsList.get();
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Like the other Integer values, a null count unboxes to 0 here.
            BR_D2 = ViewDataBinding.safeUnbox(startIndex);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            this.icon.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x509L) != 0) {
            RecyclerLayouts.attach(
                this.recyclerView, item, memberViewModelGoodsListGet,
                true,false
            );
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.countText.setTextColor(BR_D1);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.nameText.setTextColor(BR_D);
            this.titleText.setTextColor(BR_D);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.emptyText.setTextColor(BR_D2);
        }
        // 0x4a0 combines start, page and full rebind. Example: setStart alone gives 0x80, and 0x80
        // & 0x4a0 is nonzero, so the video view is reapplied with the new start and the current
        // page, while every other argument stays fixed.
        if ((dirtyFlags & 0x4a0L) != 0) {
            ViewBindingAdapter.apply(this.video, 0, null, 0, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, start, null, page, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // Only a title change or a full rebind rewrites the title text; its color comes from
            // the 0x402 branch.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
