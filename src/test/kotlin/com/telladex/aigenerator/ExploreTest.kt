package com.telladex.aigenerator

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test

class ExploreTest : AppTest() {
    private fun clickText(root: View, text: String): Boolean {
        if (root is TextView && root.isShown && root.text.toString() == text) { root.performClick(); return true }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun walk() {
        val prev = Thread.getDefaultUncaughtExceptionHandler(); Thread.setDefaultUncaughtExceptionHandler { t, e -> System.out.println("UNCAUGHT in $t"); e.printStackTrace(System.out); prev?.uncaughtException(t, e) }
        org.robolectric.shadows.ShadowLog.stream = System.out
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) { Exception("EXIT $status").printStackTrace(); throw SecurityException("exit") }
            override fun checkPermission(perm: java.security.Permission?) {}
        })
        val a = startActivity()
        println("STEP splash " + a.currentFragment)
        check(clickText(a.window.decorView, "Let's go"))
        waitUntil { a.currentFragment?.javaClass?.simpleName != "SplashFragment" }
        println("STEP " + a.currentFragment)
        repeat(12) {
            val before = a.currentFragment
            val ok = clickText(a.window.decorView, "Continue")
            try { waitUntil(8000) { a.currentFragment !== before } } catch (e: Exception) { println("STEP stuck: $e") }
            println("STEP clicked=$ok -> " + a.currentFragment)
        }
    }
}
