/*
 * Abstract base for a layout with a title and a result text view, carrying search filter values:
 * keyword, tag, sort, page and minimum and maximum price, area and room count, plus a goods item
 * presenter. Subclasses implement each setter and decide how the stored values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bean.GoodsOrder;

public abstract class FilterBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView resultText;

    /**
     * Only the title and result text views are kept as fields.
     */
    public FilterBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, LinearLayout content, TextView resultText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.resultText = resultText;
    }

    public abstract void setKeyword(String keyword);

    public abstract void setMaxPrice(Integer maxPrice);

    public abstract void setMinPrice(Integer minPrice);

    public abstract void setMaxArea(Integer maxArea);

    public abstract void setMinArea(Integer minArea);

    public abstract void setPresenter(GoodsOrder.GoodsItem presenter);

    public abstract void setMinRoom(Integer minRoom);

    public abstract void setPage(Integer page);

    public abstract void setMaxRoom(Integer maxRoom);

    public abstract void setTag(String tag);

    public abstract void setSort(String sort);

    public abstract void setCount(Integer count);

    public GoodsOrder.GoodsItem mPresenter;

    public String mKeyword;

    public String mTag;

    public String mSort;

    public Integer mMinPrice;

    public Integer mMaxPrice;

    public Integer mMinArea;

    public Integer mMaxArea;

    public Integer mMinRoom;

    public Integer mMaxRoom;

    public Integer mPage;

}
