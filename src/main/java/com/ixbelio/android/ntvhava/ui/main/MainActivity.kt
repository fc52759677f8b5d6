/*
 * Runs the main weather screen: the presenter pushes weather, snow-depth, warning and
 * version-check data into the View callbacks, and the activity turns them into a pager, bottom
 * sheets and dialogs. The presenter is injected and attached in onCreate before setUp calls
 * onViewPrepared, so every callback can read from and write to it. setWeatherDetails stores the
 * full weather list and builds one page per favorite location. Only then does it ask for location,
 * because matching a geocoded province against that list needs the data. onResume rebuilds the
 * pager when the presenter's favorites no longer equal the list the pager was built from.
 */
package com.ixbelio.android.ntvhava.ui.main

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.common.AppConstants
import com.ixbelio.android.ntvhava.data.network.model.CheckVersionResponseModel
import com.ixbelio.android.ntvhava.data.network.model.GeneralWarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.SnowDepthItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.BaseActivity
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesActivity
import com.ixbelio.android.ntvhava.ui.warning.WarningListFragment
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragment
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.android.synthetic.main.activity_main.*
import java.util.Locale
import javax.inject.Inject

class MainActivity : BaseActivity(), MainContract.View {
    /**
     * The number of favorite city pages shown in the pager.
     */
    var NUM_PAGES = 0

    /**
     * Injected in onCreate; setUp and all later callbacks call it, so injection must happen before
     * setUp.
     */
    @Inject
    lateinit var presenter: MainContract.Presenter<MainContract.View>
    /**
     * One inner list per favorite, in favLocations order, each holding that location's entries
     * sorted by date; setCityPager replaces it on every rebuild.
     */
    var favoriteCityDetailList: MutableList<List<WeatherDetailModel>> = mutableListOf()
    var snowDepthList : List<SnowDepthItemModel> = listOf()
    var generalWarningList : List<GeneralWarningItemModel> = listOf()
    /**
     * Full, unfiltered list from the presenter; it is the source for both the pager and the
     * geocoding match.
     */
    var allWeatherData : List<WeatherDetailModel> = listOf()
    /**
     * The favorites the current pager was built from; onResume compares this with the presenter's
     * list to detect changes.
     */
    var favLocations : List<Int> = listOf()

