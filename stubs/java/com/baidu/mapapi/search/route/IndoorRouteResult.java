// Stand-in for the search SDK's indoor route result (not requested by the app).
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
