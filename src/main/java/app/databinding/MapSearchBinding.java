/*
 * Abstract base for a map search screen: a map view, a suggestion list, keyword and address
 * inputs, titles, icons and dividers. It declares variables for title, subtitle, keyword, hint and
 * a list of points, and holds a suggestion adapter presenter and a Navigator. Subclasses implement
 * the setters and push stored values into the views; this class only keeps the view references and
 * variable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.Navigator;
import app.home.SuggestionAdapter;

import com.baidu.mapapi.map.TextureMapView;

import java.util.List;

public abstract class MapSearchBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final EditText addressEdit;
    public final ImageView addressIcon;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final EditText keywordEdit;
    public final ConstraintLayout mapPanel;
    public final TextureMapView mapView;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final TextView backText;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView searchText;
    public final TextView subtitleText;
    public final ImageView clearButton;
    public final ConstraintLayout topPanel;
    public Navigator mMoldel;

    /**
     * Views are assigned by parameter name, not position; for example divider1View goes to
     * divider1 and icon1Image to icon1, so a subclass must pass each view in its named slot.
     */
    public MapSearchBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ImageView searchIcon, EditText keywordEdit, TextView searchText, TextView cancelText, TextView backText, ImageView clearButton, ImageView iconLeft, ImageView iconRight, ImageView iconBottom, ConstraintLayout topPanel, TextView titleText, TextView subtitleText, ConstraintLayout mapPanel, TextureMapView mapView, TextView storeView, TextView descriptionText, TextView hintText, EditText addressEdit, ImageView addressIcon, TextView firstView, TextView secondView, View divider1View, View divider2View, View divider3View, ImageView icon1Image, ImageView icon2Image, ImageView icon3Image, ImageView icon4Image) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.addressEdit = addressEdit;
        this.addressIcon = addressIcon;
        this.divider1 = divider1View;
        this.divider2 = divider2View;
        this.divider3 = divider3View;
        this.keywordEdit = keywordEdit;
        this.mapPanel = mapPanel;
        this.mapView = mapView;
        this.hintText = hintText;
        this.backText = backText;
        this.titleText = titleText;
        this.searchText = searchText;
        this.subtitleText = subtitleText;
        this.clearButton = clearButton;
        this.topPanel = topPanel;
        this.icon1 = icon1Image;
        this.icon2 = icon2Image;
        this.icon3 = icon3Image;
        this.icon4 = icon4Image;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /**
     * Fields start as null, so getPresenter returns null until something assigns mPresenter.
     */
    public SuggestionAdapter mPresenter;

    public String mTitle;
    public String mSubtitle;
    public List mList;
    public String mKeyword;
    public String mHint;

    public SuggestionAdapter getPresenter() {
        return mPresenter;
    }

    /**
     * The list is a raw List, so callers and subclasses must agree on its element type.
     */
    public abstract void setList(List poiList);

    public abstract void setKeyword(String name);

    public abstract void setHint(String hint);

}
