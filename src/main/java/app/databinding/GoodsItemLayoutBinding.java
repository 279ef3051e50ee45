/*
 * Binds one VIP goods row: four texts and seven colours, each value kept in a field and marked by
 * its own dirty bit. Each setter ORs in its bit and requests a rebind. executeBindings takes and
 * clears the bits under a lock, rewrites a text when its own bit or the full pass bit is set, and
 * applies a colour only when its own bit is set. setVariable accepts no id, so values arrive only
 * through the typed setters.
 */
package app.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bean.GoodsOrder;

/**
 * One VIP goods row of PriceAdapter. Texts: presenter's description, original price (sort), price
 * (keyword), tag. Colours: minPrice title, minRoom/maxRoom row gradient start/end, count "¥",
 * minArea original price, maxArea tag text, maxPrice tag background, page price. Each setter sets
 * its own bit (minRoom and maxRoom share 0x20); 0x800 is the full pass, which writes the texts.
 */
public class GoodsItemLayoutBinding extends FilterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final TextView unitText;
    public final TextView priceText;
    public final TextView tagText;
    /**
     * Colour int for unitText; null unboxes to 0.
     */
    public Integer mCount;
    /**
     * All ones until the constructor's invalidateAll sets the full pass bit 0x800.
     */
    public long mDirtyFlags = -1L;

    public GoodsItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Six tagged slots, 0 to 5, are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GoodsItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root (slot 0) is also the parent's content layout.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        unitText = (TextView) bindings[2];
        priceText = (TextView) bindings[3];
        tagText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setPresenter(GoodsOrder.GoodsItem presenter) {
        mPresenter = presenter;
        dirty(0x1L);
    }

    @Override
    public void setSort(String sort) {
        mSort = sort;
        dirty(0x2L);
    }

    @Override
    public void setKeyword(String keyword) {
        mKeyword = keyword;
        dirty(0x4L);
    }

    @Override
    public void setTag(String tag) {
        mTag = tag;
        dirty(0x8L);
    }

    @Override
    public void setMinPrice(Integer minPrice) {
        mMinPrice = minPrice;
        dirty(0x10L);
    }

    @Override
    public void setMinRoom(Integer minRoom) {
        mMinRoom = minRoom;
        dirty(0x20L);
    }

    /**
     * Shares bit 0x20 with setMinRoom because both ends go into one gradient; setting both before
     * the next pass rebuilds the gradient only once.
     */
    @Override
    public void setMaxRoom(Integer maxRoom) {
        mMaxRoom = maxRoom;
        dirty(0x20L);
    }

    @Override
    public void setCount(Integer count) {
        mCount = count;
        dirty(0x40L);
    }

    @Override
    public void setMinArea(Integer minArea) {
        mMinArea = minArea;
        dirty(0x80L);
    }

    @Override
    public void setMaxArea(Integer maxArea) {
        mMaxArea = maxArea;
        dirty(0x100L);
    }

    @Override
    public void setMaxPrice(Integer maxPrice) {
        mMaxPrice = maxPrice;
        dirty(0x200L);
    }

    @Override
    public void setPage(Integer page) {
        mPage = page;
        dirty(0x400L);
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
            // 0x800 alone triggers only the four text blocks, because the colour tests leave it
            // out of their masks.
            mDirtyFlags = 0x800L;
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
            // Reading and clearing under one lock keeps a bit set during the pass for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // A null presenter clears the title text rather than leaving the old description in
            // place.
            TextViewBindingAdapter.setText(titleText, mPresenter == null ? null : mPresenter.getDescription());
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(resultText, mSort);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(priceText, mKeyword);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(tagText, mTag);
        }
        // Colours change only through their setters, so the layout's own colours stay until then.
        if ((dirtyFlags & 0x10L) != 0) {
            // safeUnbox turns a null colour into 0, which is fully transparent.
            titleText.setTextColor(safeUnbox(mMinPrice));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Example: a minRoom of 0xFFFF0000 and a maxRoom of 0xFF0000FF give a gradient from
            // opaque red at the left to opaque blue at the right.
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[] {safeUnbox(mMinRoom), safeUnbox(mMaxRoom)});
            // The radius is 8 dp converted to pixels: at density 3.0 it is 24 px.
            background.setCornerRadius(8 * rootLayout.getResources().getDisplayMetrics().density);
            // A new drawable is built each time and replaces any background the layout set.
            rootLayout.setBackground(background);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            unitText.setTextColor(safeUnbox(mCount));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            resultText.setTextColor(safeUnbox(mMinArea));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            tagText.setTextColor(safeUnbox(mMaxArea));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Gives the tag a plain colour background, replacing whatever background it had.
            tagText.setBackgroundColor(safeUnbox(mMaxPrice));
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Example: setPage(0xFF000000) alone leaves the flags at 0x400, so only this block
            // runs and the price turns opaque black.
            priceText.setTextColor(safeUnbox(mPage));
        }
    }
}
