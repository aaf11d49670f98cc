/*
 * Converts dp to pixels by scaling with screen dpi over 160; 10 dp at 480 dpi gives 30.
 */
package com.obdelin.beforeafterslider.utils

import android.content.Context
import android.util.DisplayMetrics

object UiUtils {
    fun convertDpToPix(dp: Int, context: Context): Int {
        return dp * context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
    }

}
