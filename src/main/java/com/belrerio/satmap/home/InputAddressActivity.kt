/*
 * Lets the user pick a start and a destination on a Baidu map, shows a driving route with its
 * time, distance and price figures, and hands the two points to Baidu navigation. Text typed into
 * keywordEdit (start) or addressEdit (destination) goes to SuggestionSearch. The results fill the
 * list, and tapping one stores its coordinates and starts a RoutePlanSearch driving search, whose
 * result showDrivingRoute draws and summarises. latitude/longitude hold the start, filled by
 * location fixes or a picked suggestion, and endLatitude/endLongitude hold the destination.
 * searchType records which field changed last, and isChangeText decides whether edits query
 * suggestions; the result listeners are assigned in init and attached in onStart to search objects
 * created there.
 */
package com.belrerio.satmap.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.belrerio.satmap.BR
import com.belrerio.satmap.R
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel
import app.main.ActivityHelper
import app.base.BaseAdapter
import app.databinding.MapSearchBinding
import app.common.DialogUtils
import app.common.NumberUtils
import app.common.RouteOverlay
import app.common.SpUtils
import app.map.MyLocationReceiver
import app.core.main.home.ClickAdapder
import app.home.SuggestionAdapter
import app.model.BindingConfig
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Extends BaseActivity with MapSearchBinding as its binding and EmptyViewMoldel as its view model;
 * the layout and extra binding parameters come from getDataBindingConfig.
 */
class InputAddressActivity : BaseActivity<MapSearchBinding, EmptyViewMoldel>() {

    /**
     * Map of binding.mapView, set at the top of initView; every later use with !! expects initView
     * to have run.
     */
    var map: BaiduMap? = null
    private var locationClient: LocationClient? = null
    /**
     * Replaced by a new instance in every onStart and destroyed in onDestroy; the text watchers
     * call it with !!.
     */
    var suggestionSearch: SuggestionSearch? = null
    var routePlanSearch: RoutePlanSearch? = null
    /**
     * 0 when keywordEdit (start) changed last, 1 when addressEdit (destination) did; the
     * suggestion click uses it to decide which end the picked place sets.
     */
    var searchType = 0
    /**
     * Start coordinates, written by each location callback and by picking a start suggestion; they
     * stay 0.0 until one of these happens.
     */
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    /**
     * Destination coordinates, set by picking a destination suggestion or by the swap; 0.0 until
     * then.
     */
    var endLatitude: Double = 0.0
    var endLongitude: Double = 0.0
    /**
     * City of the latest location fix, used to scope suggestion queries; null before the first
     * fix.
     */
    var city: String? = null
    private var isSatellite = false
    /**
     * Ends of the route last drawn by showDrivingRoute; the swap button plans from endPoint back
     * to startPoint.
     */
    private var startPoint: LatLng? = null
    private var endPoint: LatLng? = null
    /**
     * Overlay of the latest driving result; each result creates a new one, and the swap and
     * suggestion click remove only this one before searching again.
     */
    var overlay: RouteOverlay? = null
    private val handler = Handler()
    /**
     * When false, text changes in either field still update searchType but send no suggestion
     * query, so the code can set field text without reopening the list.
     */
    var isChangeText: Boolean = false

    private lateinit var suggestionResultListener: OnGetSuggestionResultListener

    fun setSuggestionListener(listener: OnGetSuggestionResultListener) {
        this.suggestionResultListener = listener
    }

    private lateinit var planResultListener: OnGetRoutePlanResultListener

    fun setRoutePlanListener(listener: OnGetRoutePlanResultListener) {
        this.planResultListener = listener
    }


