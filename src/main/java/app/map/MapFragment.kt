/*
 * Shows a Baidu map centered on the device location, with zoom, recenter and satellite-toggle
 * buttons. initView enables the location layer and asks PermissionHelper for permission. On grant,
 * initMap sets the zoom and marker style, starts a LocationClient whose MyLocationReceiver stores
 * each fix in local variables, and wires the four icon buttons. With a MainActivity host, onAttach
 * registers a second path to initMap, so initMap can run more than once. The lifecycle overrides
 * forward pause, resume and destroy to the map view.
 */
package app.map

import android.app.Activity
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.model.LatLng
import com.belrerio.satmap.MainActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel
import com.belrerio.satmap.BR
import com.belrerio.satmap.R
import app.base.BaseFragment
import app.common.PermissionHelper
import app.databinding.MapPanelBinding
import app.home.Navigator
import app.model.BindingConfig

class MapFragment : BaseFragment<MapPanelBinding, EmptyViewMoldel>() {
    /**
     * Tracks which map type iconOne last chose; false means the next tap switches to satellite.
     */
    var satelliteMode: Boolean = false

    var locationClient: LocationClient? = null

    var baiduMap: BaiduMap? = null


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Only a MainActivity host gets this callback; with any other host, the map initializes
        // only from the check in initView.
        if (activity is MainActivity) {
            activity.setPermissionCallback(object: MainActivity.PermissionCallback {
                override fun onGranted() {
                    PermissionHelper
                        .checkPermissions(requireActivity(), object :
                            PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                                initMap()
                            }
                        })
                }
            })
        }
    }

    /**
     * Assumes initView has run, since baiduMap is only assigned there. locationClient stays null
     * while location permission is denied.
     */
    override fun onDestroy() {
        locationClient?.stop()
        baiduMap!!.isMyLocationEnabled = false
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun getBindingConfig(): BindingConfig {
        val bindingConfig = BindingConfig(R.layout.fragment_home, BR.viewMoldel, viewModel)
        // Extra layout variable holding the navigator
        bindingConfig.addBindingParam(13, Navigator(requireActivity()))
        return bindingConfig
    }

    override fun initView() {
        baiduMap = binding.mapView.map
        // This is enabled before permission is known, so location data set later by
        // MyLocationReceiver is drawn; onDestroy switches it off again.
        baiduMap!!.isMyLocationEnabled = true
        PermissionHelper.checkPermissions(
            requireActivity(),
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    initMap()
                }
            })
    }

    override fun getViewModelClass(): Class<EmptyViewMoldel>? {
        return EmptyViewMoldel::class.java
    }

    fun initMap() {
        // Called before the LocationClient constructor below, because the location SDK requires
        // privacy consent first.
        LocationClient.setAgreePrivacy(true)
        val map = baiduMap!!

        binding.mapView.showZoomControls(false)
        val mapStatus = MapStatus.Builder()
        mapStatus.zoom(16.0F)
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus.build()))
        binding.mapView.removeViewAt(1)

        // FOLLOWING mode keeps the map centered on each new fix; true turns on the direction
        // display, drawn with the current_location icon.
        map.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING,
                true,
                BitmapDescriptorFactory.fromResource(R.mipmap.current_location)
            )
        )

        // A second run replaces the client, so the first one is stopped.
        locationClient?.stop()
        locationClient = LocationClient(requireContext())
        val options = LocationClientOption()
        options.setOpenGps(true)
        options.setCoorType("bd09ll")
        // A scan span of 0 asks for a single fix per start instead of periodic updates.
        options.setScanSpan(0)
        locationClient!!.setLocOption(options)

        // Null until the first fix arrives; until then the recenter and mode buttons do not move
        // the map.
        var mCurrentLon: Double? = null
        var mCurrentLat: Double? = null
        // The callback writes the locals above, which the button listeners capture; each initMap
        // run gets its own pair.
        val myListener: MyLocationReceiver = MyLocationReceiver(map, binding.mapView)
        myListener.setCallback(object: MyLocationReceiver.LocationCallback {
            override fun onLocation(longitude: Double, latitude: Double, city: String) {
                mCurrentLat = latitude
                mCurrentLon = longitude
            }
        })
        locationClient!!.registerLocationListener(myListener)
        locationClient!!.start()
        val maxZoomLevel = map.maxZoomLevel
        val minZoomLevel = map.minZoomLevel

        // Zooms in one level, for example from 16 to 17, then disables iconTwo if the zoom has
        // reached maxZoomLevel.
        binding.iconTwo.setOnClickListener {
            val ms = baiduMap!!.mapStatus
            baiduMap!!.setMapStatus(MapStatusUpdateFactory.zoomTo(ms.zoom + 1))
            updateZoomButtons(maxZoomLevel, minZoomLevel)
        }

        // Zooms out one level, for example from 16 to 15, then disables iconFour at or below
        // minZoomLevel.
        binding.iconFour.setOnClickListener {
            val ms = baiduMap!!.mapStatus
            baiduMap!!.setMapStatus(MapStatusUpdateFactory.zoomTo(ms.zoom - 1))
            updateZoomButtons(maxZoomLevel, minZoomLevel)
        }

        // Recenters only after a first fix; lat and lon are assigned together, so lon is set once
        // lat is.
        binding.iconThree.setOnClickListener {
            mCurrentLat?.let { moveTo(it, mCurrentLon!!) }
        }

        // Toggles between satellite at zoom 21 and normal at zoom 16; the builders set only the
        // zoom. If a fix exists, moveTo then animates to it at zoom 20, so the final zoom is 20 in
        // both modes.
        binding.iconOne.setOnClickListener {
            if (!satelliteMode) {
                baiduMap!!.mapType = BaiduMap.MAP_TYPE_SATELLITE
                val mapStatus = MapStatus.Builder()
                mapStatus.zoom(21.0F)
                baiduMap!!.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus.build()))
                satelliteMode = true
            } else {
                baiduMap!!.mapType = BaiduMap.MAP_TYPE_NORMAL
                val mapStatus = MapStatus.Builder()
                mapStatus.zoom(16.0F)
                baiduMap!!.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus.build()))
                satelliteMode = false
            }
            mCurrentLat?.let { moveTo(it, mCurrentLon!!) }
        }

    }

    /**
     * Takes latitude first, the reverse of onLocation's order, and always zooms to 20 whatever the
     * current zoom is.
     */
    fun moveTo(lat: Double, lon: Double) {
        val latLng = LatLng(lat, lon)
        val mapStatus = MapStatus.Builder()
        mapStatus.target(latLng).zoom(20.0F)
        baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus.build()))
    }

    /**
     * Enables each zoom button unless the current zoom is at its limit: with a max of 21, zoom 21
     * disables iconTwo and 20.5 leaves it enabled. Only the zoom buttons call this, so zoom
     * changes from moveTo or iconOne leave the states unchanged.
     */
    fun updateZoomButtons(maxZoomLevel: Float, minZoomLevel: Float) {
        val zoomLevel = baiduMap!!.mapStatus.zoom
        if (zoomLevel >= maxZoomLevel) {
            binding.iconTwo.isEnabled = false
        } else {
            binding.iconTwo.isEnabled = true
        }
        if (zoomLevel <= minZoomLevel) {
            binding.iconFour.isEnabled = false
        } else {
            binding.iconFour.isEnabled = true
        }
    }
}
