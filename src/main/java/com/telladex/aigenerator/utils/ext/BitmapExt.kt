package com.telladex.aigenerator.utils.ext

import android.graphics.Bitmap

 fun getScaledBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    var finalWidth = reqWidth
    var finalHeight = height
    val reqHeightChecked = reqHeight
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
        heightRatio = height / reqHeightChecked
    }
    if (finalHeight > reqHeight && heightRatio > 0) {
        finalWidth = width * reqHeight / height
        finalHeight = reqHeight
    } else {
        finalHeight = finalHeight
    }
    return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
}
