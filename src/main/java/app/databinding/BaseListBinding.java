/*
 * Abstract base holding the raw item list and SuggestionAdapter that RecyclerListBinding writes in
 * its setters and hands to RecyclerLayouts.attach on each rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.SuggestionAdapter;

import java.util.List;

public abstract class BaseListBinding extends ViewDataBinding {

    public List items;

    public SuggestionAdapter config;

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
