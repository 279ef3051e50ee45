// Stand-in for the search SDK's driving route line, computed from its two ends: great-circle distance
// times a road factor of 1.3 (metres), driven at 40 km/h (seconds); drawn as a straight start-end line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import java.util.Arrays;
import java.util.List;

public class DrivingRouteLine {
    private final RouteNode starting, terminal;
    private final long distance, duration;

    public DrivingRouteLine(LatLng from, LatLng to) {
        starting = new RouteNode(from);
        terminal = new RouteNode(to);
        double p1 = Math.toRadians(from.latitude), p2 = Math.toRadians(to.latitude);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(to.longitude - from.longitude) / 2), 2);
        // Distance is the straight great-circle length times 1.3, while the real SDK measures a
        // route planned along roads.
        distance = Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)) * 1.3);
        duration = Math.round(distance * 3.6 / 40);
    }

    public long getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<LatLng> getPoints() {
        return Arrays.asList(starting.getLocation(), terminal.getLocation());
    }
}
