/*
 * Abstract base for a member page layout: a price list, a cover image with a play icon, a video
 * view, a title, an empty-state text and a panel. It declares paging variables (page, total,
 * start, end, count) and a title, and keeps a Navigator presenter, a price adapter loader and a
 * member view model. Subclasses implement the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.Navigator;
import app.home.PriceAdapter;

import com.belrerio.satmap.viewmoldel.MemberViewMoldel;

public abstract class MemberBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ImageView icon;
    public final ImageView coverImage;
    public final ImageView playIcon;
    public final TextView titleText;
    public final TextView emptyText;
    public final LinearLayout panel;
    public final VideoView video;
    public final ConstraintLayout container;

    /**
     * Views are stored by parameter name; subclasses must pass each in its declared position.
     */
    public MemberBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, RecyclerView recyclerView, LinearLayout panel, TextView titleText, ConstraintLayout container, TextView emptyText, ImageView coverImage, ImageView playIcon, VideoView video) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.panel = panel;
        this.titleText = titleText;
        this.container = container;
        this.emptyText = emptyText;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.video = video;
    }

    public Navigator mPresenter;

    public PriceAdapter mLoader;

    public String mTitle;

    public Integer mPage;

    public Integer mTotal;

    public Integer mStart;

    public Integer mEnd;

    public Integer mCount;

    public MemberViewMoldel mMoldel;

    /**
     * Both getters return the field as it stands, null until assigned.
     */
    public Navigator getPresenter() {
        return mPresenter;
    }

    public abstract void setCount(Integer count);

    public abstract void setTitle(String title);

    public abstract void setPage(Integer page);

    public abstract void setTotal(Integer total);

    public abstract void setStart(Integer start);

    public abstract void setEnd(Integer end);

    public PriceAdapter getLoader() {
        return mLoader;
    }

}
