/*
 * Singleton facade injected with the Retrofit interface MainServiceImpl. Each method hands the
 * inherited getRequest a lambda that builds that interface's observable, so the HTTP call is
 * created only when getRequest invokes the lambda and subscribes. The returned Disposable lets the
 * caller cancel the request. The caller's ServiceCallback receives the raw Response on status 200
 * and must read the body itself.
 */
package com.ixbelio.android.ntvhava.data.network.service

import com.ixbelio.android.ntvhava.data.network.model.BaseResponseModel
import com.ixbelio.android.ntvhava.data.network.model.CheckVersionResponseModel
import com.ixbelio.android.ntvhava.data.network.model.GeneralWarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel
import com.ixbelio.android.ntvhava.data.network.model.SnowDepthItemModel
import com.ixbelio.android.ntvhava.data.network.model.WarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class MainService @Inject
constructor(private val mainServiceImpl: MainServiceImpl) : ApiService {

    fun getAllWeatherData(callback: ServiceCallback<Response<BaseResponseModel<List<WeatherDetailModel>>>>)
    : Disposable = getRequest(callback){mainServiceImpl.getAllWeatherData()}

    // locationID is passed unchanged into the {locationID} segment of WeatherDataURL.
    fun getLocationWeatherData(locationID: String, callback: ServiceCallback<Response<BaseResponseModel<List<WeatherDetailModel>>>>)
            : Disposable = getRequest(callback){mainServiceImpl.getWeatherData(locationID)}

    // Locations arrive as a bare list, not inside a BaseResponseModel envelope.
    fun getLocations(callback: ServiceCallback<Response<List<LocationItemModel>>>)
            : Disposable = getRequest(callback){mainServiceImpl.getLocations()}

    fun getSnowDepthData(callback: ServiceCallback<Response<BaseResponseModel<List<SnowDepthItemModel>>>>)
            : Disposable = getRequest(callback) {mainServiceImpl.getSnowDepthData()}

    fun getGeneralWarningData(callback: ServiceCallback<Response<BaseResponseModel<List<GeneralWarningItemModel>>>>)
            : Disposable = getRequest(callback) {mainServiceImpl.getGeneralWarningData()}

    // Same path substitution as the weather call, here into LocaleWarningURL.
    fun getLocaleWarningData(locationID: String, callback: ServiceCallback<Response<BaseResponseModel<List<WarningItemModel>>>>)
            : Disposable = getRequest(callback) {mainServiceImpl.getLocaleWarningData(locationID)}

    // The body type is CheckVersionResponseModel directly, with no BaseResponseModel wrapper.
    fun checkVersion(callback: ServiceCallback<Response<CheckVersionResponseModel>>)
            : Disposable = getRequest(callback) {mainServiceImpl.checkVersion()}
}
