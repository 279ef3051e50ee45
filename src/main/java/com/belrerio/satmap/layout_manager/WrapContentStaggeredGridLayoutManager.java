/*
 * Passes the span count and orientation straight to StaggeredGridLayoutManager without a context;
 * it adds no behaviour of its own.
 */
package com.belrerio.satmap.layout_manager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The StaggeredGridLayoutManager that RecyclerLayouts puts in place of one declared in a layout.
 */
public class WrapContentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public WrapContentStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
