/*
 * Holds the version-check reply; SerializedName maps each JSON key, snake_case or camelCase, onto
 * a Kotlin property, and any key absent from the JSON keeps its default.
 */
package com.ixbelio.android.ntvhava.data.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CheckVersionResponseModel : Serializable {
    @SerializedName("force_level")
    var forceLevel: Int = 0
    @SerializedName("status")
    var status: Int = 0
    /**
     * Read from the and_allowed_versions key; stays an empty list when the reply omits it.
     */
    @SerializedName("and_allowed_versions")
    var allowedVersions: List<Int> = emptyList()
    @SerializedName("title")
    var title: String = ""
    @SerializedName("forceMessage")
    var forceMessage: String = ""
    @SerializedName("optionalMessage")
    var optionalMessage: String = ""
    @SerializedName("andURL")
    var link: String = ""
    @SerializedName("action_button_title")
    var actionButtonTitle: String = ""
    @SerializedName("cancel_button_title")
    var cancelButtonTitle: String = ""
}
