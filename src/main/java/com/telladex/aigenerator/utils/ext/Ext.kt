/*
 * Holds standalone top-level helpers for Android code. They convert time units and density units,
 * check API levels, and read system services for connectivity, clipboard, displays, call state and
 * the keyguard. Others tint drawables and views, preset a tooltip builder, and animate a progress
 * bar. Apart from the shared Json instance they keep no state, and each one reads system resources
 * or services when it is called.
 */
package com.telladex.aigenerator.utils.ext

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleCoroutineScope

import com.caltalia.sdk.domain.CaltaliaPaywall
import com.telladex.aigenerator.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import java.io.File
import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json

/**
 * Converts a count to milliseconds as a Long, and minutes and hours chain through it, so 2.hours
 * is 2*60*60*1000 = 7,200,000.
 */
val Int.seconds get() = this*1000L
val Int.minutes get() = this*60.seconds
val Int.hours get() = this*60.minutes
/**
 * Integer division drops any sub-second part, and the minutes are not capped at 60, so 125500 ms
 * gives 125 seconds, which prints as "2m 5s".
 */
fun Long.millisToMinutesSecondsString():String { val seconds = this/1000; return "${seconds/60}m ${seconds % 60}s"}

/**
 * Uses the system display density rather than a context's, and toInt truncates, so 1.5f at density
 * 2.625 gives 3 (3.9375 truncated).
 */
fun Float.dpToPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.pxToDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.dpToPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Divides in Float before truncating, so 10 px at density 2.625 gives 3 (3.81 truncated).
 */
fun Int.pxToDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).toInt()

val isBelowAndroid12 get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

inline val isApi30orHigher get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun logFiles(message: String) {
    Log.d("tag_files", message)
}

/**
 * True on API 29 and above, because the comparison is strictly greater than P (API 28).
 */
val isApi29 get() = Build.VERSION.SDK_INT > Build.VERSION_CODES.P

/**
 * Keeps the fractional dp width, so 1080 px at density 2.625 gives about 411.4 dp.
 */
fun Context.screenWidthDp(): Float = resources.displayMetrics.run { widthPixels / density }

fun showToast(context: Context, str: String) { Toast.makeText(context, str, Toast.LENGTH_SHORT).show() }

fun showToast(context: Context, strRes: Int) {showToast(context, context.getString(strRes)) }

fun TextView.underline() { this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG }

/**
 * Fills a fresh process record for the calling process and matches only IMPORTANCE_FOREGROUND, so
 * a visible but not foreground process gives false.
 */
val isAppForeground: Boolean get() { val appProcessInfo = RunningAppProcessInfo(); ActivityManager.getMyMemoryState(appProcessInfo); return appProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND }

val isImportanceForeground: Boolean get() { val appProcessInfo = RunningAppProcessInfo(); ActivityManager.getMyMemoryState(appProcessInfo); return appProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND }

/**
 * Only ActivityNotFoundException is caught; when no app handles the intent, a short toast is shown
 * instead of crashing.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (anf: ActivityNotFoundException) {
        Toast.makeText(this, "No application can handle this request. Please install a web browser", Toast.LENGTH_SHORT).show()
        anf.printStackTrace()
    }
}

fun Context.notificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * A null active network, meaning there is no default network, yields false.
 */
fun isOnline(context: Context): Boolean {
    val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connMgr.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
}

/**
 * Draws again until it gets a value different from exclude, so the collection must hold at least
 * one other element; an empty collection throws from random().
 */
fun <T> Collection<T>.randomWithExclude(exclude: T): T {
    var randomValue: T = exclude
    while (randomValue == exclude) {
        randomValue = random()
    }
    return randomValue
}

/**
 * Shared tooltip preset with a show count of 1 and 90% width; the Int.MIN_VALUE height lets
 * Balloon size to content. Overlay taps keep the tooltip open, while touches outside it dismiss
 * it.
 */
fun Balloon.Builder.myDefaults(): Balloon.Builder {
    return setShowCounts(1)
        .setWidthRatio(0.9f)
        .setHeight(Int.MIN_VALUE)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowSize(20)
        .setArrowPosition(0.2f)
        .setPadding(12)
        .setCornerRadius(20f)
        .setMargin(3)
        .setBackgroundColorResource(R.color.bg_balloon)
        .setBalloonAnimation(BalloonAnimation.ELASTIC)
        .setIsVisibleOverlay(true)
        .setOverlayShape(BalloonOverlayRect)
        .setOverlayColorResource(R.color.bg_balloon_overlay)
        .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
        .setDismissWhenOverlayClicked(false)
        .setDismissWhenTouchOutside(true)
}

