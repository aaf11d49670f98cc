/*
 * Builds event names such as PUSH_SHOWN_X for a push type named X.
 */
@file:JvmName("PushLoggingAndNavKt")

package com.telladex.aigenerator.utils.pushes

import com.telladex.aigenerator.utils.pushes.content.PushType

fun PushType.was(status: PushStatus): String = "PUSH_${status.name}_${this.name}"
