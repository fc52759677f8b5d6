/*
 * Base for Retrofit service callbacks tied to an MVP view; both outcomes hide the view's loading
 * state. On error, the view receives the error's localized message, or an empty string when that
 * message is null.
 */
package com.ixbelio.android.ntvhava.ui.base

import android.util.Log
import com.ixbelio.android.ntvhava.data.network.service.ServiceCallback
import com.ixbelio.android.ntvhava.data.network.service.error.NetworkError
import retrofit2.Response

abstract class BaseResponseCallBack<R>(private val mvpView: MvpView?) : ServiceCallback<Response<R>> {

    override fun onSuccess(response: Response<R>) {
        mvpView?.hideLoading()
    }

    override fun onError(networkError: NetworkError) {
        mvpView?.hideLoading()
        try {
            mvpView?.onError(networkError.localizedMessage ?: "")
            // With a null localizedMessage, Log.e throws because Android's logger rejects null
            // messages. The catch below then also sends the fallback text.
            Log.e("SERVICE ERROR", networkError.localizedMessage)
            networkError.printStackTrace()
        } catch (e: Exception) {
            // Fixed fallback text, sent if reporting or logging the error throws.
            mvpView?.onError("Hata")
        }
    }
}
