/*
 * Context-receiver shorthands that pass this context to the two-argument showToast overloads.
 */
package com.telladex.aigenerator.utils.ext

import android.content.Context

fun Context.showToast(str: String) = showToast(this, str)

fun Context.showToast(strRes: Int) = showToast(this, strRes)
