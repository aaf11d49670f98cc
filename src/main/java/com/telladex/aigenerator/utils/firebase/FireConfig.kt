package com.telladex.aigenerator.utils.firebase

import android.util.Log

fun logConfig(string: String) {
    Log.i("tag_config", string)
}
