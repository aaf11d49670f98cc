/*
 * Shrinks a bitmap to fit inside reqWidth by reqHeight, keeping its aspect ratio and never
 * enlarging it.
 */
package com.telladex.aigenerator.utils.ext

import android.graphics.Bitmap

 /**
  * reqWidth and reqHeight must be positive, since both are used as divisors.
  */
 fun getScaledBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    var finalWidth = reqWidth
    var finalHeight = height
    var widthRatio = 0
    if (width > reqWidth) {
        widthRatio = width / reqWidth
    }
    if (width > reqWidth && widthRatio > 0) {
        finalHeight = height * reqWidth / width
    } else {
        finalWidth = width
    }
    var heightRatio = 0
    if (finalHeight > reqHeight) {
        heightRatio = height / reqHeight
    }
    // Using the original dimensions keeps the ratio: 2000x1000 into 1000x400 first gives 1000x500,
    // then 800x400.
    if (finalHeight > reqHeight && heightRatio > 0) {
        finalWidth = width * reqHeight / height
        finalHeight = reqHeight
    }
    return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
}
