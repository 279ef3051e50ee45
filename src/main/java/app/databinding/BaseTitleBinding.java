/*
 * Abstract base for a title bar binding that holds LinearLayout containers for its left, middle,
 * right, bottom and footer regions, plus title, subtitle and Navigator values. Subclasses
 * implement the title and subtitle setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.home.Navigator;

import com.belrerio.satmap.util.Titleutil;

public abstract class BaseTitleBinding extends ViewDataBinding {

    public final LinearLayout bottomContainer;
    public final LinearLayout footerContainer;
    public final LinearLayout leftContainer;
    public final LinearLayout middleContainer;
    public final LinearLayout rightContainer;
    public Navigator action;
    public String subtitle;
    public String title;

    /**
     * ViewDataBinding is set up with the component, root and field count first, and then the left,
     * middle, right, bottom and footer containers are stored in their final fields.
     */
    public BaseTitleBinding(Object bindingComponent, View root, int localFieldCount,
                            LinearLayout leftContainer, LinearLayout titleLayout, LinearLayout middleContainer,
                            LinearLayout rightContainer, LinearLayout bottomContainer,
                            Titleutil titleTextview, LinearLayout footerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.middleContainer = middleContainer;
        this.rightContainer = rightContainer;
        this.bottomContainer = bottomContainer;
        this.footerContainer = footerContainer;
    }
    public abstract void setSubtitle(String paramGoods);

    public abstract void setTitle(String paramGoods);
}