/**
 * On API 30+ it subtracts the left and right system-bar insets from the window bounds; older
 * versions return the default display's full pixel width.
 */
inline val Activity.screenWidth: Int get() {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}

// Returns the part of the string starting at its first digit
fun String.takeIntFromEnd(): String = dropWhile { !it.isDigit() }

/**
 * Truncates the result, so 2 of 3 gives 66; a total of 0 yields NaN or infinity, which toInt turns
 * into 0 or Int.MAX_VALUE.
 */
fun Int.toPercent(total: Int): Int = (this.toDouble() / total * 100).toInt()

/**
 * When there are no displays the loop never runs, so the result is true.
 */
fun Context.screenIsOff(): Boolean {
    val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    // If any display is not off, the screen must be on
    for (display in displayManager.displays) {
        if (display.state != Display.STATE_OFF) {
            return false
        }
    }
    return true
}

fun Context.phoneIsInACallingState(): Boolean {
    // From Android 12 on this returns false without querying telephony; a missing service also
    // gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return false
    }
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
    val callState = telephonyManager.callState
    return (callState == TelephonyManager.CALL_STATE_RINGING
            || callState == TelephonyManager.CALL_STATE_OFFHOOK)
}

@Suppress("DEPRECATION")
fun Context.phoneIsLocked(): Boolean {
    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return keyguardManager.isKeyguardLocked
}

@Suppress("DEPRECATION")
fun Drawable.setTintColor(context: Context, res: Int): Drawable {
    // mutate() keeps the tint from reaching other drawables that share the same constant state,
    // and the receiver is returned for chaining.
    mutate().setTint(context.resources.getColor(res))
    return this
}

fun File.isInCacheDir(context: Context): Boolean {
    // Compares only the immediate parent path, so a file inside a subfolder of the cache directory
    // returns false.
    return path.substringBeforeLast(File.separator) == context.cacheDir.path.toString()
}

fun getBitmapWithTint(context: Context, res: Int, tint: Int): Bitmap {
    // Throws when the resource id does not resolve to a drawable, because of the non-null
    // assertion.
    return ContextCompat.getDrawable(context, res)!!.setTintColor(context, tint).toBitmap()
}


/**
 * A loadTime 2 hours ago with numHours 3 gives 7,200,000 < 10,800,000, so true; a loadTime in the
 * future gives a negative difference and also true.
 */
inline fun wasLoadTimeLessThanNHoursAgo(numHours: Long, loadTime: Long): Boolean {
    val dateDifference: Long = Date().time -loadTime
    val numMilliSecondsPerHour: Long = 3600000
    return dateDifference < numMilliSecondsPerHour * numHours
}

fun ImageView.tint(colorRes: Int) {
    val color = ContextCompat.getColor(context, colorRes)

    // SRC_IN replaces the color of every drawn pixel with the tint while keeping its alpha.
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun Drawable.tint(context: Context, colorRes: Int): Drawable {
    mutate()
    val color = ContextCompat.getColor(context, colorRes)

    setTint(color)
    return this
}

fun Context.drawable(drawableRes: Int): Drawable {
    return ContextCompat.getDrawable(this, drawableRes)!!
}

/**
 * Spreads the steps over about one second: 0 to 50 gives 50 steps of 20 ms, setting progress 1
 * through 50. Equal start and end values throw ArithmeticException on the division. The loop
 * pauses while the lifecycle is not resumed.
 */
fun ProgressBar.animate(lifecycleScope: LifecycleCoroutineScope, startPercent: Int, endPercent: Int) {
    val iterationsCount = endPercent - startPercent
    val timeToInvoke = 1.seconds / iterationsCount
    lifecycleScope.launchWhenResumed {
        repeat(iterationsCount) {
            delay(timeToInvoke)
            progress = it + startPercent + 1
        }
    }
}

/**
 * Shared parser that skips JSON keys with no matching property instead of failing.
 */
val myJsonObj = Json { ignoreUnknownKeys = true }

/**
 * Counts as loaded only when the product list is both non-null and non-empty.
 */
fun CaltaliaPaywall.isFullyLoaded(): Boolean = !products.isNullOrEmpty()

fun Picasso.loadImage(filePath: String): RequestCreator = load(File(filePath))

fun View.removeFromParent() { (parent as? ViewGroup)?.removeView(this) }

/**
 * Disabled views are dimmed to half opacity.
 */
fun View.setCustomActive(isActive: Boolean) { isEnabled = isActive; alpha = if (isActive) 1f else 0.5f }
