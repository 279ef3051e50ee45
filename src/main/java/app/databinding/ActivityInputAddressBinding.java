/*
 * Connects the route screen's views to the values set on it, recording each value's change as one
 * bit in mDirtyFlags and applying only the changed values when the data binding framework runs
 * executeBindings. Each setter stores its value, ORs in its bit and requests a rebind.
 * executeBindings takes and clears the flags under a lock, then tests each view against its own
 * bit plus the full pass bit. The back click goes through a ClickListener that calls onClick here,
 * which forwards it to the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.home.ClickAdapder;
import app.home.SuggestionAdapter;
import app.listener.ClickListener;
import app.recycler.RecyclerLayouts;

import com.baidu.mapapi.map.TextureMapView;
import com.belrerio.satmap.BR;

import java.util.List;

/**
 * Binds the route screen: the suggestion list, the four route figures and the back click. Bits:
 * adapter 0x1, list 0x2, title 0x4, subtitle 0x8, keyword 0x10, hint 0x20, full pass 0x40.
 */
public class ActivityInputAddressBinding extends MapSearchBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    /** Shows the value given to setKeyword (the route estimate). */
    public final TextView keywordText;
    public final View.OnClickListener backListener;
    /**
     * Read at click time, so setting it needs no dirty bit; while it is null, back clicks do
     * nothing.
     */
    public ClickAdapder mClick;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the full pass
     * bit 0x40.
     */
    public long mDirtyFlags = -1L;

    public ActivityInputAddressBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is the number of tagged slots, indices 0 to 29, that the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public ActivityInputAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 29 follow the parent's parameter order; every view is found by binding tag.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (ImageView) bindings[2],
                (EditText) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10],
                (ConstraintLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
                (ConstraintLayout) bindings[14], (TextureMapView) bindings[15], (TextView) bindings[16],
                (TextView) bindings[17], (TextView) bindings[18], (EditText) bindings[19], (ImageView) bindings[20],
                (TextView) bindings[21], (TextView) bindings[22], (View) bindings[23], (View) bindings[24],
                (View) bindings[25], (ImageView) bindings[26], (ImageView) bindings[27], (ImageView) bindings[28],
                (ImageView) bindings[29]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Slot 17 is also passed to the parent, so both names refer to the same view.
        keywordText = (TextView) bindings[17];
        setRootTag(root);
        // Source id 1 is the only one created, and onClick ignores the id.
        backListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.adapter == variableId) {
            setAdapter((SuggestionAdapter) variable);
        } else if (BR.presenter == variableId) {
            mClick = (ClickAdapder) variable;
        } else {
            // The view model is accepted but nothing in the layout reads it.
            return BR.vm == variableId;
        }
        return true;
    }

    /** The adapter lives in mPresenter, where getPresenter() reads it back. */
    public void setAdapter(SuggestionAdapter adapter) {
        mPresenter = adapter;
        dirty(0x1L);
    }

    @Override
    public void setList(List poiList) {
        mList = poiList;
        dirty(0x2L);
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        dirty(0x4L);
    }

    @Override
    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        dirty(0x8L);
    }

    @Override
    public void setKeyword(String name) {
        mKeyword = name;
        dirty(0x10L);
    }

    @Override
    public void setHint(String hint) {
        mHint = hint;
        dirty(0x20L);
    }

    /**
     * The lock makes this OR and executeBindings' read-and-clear each a single step, so a bit set
     * during a pass is kept for the next pass.
     */
    private void dirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because bit 0x40 alone makes every
            // block in executeBindings run.
            mDirtyFlags = 0x40L;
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
        // The listener is installed only on a full pass; it reads mClick when a click arrives.
        if ((dirtyFlags & 0x40L) != 0) {
            backText.setOnClickListener(backListener);
        }
        // 0x43 combines adapter 0x1, list 0x2 and full pass 0x40, so a change to either the
        // adapter or the list reattaches both through RecyclerLayouts.
        if ((dirtyFlags & 0x43L) != 0) {
            RecyclerLayouts.attach(recyclerView, mPresenter, mList, false, false);
        }
        // Example: setTitle alone leaves the flags at 0x4; 0x4 & 0x44 is nonzero, so the title is
        // set, while 0x4 & 0x48 is zero and the subtitle is skipped.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(titleText, mTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, mSubtitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(keywordText, mKeyword);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(hintText, mHint);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Copied to a local so that a change to mClick between the null check and the call cannot
        // lead to a call on null.
        ClickAdapder click = mClick;
        if (click != null) {
            click.back();
        }
    }
}
