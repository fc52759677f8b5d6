/*
 * Generic envelope holding a nullable result with success text and messages.
 */
package com.ixbelio.android.ntvhava.data.network.model

import java.io.Serializable

class BaseResponseModel<T> : Serializable{
    var result: T? = null
    var success: String? = ""
    var messages: List<String>? = emptyList()
}
