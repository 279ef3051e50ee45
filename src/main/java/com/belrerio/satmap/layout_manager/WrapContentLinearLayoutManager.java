/*
 * Passes the context straight to LinearLayoutManager, which gives a vertical list; it adds no
 * behaviour of its own.
 */
package com.belrerio.satmap.layout_manager;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager that RecyclerLayouts puts in place of one declared in a layout.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
