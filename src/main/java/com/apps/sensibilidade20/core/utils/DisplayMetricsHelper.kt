/*
 * Reads the screen's pixel size and its physical diagonal from the activity's display metrics.
 */
package com.apps.sensibilidade20.core.utils

import android.app.Activity
import kotlin.math.roundToInt
import kotlin.math.sqrt

object DisplayMetricsHelper {

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    /**
     * Screen diagonal in inches, rounded to one decimal.
     */
    fun getScreenSize(activity: Activity): Double {
        val metrics = activity.resources.displayMetrics
        // Pixels divided by dots per inch gives inches on each axis; for example, 1080 px at 400
        // xdpi is 2.7 in.
        val widthInches = metrics.widthPixels / metrics.xdpi
        val heightInches = metrics.heightPixels / metrics.ydpi
        val diagonal = sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
        // Scaling by 10, rounding and dividing back keeps one decimal: 6.27 becomes 62.7, then 63,
        // then 6.3.
        return (diagonal * 10).roundToInt() / 10.0
    }
}
