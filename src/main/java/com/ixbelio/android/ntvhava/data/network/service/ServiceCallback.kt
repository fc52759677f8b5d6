/*
 * Request outcome listener; unAuthorize defaults to doing nothing, so overriding it is optional.
 */
package com.ixbelio.android.ntvhava.data.network.service

import com.ixbelio.android.ntvhava.data.network.service.error.NetworkError

interface ServiceCallback<R> {
    fun onSuccess(response: R)
    fun onError(networkError: NetworkError)

    fun unAuthorize() {}
}
