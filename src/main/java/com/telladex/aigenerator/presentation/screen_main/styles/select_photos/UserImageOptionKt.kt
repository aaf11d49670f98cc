/*
 * Flags a path as a standard avatar by a case-insensitive substring match.
 */
@file:JvmName("UserImageOptionKt")

package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

fun String.isStandardImage(): Boolean = contains("img_standard_avatar", ignoreCase = true)
