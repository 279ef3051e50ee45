// Stand-in for the search SDK's route planning service (a small working replacement): one straight driving
// line between the two points; no route (null lines) when a point is missing or the line is over 1000 km,
// no lines (empty list) when both points are the same. Delivered on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * The route is worked out locally and immediately, while the real SDK sends the request to its
     * online route service.
     */
    public void drivingSearch(DrivingRoutePlanOption option) {
        LatLng a = option.from == null ? null : option.from.getLocation();
        LatLng b = option.to == null ? null : option.to.getLocation();
        List<DrivingRouteLine> lines = null;
        if (a != null && b != null) {
            DrivingRouteLine line = new DrivingRouteLine(a, b);
            if (a.latitude == b.latitude && a.longitude == b.longitude) lines = new ArrayList<>();
            else if (line.getDistance() <= 1_000_000) lines = Collections.singletonList(line);
        }
        DrivingRouteResult result = new DrivingRouteResult(lines);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}
