/*
 * Enumerates the seven push message kinds, and PUSHES defines exactly one message for each.
 */
package com.telladex.aigenerator.utils.pushes.content

enum class PushType {
    REG_1, REG_2, REG_3, REG_4, REG_5, REG_6, REG_7
}
