/*
 * Formats byte counts as MB or GB strings in the default locale, and sums file lengths into one
 * such string.
 */
package com.telladex.aigenerator.utils.ext

import java.io.File

fun Long.bytesToMbString(symbolsAfterDot: Int = 2): String {
    val mb = this/1024f/1024f
    val formatString = "%.${symbolsAfterDot}f"
    // 1536 MB prints as "1.50 GB".
    return if (mb < 1000) String.format(formatString, mb) + " MB"
    else String.format(formatString, mb/1024) + " GB"
}

fun List<File>.totalSize(): String {
    var sumLength = 0L
    this.forEach {
        sumLength += it.length()
    }
    return sumLength.bytesToMbString()
}
