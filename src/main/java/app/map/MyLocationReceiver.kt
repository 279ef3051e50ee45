/*
 * Baidu location listener that handles each non-null fix in two steps. It first reports longitude,
 * latitude and a city name to an optional callback, then pushes accuracy, direction and
 * coordinates into the map's location layer. It holds only one callback, and setCallback replaces
 * any earlier one.
 */
package app.map

import android.text.TextUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView

class MyLocationReceiver(private var map: BaiduMap, private var mapView: TextureMapView): BDAbstractLocationListener() {
    private var callback: LocationCallback? = null

    fun setCallback(callback: LocationCallback) {
        this.callback = callback
    }

    /**
     * A null location is ignored: neither the callback nor the map is updated.
     */
    override fun onReceiveLocation(location: BDLocation?) {
        location?.let { loc ->
            mapView?.let {
                val locData = MyLocationData.Builder()
                    .accuracy(loc.radius)
                    .direction(loc.direction)
                    .latitude(loc.latitude)
                    .longitude(loc.longitude)
                    .build()

                callback?.let {
                    // Fall back to Beijing when the SDK reports no city
                    if (TextUtils.isEmpty(loc.city)) {
                        it.onLocation(loc.longitude, loc.latitude, "北京")
                    } else {
                        it.onLocation(loc.longitude, loc.latitude, loc.city)
                    }
                }
                // The map data is set after the callback returns, so the callback sees the fix
                // before it appears on the map.
                map.setMyLocationData(locData)
            }
        }
    }

    /**
     * Arguments arrive longitude first, the reverse of MapFragment.moveTo's parameter order.
     */
    interface LocationCallback {
        fun onLocation(longitude: Double, latitude: Double, city: String)
    }

}
