/*
 * Names of total events; show logs PUSH_SHOWN_TOTAL after posting each notification.
 */
package com.telladex.aigenerator.utils.pushes

enum class PushEvent {
    PUSH_CLICK_TOTAL,
    PUSH_SHOWN_TOTAL,
}
