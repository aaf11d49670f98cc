/*
 * Data class holding one url string, compared by value.
 */
package com.obdelin.falai

data class ImageItemAiStyle(val url: String)
