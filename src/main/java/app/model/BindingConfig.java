/*
 * Carries everything BaseActivity needs to inflate a screen's layout and set its variables: one
 * main variable, plus extras kept in a SparseArray keyed by variable id.
 */
package app.model;

import android.util.SparseArray;

/**
 * What a screen binds: its layout, the variable id and value of its main variable, and any
 * further variables by id.
 */
public class BindingConfig {
    private final int layoutRes;
    private final int variableId;
    private final Object variableValue;
    private final SparseArray<Object> extraBindings = new SparseArray<>();

    public BindingConfig(int layoutRes, int variableId, Object variableValue) {
        this.layoutRes = layoutRes;
        this.variableId = variableId;
        this.variableValue = variableValue;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getVariableId() {
        return variableId;
    }

    public Object getVariableValue() {
        return variableValue;
    }

    public SparseArray<Object> getExtraBindings() {
        return extraBindings;
    }

    /**
     * Returns this, so calls can be chained. A second put under the same id replaces the first
     * value, and BaseActivity sets extras after the main variable, so an extra with the main
     * variable's id wins.
     */
    public BindingConfig addBindingParam(int variableId, Object value) {
        extraBindings.put(variableId, value);
        return this;
    }
}
