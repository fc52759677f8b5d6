package com.ixbelio.android.ntvhava.data.network.service.error

/**
 * A failed request: carries the cause and its message.
 */
class NetworkError(cause: Throwable) : Exception(cause.message, cause)
