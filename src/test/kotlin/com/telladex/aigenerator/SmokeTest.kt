package com.telladex.aigenerator

import android.os.Looper
import com.telladex.aigenerator.presentation._common.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SmokeTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun starts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("FRAGMENTS " + activity.supportFragmentManager.fragments)
    }
}
