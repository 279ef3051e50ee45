/*
 * Passes the context and span count straight to GridLayoutManager, which lays items out vertically
 * by default; it adds no behaviour of its own.
 */
package com.belrerio.satmap.layout_manager;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The GridLayoutManager that RecyclerLayouts puts in place of one declared in a layout.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
