/*
 * Abstract binding base for a panel with a header, a body holding a texture map view and a title,
 * three dividers and four icons, plus a public Navigator item field. The constructor stores the
 * header, body, map, title, dividers and icons in final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.TextureMapView;

import app.home.Navigator;

public abstract class MapPanelBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final TextureMapView mapView;
    public final TextView titleView;
    public final View leftDivider;
    public final View centerDivider;
    public final View rightDivider;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public Navigator item;

    /**
     * Argument order must match the slots a subclass passes: mapView is the sixth view argument
     * and titleView the eighth.
     */
    public MapPanelBinding(Object component, View root, int localFieldCount, ConstraintLayout headerLayout, TextView subtitleView, ImageView leftIcon, ImageView rightIcon, ConstraintLayout bodyLayout, TextureMapView mapView, TextView footerView, TextView titleView, View leftDivider, View centerDivider, View rightDivider, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour) {
        super(component, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.mapView = mapView;
        this.titleView = titleView;
        this.leftDivider = leftDivider;
        this.centerDivider = centerDivider;
        this.rightDivider = rightDivider;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

}
