/*
 * Sets an ImageView's picture from a drawable resource that is looked up by name at runtime.
 */
package com.ixbelio.android.ntvhava.common.utils

import android.content.Context
import android.widget.ImageView

object ImageUtils {

    fun setImage(context: Context, imageName: String?, imageView: ImageView) {
        // A null or empty name leaves the view unchanged.
        if (!imageName.isNullOrEmpty()) {
            try {
                getResId(imageName, context)?.let { resId ->
                    imageView.setImageDrawable(context.resources.getDrawable(resId))
                }
            } catch (ex: Exception) {
                // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws, so
                // an unknown name also leaves the view unchanged.
                return
            }
        }
    }

    private fun getResId(resName: String, context: Context): Int? {
        return context.resources.getIdentifier(resName, "drawable", context.packageName)
    }
}
