/*
 * Holds app-wide constants: preferences file name, push app ID, app version.
 */
package com.ixbelio.android.ntvhava.common

object AppConstants {
    const val PREF_NAME = "ntvhavaprefs"
    const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    const val APP_VERSION = 301
}
