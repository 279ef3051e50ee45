// Stand-in for the map SDK's map view (a renderer): a plain frame holding a blank map surface and a logo.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    public boolean zoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setBackgroundColor(0xFFEAE6DD);
        addView(surface, new LayoutParams(-1, -1));
        addView(new View(context), new LayoutParams(1, 1)); // logo, removed by the app at index 1
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * These lifecycle calls do nothing here, whereas in the SDK they resume, pause and release the
     * map renderer.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
