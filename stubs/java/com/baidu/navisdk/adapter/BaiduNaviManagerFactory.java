// Stand-in for the navigation SDK's engine (plain): engine init flag, no cruise, and a route planner that
// keeps the last route (first to last node, measured like the driving route search) for the guide screen.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import java.util.List;

public class BaiduNaviManagerFactory {
    public static final int MSG_PLAN_START = 1000, MSG_PLAN_SUCCESS = 8000, MSG_PLAN_FAILED = 8001;
    private static final NaviManager NAVI = new NaviManager();
    private static final CruiserManager CRUISER = new CruiserManager();
    private static final RoutePlanManager PLANNER = new RoutePlanManager();
    private static final RouteGuideManager GUIDE = new RouteGuideManager();
    static BNRoutePlanNode destination;
    static DrivingRouteLine route;

    public static NaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static CruiserManager getCruiserManager() {
        return CRUISER;
    }

    public static RoutePlanManager getRoutePlanManager() {
        return PLANNER;
    }

    public static RouteGuideManager getRouteGuideManager() {
        return GUIDE;
    }

    public static class NaviManager {
        private boolean inited;

        /**
         * This only sets the flag, while the real SDK loads its navigation engine here.
         */
        public void init(Context context) {
            inited = true;
        }

        public boolean isInited() {
            return inited;
        }
    }

    public static class CruiserManager {
        /**
         * This is always false because this stub has no cruise mode.
         */
        public boolean isCruiserStarted() {
            return false;
        }

        public void stopCruise() {
        }
    }

    public static class RoutePlanManager {
        // Sends MSG_PLAN_START, then MSG_PLAN_SUCCESS, or MSG_PLAN_FAILED for fewer than two nodes or a node at 0,0.
        public void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            handler.sendEmptyMessage(MSG_PLAN_START);
            boolean ok = nodes != null && nodes.size() >= 2;
            for (int i = 0; ok && i < nodes.size(); i++)
                ok = nodes.get(i).getLatitude() != 0 || nodes.get(i).getLongitude() != 0;
            if (ok) {
                BNRoutePlanNode a = nodes.get(0), b = nodes.get(nodes.size() - 1);
                route = new DrivingRouteLine(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
                destination = b;
            }
            handler.sendEmptyMessage(ok ? MSG_PLAN_SUCCESS : MSG_PLAN_FAILED);
        }
    }

    public static class RouteGuideManager {
        public String getDestinationName() {
            return destination == null ? null : destination.getName();
        }

        public int getRemainDistance() {
            return route == null ? 0 : (int) route.getDistance();
        }

        public int getRemainTime() {
            return route == null ? 0 : (int) route.getDuration();
        }
    }
}
