/*
 * Keeps one driving route and draws it on a Baidu map as a polyline; setData must come before
 * addToMap, or addToMap does nothing.
 */
package app.common

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.search.route.DrivingRouteLine

/**
 * Draws one driving route on the map as a line through its points.
 */
class RouteOverlay(private val map: BaiduMap?) {
    private var line: DrivingRouteLine? = null
    private var overlay: Overlay? = null

    fun setData(line: DrivingRouteLine?) {
        this.line = line
    }

    fun addToMap() {
        val route = line ?: return
        // overlay keeps the latest addition so removeFromMap can take it off; a null map leaves it
        // null.
        overlay = map?.addOverlay(PolylineOptions().points(route.points))
    }

    fun removeFromMap() {
        overlay?.remove()
        overlay = null
    }
}
