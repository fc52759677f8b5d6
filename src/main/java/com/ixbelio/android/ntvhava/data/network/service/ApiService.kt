/*
 * Shared Retrofit and RxJava plumbing: getRequest subscribes on the io scheduler, delivers on
 * Android's main thread, and routes each Response through onNext. Stream failures become
 * NetworkError via onError.
 */
package com.ixbelio.android.ntvhava.data.network.service

import com.ixbelio.android.ntvhava.data.network.service.error.NetworkError

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

interface ApiService {

    fun <T : Response<*>> getRequest(callback: ServiceCallback<T>, observable: () -> Observable<T>): Disposable = observable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext(callback), { callback.onError(NetworkError(it)) })

    /**
     * Dispatches by HTTP status: 401 calls unAuthorize and 200 calls onSuccess. Any other code,
     * such as 404, reaches onError wrapping the response message.
     */
    fun <T : Response<*>> onNext(callback: ServiceCallback<T>): (T) -> Unit = {
      when(it.code()) {
          401 -> callback.unAuthorize()
          200 -> callback.onSuccess(it)
          else -> {
              callback.onError(NetworkError(Throwable(it.message())))
          }
      }
    }

}
