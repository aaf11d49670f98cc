/*
 * Pairs one image URL with a flag marking it as NSFW.
 */
package com.obdelin.falai

data class ImageItemAiArt(val url: String, val isNsfw: Boolean)