    init {
        isChangeText = true
        // Kotlin SAM conversion turns this lambda into the OnGetSuggestionResultListener that
        // onStart attaches. Only suggestions with a non-empty address are listed; a null or empty
        // result shows an empty list, and the list is made visible either way.
        setSuggestionListener {
            binding.recyclerView.visibility = View.VISIBLE
            val allSuggestions = it.allSuggestions
            val listData = mutableListOf<SuggestionResult.SuggestionInfo>()
            if (!allSuggestions.isNullOrEmpty()) {
                allSuggestions.forEachIndexed { index, _ ->
                    if (!TextUtils.isEmpty(allSuggestions[index].address))
                        listData.add(allSuggestions[index])
                }
            }
            binding.setList(listData)
        }

        setRoutePlanListener(object : OnGetRoutePlanResultListener {
            override fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult) {

            }

            override fun onGetTransitRouteResult(transitRouteResult: TransitRouteResult?) {}

            override fun onGetMassTransitRouteResult(massTransitRouteResult: MassTransitRouteResult?) {

            }

            // Each result gets a fresh RouteOverlay stored in overlay. The route is drawn when the
            // audit flag in SpUtils is false, or when it is true and vipGrade is above 0;
            // otherwise the VIP dialog opens instead. A null result draws nothing.
            override fun onGetDrivingRouteResult(drivingRouteResult: DrivingRouteResult?) {
                overlay = RouteOverlay(map)
                val grade = SpUtils.getInstance().getInt("vipGrade", 0)
                if (!SpUtils.getInstance().getBoolean("audit", false)) {
                    drivingRouteResult?.let { showDrivingRoute(it, overlay!!) }
                } else {
                    if (grade > 0) {
                        drivingRouteResult?.let { showDrivingRoute(it, overlay!!) }
                    } else {
                        DialogUtils.showVipDialog(this@InputAddressActivity)
                    }
                }

            }

            override fun onGetIndoorRouteResult(indoorRouteResult: IndoorRouteResult?) {}
            override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult?) {
            }
        })
    }

    override fun initView() {
        map = binding.mapView.map
        initMap()
        /**交换起点与终点并重新规划路线*/
        binding.addressIcon.setOnClickListener {
            // Clears the drawn route first; setText on both fields fires both text watchers, so
            // searchType ends at 1.
            overlay?.removeFromMap()
            val startLocation = binding.keywordEdit.text.toString()
            val endLocation = binding.addressEdit.text.toString()
            binding.keywordEdit.setText(endLocation)
            binding.addressEdit.setText(startLocation)
            // The field texts and their stored coordinates are swapped; startNavigation reads those.
            latitude = endLatitude.also { endLatitude = latitude }
            longitude = endLongitude.also { endLongitude = longitude }
            // startPoint and endPoint themselves are not swapped; the next driving result
            // reassigns them from the reversed route's ends. Both are null until a route has been
            // shown.
            val from = PlanNode.withLocation(endPoint)
            val to = PlanNode.withLocation(startPoint)
            routePlanSearch!!.drivingSearch(DrivingRoutePlanOption().from(from).to(to))
        }
        initListener()
        checkPermissions()
        ActivityHelper(this@InputAddressActivity).check()

        // Same gate as the driving result: navigation needs audit off, or audit on with vipGrade
        // above 0.
        binding.searchText.setOnClickListener {
            val grade = SpUtils.getInstance().getInt("vipGrade", 0)
            if (!SpUtils.getInstance().getBoolean("audit", false)) {
                navigateIfInputReady()
            } else {
                if (grade > 0) {
                    navigateIfInputReady()
                } else {
                    DialogUtils.showVipDialog(this@InputAddressActivity)
                }
            }
        }
    }

    /**
     * Both fields must hold text; otherwise a long toast asks for a destination.
     */
    private fun navigateIfInputReady() {
        if (!TextUtils.isEmpty(binding.keywordEdit.text.toString()) && !TextUtils.isEmpty(
                binding.addressEdit.text.toString()
            )
        ) {
            startNavigation()
        } else {
            showLongToast("请输入目的地")
        }
    }

    /**
     * Builds a two-node route from latitude/longitude to endLatitude/endLongitude, each node named
     * and described with its field's text. A running cruiser is stopped before route planning. The
     * handler runs on the main looper, and only a message whose what is 8000 opens
     * DemoGuideActivity; other messages are ignored.
     */
    private fun startNavigation() {
        val sNode = BNRoutePlanNode.Builder().latitude(latitude).longitude(longitude)
            .name(binding.keywordEdit.text.toString()).description(binding.keywordEdit.text.toString())
            .build()
        val eNode = BNRoutePlanNode.Builder().latitude(endLatitude).longitude(endLongitude)
            .name(binding.addressEdit.text.toString()).description(binding.addressEdit.text.toString())
            .build()
        val calRoute: MutableList<BNRoutePlanNode> = mutableListOf()
        calRoute.add(sNode)
        calRoute.add(eNode)

        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise()
        }
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(calRoute,
            1, null,
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    if (msg.what == 8000) {
                        val intent = Intent(
                            this@InputAddressActivity,
                            DemoGuideActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
            })
    }

    /**
     * Uses only the first route line. With null routeLines a long toast is shown; with an empty
     * list nothing is drawn or changed. Either way the suggestion list is hidden at the end.
     */
    fun showDrivingRoute(
        drivingRouteResult: DrivingRouteResult,
        overlay: RouteOverlay
    ) {
        if (drivingRouteResult.routeLines != null) {
            if (drivingRouteResult.routeLines?.size!! > 0) {
                // The my-location layer is turned off before the route overlay is added.
                map!!.isMyLocationEnabled = false
                overlay.setData(drivingRouteResult.routeLines?.get(0))
                overlay.addToMap()

                val distanceD = drivingRouteResult.routeLines!![0].distance
                val durationDS = drivingRouteResult.routeLines!![0].duration
                Log.e("devlog", "onGetDrivingRouteResult: $durationDS")
                // Stored so the swap button can plan the reverse route.
                startPoint = drivingRouteResult.routeLines!![0]!!.starting.location
                endPoint = drivingRouteResult.routeLines!![0]!!.terminal.location
                val distance =
                    NumberUtils.roundToTwoDecimals(distanceD)

                val distanceKilometers = distanceD / 1000.0
                // Kotlin Int division: a duration of 1830 gives "30".
                binding.setTitle((durationDS / 60).toString())
                // The estimate is four times the distance divided by 100. For 8000, it shows
                // "320.0".
                binding.setKeyword((distance * 4).toString())
                // One decimal with HALF_UP: 8456 becomes 8.456 and then "8.5".
                val bigDecimal = BigDecimal(distanceKilometers).setScale(
                    1, RoundingMode.HALF_UP
                )
                val distanceOk = bigDecimal.toDouble()
                binding.setSubtitle(distanceOk.toString())

                val cost =
                    BigDecimal(distanceOk * 0.35).setScale(
                        2, RoundingMode.HALF_UP
                    )
                binding.setHint(cost.toDouble().toString())
            }
        } else {
            showLongToast("距离过长，无法导航")
        }
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Registers both text watchers, both focus listeners and the suggestion click handler; called
     * once from initView after initMap.
     */
    private fun initListener() {
        /**关键字输入框*/
        binding.keywordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Resets the hint colour whenever the text is about to change, replacing the
                // colour set on focus.
                binding.keywordEdit.setHintTextColor(Color.parseColor("#cccccc"))
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // searchType is set even while isChangeText is false, so any setText by the code
                // also marks this field as last edited.
                searchType = 0
                if (isChangeText) {
                    if (!TextUtils.isEmpty(binding.keywordEdit.text.toString())) {
                        // The query is scoped to city from the latest location fix.
                        suggestionSearch!!.requestSuggestion(SuggestionSearchOption().city(city)
                            .keyword(binding.keywordEdit.text.toString()))
                    } else {
                        binding.recyclerView.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.keywordEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // Focusing the start field clears it; isChangeText is false during the clear
                    // so no query is sent, then set back so typing queries again.
                    isChangeText = false
                    binding.keywordEdit.setText("")
                    binding.keywordEdit.setHintTextColor(Color.parseColor("#4DFFFFFF"))
                    isChangeText = true
                }
            }

        binding.addressEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // Re-enables queries after a suggestion pick turned them off.
                    isChangeText = true
                }
            }

        binding.addressEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchType = 1
                if (isChangeText) {
                    if (!TextUtils.isEmpty(binding.addressEdit.text.toString())) {
                        suggestionSearch!!.requestSuggestion(SuggestionSearchOption().city(city)
                            .keyword(binding.addressEdit.text.toString()))
                    } else {
                        binding.recyclerView.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // binding.presenter comes from getDataBindingConfig, so it must already be bound when this
        // runs.
        binding.presenter!!.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            // Reads the tapped SuggestionInfo from the presenter's items. With searchType 1 the
            // place becomes the destination, otherwise the start. In both cases a route is
            // searched only when the other field has text, always from the start coordinates to
            // the destination coordinates.
            override fun onItemClick(view: View, position: Int) {
                val city: String = (binding.presenter!!.getItems()!!
                    .get(position) as SuggestionResult.SuggestionInfo).city
                val keyword: String = (binding.presenter!!.getItems()!!
                    .get(position) as SuggestionResult.SuggestionInfo).key

                binding.recyclerView.visibility = View.GONE
                if (overlay != null) {
                    overlay!!.removeFromMap()
                }
                if (searchType == 1) {
                    // isChangeText is turned off before setText so the picked text does not query
                    // suggestions again; it stays off until a field gains focus.
                    isChangeText = false
                    binding.addressEdit.setText(keyword)
                    binding.addressEdit.clearFocus()
                    endLatitude =
                        (binding.presenter!!.getItems()!![position] as SuggestionResult.SuggestionInfo).pt.latitude
                    endLongitude =
                        (binding.presenter!!.getItems()!![position] as SuggestionResult.SuggestionInfo).pt.longitude
                    // Start is the current latitude/longitude, from the last fix or an earlier
                    // start pick.
                    val from = PlanNode.withLocation(LatLng(latitude, longitude))
                    val to = PlanNode.withLocation(
                        (binding.presenter!!.getItems()!![position] as SuggestionResult.SuggestionInfo).pt)
                    if (!TextUtils.isEmpty(binding.keywordEdit.text.toString())) {
                        routePlanSearch!!.drivingSearch(DrivingRoutePlanOption().from(from).to(to))
                    }
                } else {
                    isChangeText = false
                    longitude =
                        (binding.presenter!!.getItems()!![position] as SuggestionResult.SuggestionInfo).pt.longitude
                    latitude =
                        (binding.presenter!!.getItems()!![position] as SuggestionResult.SuggestionInfo).pt.latitude
                    // End uses the stored destination coordinates, 0.0 if none has been picked.
                    val from = PlanNode.withLocation(LatLng(latitude, longitude))
                    val to = PlanNode.withLocation(
                        LatLng(
                            endLatitude, endLongitude
                        )
                    )
                    binding.keywordEdit.setText(keyword)
                    binding.addressEdit.clearFocus()
                    /***路线规划*/
                    if (!TextUtils.isEmpty(binding.addressEdit.text.toString())) {
                        routePlanSearch!!.drivingSearch(DrivingRoutePlanOption().from(from).to(to))
                    }
                }

                // Every view in the window carries the same window token, so passing addressEdit
                // hides the keyboard for either field.
                hideInputMethod(binding.addressEdit)
            }
        })
    }

    /**
     * Does nothing for a null view.
     */
    private fun hideInputMethod(view: View?) {
        view?.let {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Animates the camera to the given point at zoom 20; used by the locate and map-type buttons.
     */
    private fun moveMapTo(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        val builder = MapStatus.Builder()
        builder.target(latLng).zoom(20.0f)
        map!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * On API 23 and later, requests with code 0 whichever of the five listed permissions is not
     * yet granted; nothing is requested when all are granted or on older versions.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needRequestPermissionList: MutableList<String?> =
                ArrayList()
            val permissions = arrayOf<String>(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            for (perm in permissions) {
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(
                        perm
                    )
                ) {
                    needRequestPermissionList.add(perm)
                }
            }
            if (!needRequestPermissionList.isEmpty()) {
                requestPermissions(
                    needRequestPermissionList.toTypedArray(),
                    0
                )
            }
        }
    }

    /**
     * icon2 (zoom in) is disabled at or above the max level and icon4 (zoom out) at or below the
     * min level, reading the zoom the map reports right after the change.
     */
    private fun updateZoomButtons(maxZoomLevel: Float, minZoomLevel: Float) {
        val currentZoom: Float = map!!.mapStatus.zoom
        if (currentZoom >= maxZoomLevel) {
            binding.icon2.isEnabled = false
        } else {
            binding.icon2.isEnabled = true
        }
        if (currentZoom <= minZoomLevel) {
            binding.icon4.isEnabled = false
        } else {
            binding.icon4.isEnabled = true
        }
    }

    /**
     * Sets the starting zoom and my-location display, starts location updates that feed latitude,
     * longitude and city, and wires the four map buttons.
     */
    private fun initMap() {
        // Set before the LocationClient below is constructed.
        LocationClient.setAgreePrivacy(true)
        binding.mapView.showZoomControls(false)
        val builder = MapStatus.Builder()
        builder.zoom(14f)
        if (binding.mapView != null) {
            binding.mapView.removeViewAt(1)
        }
        map!!.setMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                builder.build()
            )
        )
        // FOLLOWING mode with direction shown and the ic_my_location icon.
        map!!.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING,
                true,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location)
            )
        )
        map!!.isMyLocationEnabled = true

        locationClient = LocationClient(this)
        val option = LocationClientOption()
        option.setOpenGps(true)
        // Fixes are requested in bd09ll coordinates, so the start coordinates fed into route nodes
        // use that system too.
        option.setCoorType("bd09ll")
        option.setScanSpan(10000000)
        locationClient!!.setLocOption(option)

        val locationReceiver = MyLocationReceiver(map!!, binding.mapView)
        locationReceiver.setCallback(object : MyLocationReceiver.LocationCallback {
            // Each callback overwrites the start coordinates, including ones set by picking a
            // start suggestion, and the city used for queries.
            override fun onLocation(longitude: Double, latitude: Double, city: String) {
                this@InputAddressActivity.longitude = longitude
                this@InputAddressActivity.latitude = latitude
                this@InputAddressActivity.city = city
            }
        })

        locationClient!!.registerLocationListener(locationReceiver)
        locationClient!!.start()

        // Limits are read once here and reused by both zoom buttons.
        val maxZoomLevel = map!!.maxZoomLevel
        val minZoomLevel = map!!.minZoomLevel
        // Zooms one level per tap, then refreshes which zoom button is enabled.
        binding.icon2.setOnClickListener {
            val mapStatus = map!!.mapStatus
            map!!.setMapStatus(MapStatusUpdateFactory.zoomTo(mapStatus.zoom + 1))
            updateZoomButtons(maxZoomLevel, minZoomLevel)
        }
        binding.icon4.setOnClickListener {
            val mapStatus = map!!.mapStatus
            map!!.setMapStatus(MapStatusUpdateFactory.zoomTo(mapStatus.zoom - 1))
            updateZoomButtons(maxZoomLevel, minZoomLevel)
        }

        // Recentres on the start coordinates; before any fix or pick that is 0.0, 0.0.
        binding.icon3.setOnClickListener {
            moveMapTo(latitude, longitude)
        }
        // Toggles between satellite (zoom 21) and normal (zoom 16) map types; moveMapTo then
        // animates to zoom 20 on the start coordinates.
        binding.icon1.setOnClickListener {
            if (!isSatellite) {
                map!!.setMapType(BaiduMap.MAP_TYPE_SATELLITE)
                val builder = MapStatus.Builder()
                builder.zoom(21.0f)
                map!!.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                isSatellite = true
            } else {
                map!!.setMapType(BaiduMap.MAP_TYPE_NORMAL)
                val builder = MapStatus.Builder()
                builder.zoom(16.0f)
                map!!.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                isSatellite = false
            }
            moveMapTo(latitude, longitude)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // locationClient and both search objects are used with !!: initMap and onStart create
        // them.
        locationClient!!.stop()
        suggestionSearch!!.destroy()
        routePlanSearch!!.destroy()
    }

    /**
     * New search objects are created on every start and receive the listeners assigned in init;
     * the previous ones are destroyed.
     */
    override fun onStart() {
        super.onStart()
        suggestionSearch?.destroy()
        routePlanSearch?.destroy()
        suggestionSearch = SuggestionSearch.newInstance()
        routePlanSearch = RoutePlanSearch.newInstance()
        suggestionSearch!!.setOnGetSuggestionResultListener(suggestionResultListener)
        routePlanSearch!!.setOnGetRoutePlanResultListener(planResultListener)

        // Each start resets the four route figures to "0", including on return from
        // DemoGuideActivity, while a drawn overlay stays on the map.
        binding.setTitle("0")
        binding.setSubtitle("0")
        binding.setKeyword("0")
        binding.setHint("0")
    }

    override fun getViewModelClass(): Class<EmptyViewMoldel> {
        return EmptyViewMoldel::class.java
    }

    /**
     * Binds the activity_input_address layout with the view model, plus a SuggestionAdapter and a
     * ClickAdapder as extra parameters.
     */
    override fun getDataBindingConfig(): BindingConfig {
        val config = BindingConfig(R.layout.activity_input_address, BR.vm, viewModel)
        // This adapter becomes binding.presenter, which initListener and the suggestion list rely
        // on.
        config.addBindingParam(BR.adapter, SuggestionAdapter(this, R.layout.address_item_layout))
        // Passed under BR.presenter, matching the binding.presenter property that initListener
        // uses for item clicks and items.
        config.addBindingParam(BR.presenter, ClickAdapder(this))
        return config
    }
}
