/*
 * Serializable weather entry for one location and date, with image address, description and
 * minimum and maximum temperatures held as strings.
 */
package com.ixbelio.android.ntvhava.data.network.model

import java.io.Serializable

class WeatherDetailModel: Serializable {
    var locationId: Int = 0
    var name: String? = ""
    var date: String? = ""
    var weatherTypeImageAddress: String? = ""
    var weatherTypeDescription: String = ""
    var minTemperature: String? = ""
    var maxTemperature: String? = ""
}
