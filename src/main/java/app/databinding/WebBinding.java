/*
 * Concrete binding for a web page screen with top and bottom Titleutil bars and a WebView under a
 * constraint root. The constructor maps the views by id into a four-slot array, passes slots 1 to
 * 3 to WebTitleBinding and leaves a rebind pending. executeBindings has nothing to bind and only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belrerio.satmap.R;
import com.belrerio.satmap.util.Titleutil;
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;

public class WebBinding extends WebTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the mapped array, in the order WebTitleBinding takes
        // them: top bar, bottom bar, web view.
        sViewsWithIds.put(R.id.viewGroup_title, 1);
        sViewsWithIds.put(R.id.title_bottom, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public WebBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at index 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if the views at those ids are not Titleutil and
        // WebView instances.
        super(bindingComponent, root, 0, (Titleutil) bindings[1], (Titleutil) bindings[2], (WebView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is recognised; any other id returns false.
        if (19 == variableId) {

            setViewModel((EmptyViewMoldel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces the initial -1, so a rebind stays pending until executeBindings resets
            // the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(EmptyViewMoldel ViewModel) {

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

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
}