    /**
     * Administrative area of the last geocoded address; it keeps its old value when geocoding
     * gives no result.
     */
    var currentCityName = ""

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        setUp()
    }
    override fun setUp(){
        // Starts loading; results come back later through setWeatherDetails, setSnowDepthData,
        // setGeneralWarningData and checkVersion.
        presenter.onViewPrepared()
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
        val adRequest = AdManagerAdRequest.Builder().build()
        // Loads asynchronously; the add button's click reads mAdManagerInterstitialAd at click
        // time and shows the ad only if loading has finished by then.
        AdManagerInterstitialAd.load(
            this,
            "YOUR_AD_UNIT_ID",
            adRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    mAdManagerInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mAdManagerInterstitialAd = interstitialAd
                    mAdManagerInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad was dismissed.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad showed fullscreen content.")
                                // Cleared after showing, and nothing here loads a new ad, so at
                                // most one interstitial shows per setUp call.
                                mAdManagerInterstitialAd = null
                            }
                        }
                }
            })
    }

    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    override fun setWeatherDetails(weatherDetailList: List<WeatherDetailModel>) {
        allWeatherData = weatherDetailList
        animation_view.visibility = View.GONE
        // The lambda reads favoriteCityDetailList when clicked, so it passes the list from the
        // most recent setCityPager rebuild.
        add_iv.setOnClickListener {
            startActivity(FavoritesActivity.newIntent(this, favoriteCityDetailList))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            if (mAdManagerInterstitialAd != null) {
                mAdManagerInterstitialAd?.show(this)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        }
           setCityPager()
           // Location is requested only now, because getLastLocation matches the geocoded area
           // against allWeatherData.
           locationPermissionRequest()
    }

    override fun setCityPager() {
        // Example: favorites [34, 6] give two pages; page 0 holds every entry with locationId 34,
        // sorted by date. An id with no entries gives an empty page, and a repeated id gives a
        // repeated page.
        favLocations = presenter.getFavoriteLocations()
        favoriteCityDetailList = mutableListOf()
        favLocations.forEach { locationId ->
            favoriteCityDetailList.add(allWeatherData.filter { it.locationId == locationId }.sortedBy { it.date })
        }
        // getItemCount returns NUM_PAGES, so it must be set before the adapter is attached.
        NUM_PAGES = favoriteCityDetailList.size
        home_view_pager.adapter = ScreenSlidePagerAdapter(this, favoriteCityDetailList)
        // Setting the limit to the page count keeps every favorite page's fragment alive while
        // swiping.
        home_view_pager.offscreenPageLimit = NUM_PAGES
        this.worm_dots_indicator.setViewPager2(home_view_pager)
    }

    /**
     * With permission already granted, this goes straight to getLastLocation. Otherwise it
     * requests permission with code 1, and onRequestPermissionsResult continues the flow.
     */
    private fun locationPermissionRequest() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )) {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            }
            else {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            }
        }
        else{
            getLastLocation()
        }
    }
    /**
     * One bottom-sheet fragment serves both warnings and snow depths; the caller passes an empty
     * list for whichever kind is not shown, and the middle argument is always empty.
     */
    private fun showBottomSheet(
        generalData: List<GeneralWarningItemModel>,
        snowDepthData: List<SnowDepthItemModel>,
        title: String
    ) {
            val bottomSheet = WarningListFragment().newInstance(generalData,
                emptyList(),
                snowDepthData,
                title)
            bottomSheet.show(supportFragmentManager, "bottomSheet")

    }
    override fun setSnowDepthData(snowDepthData: List<SnowDepthItemModel>) {
        snowDepthList = snowDepthData
        // The listener reads snowDepthList when clicked, so a later call replaces the data without
        // adding another listener.
        snow_iv.setOnClickListener {
            showBottomSheet(emptyList(), snowDepthList, getString(R.string.snow_depths))
        }
    }

    override fun setGeneralWarningData(generalWarningData: List<GeneralWarningItemModel>) {
        generalWarningList = generalWarningData
        general_warning_iv.setOnClickListener {
            showBottomSheet(generalWarningList, emptyList(), getString(R.string.general_warnings))
        }
    }

    private fun getLastLocation() {
        // A null last location or a failed lookup leaves favorites unchanged. A Geocoder exception
        // is turned into an empty list, which also leaves currentCityName as it was.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location : Location? ->
                // Resolve the current province and add it to the favorites if known
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    val gcd = Geocoder(baseContext, Locale.getDefault())
                    val addresses = try {
                        gcd.getFromLocation(latitude, longitude, 1)
                    } catch (ex: Exception) {
                        emptyList()
                    }
                    if (!addresses.isNullOrEmpty()) {
                        currentCityName =  addresses[0].adminArea ?: ""
                    }
                    // Matches either the exact name or its Turkish-locale uppercase form, so an
                    // area of "İzmir" also matches an entry named "İZMİR".
                    val favoriteLocations = allWeatherData.filter { it.name == currentCityName || it.name == currentCityName.uppercase(Locale("tr")) }
                    if(favoriteLocations.isNotEmpty()){
                        // Only the first match's id is passed on. The pager is not rebuilt here;
                        // the next onResume does that once the presenter's favorites differ from
                        // favLocations.
                        presenter.addFavoriteLocation(favoriteLocations.first().locationId)
                    }
                }
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the one used in locationPermissionRequest; permission is checked again before
        // reading the location.
        if (requestCode == 1)
            if ((grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if ((ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    getLastLocation()
                }
            }
    }

    /**
     * A pager adapter that shows one WeatherDetailFragment per favorite location.
     */
    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity, var list: List<List<WeatherDetailModel>> = emptyList()) : FragmentStateAdapter(fa) {
        /**
         * Uses NUM_PAGES rather than list.size; setCityPager sets both from the same list.
         */
        override fun getItemCount(): Int = NUM_PAGES
        override fun createFragment(position: Int): Fragment {
            return WeatherDetailFragment().newInstance(list[position])
        }
    }
    /**
     * Shows nothing for a null response, status 0, or a response whose allowedVersions contains
     * the running version. A forceLevel of 0 gives the optional message with a cancel button; any
     * other value gives the force message with only the update button. In both cases the dialog
     * cannot be dismissed by tapping outside it or by pressing back.
     */
    override fun checkVersion(checkVersionResponseModel: CheckVersionResponseModel?) {
        if ((checkVersionResponseModel==null))
            return
        if (checkVersionResponseModel.status==0)
            return
        if (checkVersionResponseModel.allowedVersions.contains(AppConstants.APP_VERSION))
            return
        val builder = AlertDialog.Builder(this)
        builder.setTitle(checkVersionResponseModel.title)
        if (checkVersionResponseModel.forceLevel==0)
            builder.setMessage(checkVersionResponseModel.optionalMessage)
        else
            builder.setMessage(checkVersionResponseModel.forceMessage)
        builder.setPositiveButton(checkVersionResponseModel.actionButtonTitle) { dialog: DialogInterface?, id: Int ->
            try
            {
                // Opens the store app's page for this package, and falls back to the web store
                // page when no activity handles the market link.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (exception: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", packageName))))
            }
        }
        if (checkVersionResponseModel.forceLevel==0)
            builder.setNegativeButton(checkVersionResponseModel.cancelButtonTitle, object: DialogInterface.OnClickListener{
                override fun onClick(di:DialogInterface?,id:Int){
                    di!!.dismiss()
                }
            })
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        if (checkVersionResponseModel.forceLevel==0)
        {
            // The optional alert shows once for each value of allowedVersions[0]. Example: if the
            // stored value is 42 and allowedVersions is [42, 41], it returns; if it is [43, 42],
            // it stores 43 and shows. Forced alerts skip this check and show on every call.
            if (presenter.getVersionAlertShowed()==checkVersionResponseModel.allowedVersions[0])
            {
                return
            }
            else
            {
                presenter.setVersionAlertShowed(checkVersionResponseModel.allowedVersions[0])
            }
        }
        // The dialog is shown after a one-second delay.
        Handler().postDelayed({ alertDialog.show() }, 1000)
    }
    private var TAG = "MainActivity"
    /**
     * The pager is rebuilt only after weather data has loaded, and only when favorites changed,
     * for example after returning from FavoritesActivity or after a geocoded location was added.
     */
    override fun onResume() {
        try {
            if(allWeatherData.isNotEmpty()){
                if(favLocations != presenter.getFavoriteLocations()){
                    setCityPager()
                }
            }

        }catch (exception: Exception){

        }
        super.onResume()
    }
}
