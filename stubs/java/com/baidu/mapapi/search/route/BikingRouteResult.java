// Stand-in for the search SDK's biking route result (not requested by the app).
package com.baidu.mapapi.search.route;

public class BikingRouteResult {
}
