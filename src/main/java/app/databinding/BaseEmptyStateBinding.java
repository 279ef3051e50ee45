/*
 * Abstract base for the empty-state binding that passes the component, root view and observable
 * field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyStateBinding extends ViewDataBinding {

    public BaseEmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
