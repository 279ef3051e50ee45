/*
 * Abstract base that holds the two radio tabs, their radio group and a pager for a tabbed screen;
 * subclasses supply the views from their binding slots.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.belrerio.satmap.util.MyRadioButton;
import com.belrerio.satmap.util.NoSclloViewpager;

public abstract class RadioTabBinding extends ViewDataBinding {
    public final MyRadioButton firstTab;
    public final MyRadioButton secondTab;
    public final NoSclloViewpager pager;
    public final RadioGroup tabGroup;

    /**
     * The group comes before the pager here, while fields are stored by name.
     */
    public RadioTabBinding(Object bindingComponent, View root, int localFieldCount, MyRadioButton firstTab, MyRadioButton secondTab, RadioGroup tabGroup, NoSclloViewpager pager) {
        super(bindingComponent, root, localFieldCount);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabGroup = tabGroup;
        this.pager = pager;
    }
}
