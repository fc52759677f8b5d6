/*
 * Retrofit interface whose GET methods take their paths from ServiceURLs constants. Retrofit
 * generates the implementation at runtime. Each method returns an Observable of the full Response
 * rather than only the body, so ApiService.onNext can branch on status codes. Relative paths
 * resolve against the Retrofit base URL. checkVersion's constant is an absolute URL, so Retrofit
 * uses it in place of that base.
 */
package com.ixbelio.android.ntvhava.data.network.service

import com.ixbelio.android.ntvhava.data.network.model.BaseResponseModel
import com.ixbelio.android.ntvhava.data.network.model.CheckVersionResponseModel
import com.ixbelio.android.ntvhava.data.network.model.GeneralWarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel
import com.ixbelio.android.ntvhava.data.network.model.SnowDepthItemModel
import com.ixbelio.android.ntvhava.data.network.model.WarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface MainServiceImpl {

    @GET(ServiceURLs.AllWeatherDataURL)
    fun getAllWeatherData() : Observable<Response<BaseResponseModel<List<WeatherDetailModel>>>>

    @GET(ServiceURLs.WeatherDataURL)
    fun getWeatherData(@Path("locationID") locationID: String)
            : Observable<Response<BaseResponseModel<List<WeatherDetailModel>>>>

    @GET(ServiceURLs.LocationsURL)
    fun getLocations()
            : Observable<Response<List<LocationItemModel>>>

    @GET(ServiceURLs.SnowDepthsURL)
    fun getSnowDepthData()
            : Observable<Response<BaseResponseModel<List<SnowDepthItemModel>>>>

    @GET(ServiceURLs.GeneralWarningURL)
    fun getGeneralWarningData()
            : Observable<Response<BaseResponseModel<List<GeneralWarningItemModel>>>>

    /**
     * locationID fills the {locationID} segment of LocaleWarningURL.
     */
    @GET(ServiceURLs.LocaleWarningURL)
    fun getLocaleWarningData(@Path("locationID") locationID: String)
            : Observable<Response<BaseResponseModel<List<WarningItemModel>>>>

    @GET(ServiceURLs.VersionCheck)
    fun checkVersion(): Observable<Response<CheckVersionResponseModel>>
}
