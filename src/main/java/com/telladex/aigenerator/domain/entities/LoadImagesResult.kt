/*
 * Pairs a loaded Bitmap with the isNsfw flag reported alongside it.
 */
package com.telladex.aigenerator.domain.entities

import android.graphics.Bitmap

data class LoadImagesResult(val bitmap: Bitmap, val isNsfw: Boolean)
