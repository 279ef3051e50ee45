/*
 * Concrete binding for a menu of five images and a caption. The constructor maps the views by id
 * into a seven-slot array, passes them to ImageGridBinding in image-then-caption order and leaves
 * a rebind pending. setVariable accepts only a view model, and executeBindings has no expressions
 * to evaluate, so it just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belrerio.satmap.R;
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel;

public class ImageMenuBinding extends ImageGridBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the array from mapBindings; slot 2 is the caption, which
        // sits between the first and second images.
        sViewsWithIds.put(R.id.main_menu_image_one, 1);
        sViewsWithIds.put(R.id.menu_name_parking, 2);
        sViewsWithIds.put(R.id.main_menu_image_two, 3);
        sViewsWithIds.put(R.id.main_menu_image_three, 4);
        sViewsWithIds.put(R.id.main_menu_image_four, 5);
        sViewsWithIds.put(R.id.main_menu_image_five, 6);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ImageMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 7 covers slot 0 for the root layout plus the six views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ImageMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here: 1, 3, 4, 5 and 6 become imageOne to imageFive, and slot 2
        // becomes caption.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 53 is recognised; any other id returns false.
        if (53 == variableId) {

            setViewModel((EmptyViewMoldel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit 0x2, replacing the initial -1, so hasPendingBindings stays
            // true until the next executeBindings.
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
