/*
 * Endpoint constants, declared const so they can serve as annotation arguments. Paths are relative
 * to BaseURL, with {locationID} placeholders for @Path. VersionCheck is a complete absolute
 * address.
 */
package com.ixbelio.android.ntvhava.data.network.service

object ServiceURLs {
    const val BaseURL = "https://weather-api.example/api/v1/"
    const val AllWeatherDataURL = "weatherforecast"
    const val WeatherDataURL = "weatherforecast/{locationID}"
    const val LocationsURL = "locations"
    const val SnowDepthsURL = "snowdepths"
    const val GeneralWarningURL = "warnings/general-warning"
    const val LocaleWarningURL = "warnings/local-warning/{locationID}"
    const val VersionCheck = "http://forceupdate.example/forceupdate_weather.json"
}
