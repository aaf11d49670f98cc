/*
 * Holds a fixed list of seven notification messages, each pairing one PushType constant with the
 * string resource ids for its title and body text.
 */
package com.telladex.aigenerator.utils.pushes.content

import com.telladex.aigenerator.R

/**
 * Entries follow enum order one to one. PUSHES is a top-level mutable ArrayList, so any addition
 * or removal is seen by every caller.
 */
val PUSHES = arrayListOf(
    MessageModel(PushType.REG_1, R.string.notification_1_title, R.string.notification_1_desc),
    MessageModel(PushType.REG_2, R.string.notification_2_title, R.string.notification_2_desc),
    MessageModel(PushType.REG_3, R.string.notification_3_title, R.string.notification_3_desc),
    MessageModel(PushType.REG_4, R.string.notification_4_title, R.string.notification_4_desc),
    MessageModel(PushType.REG_5, R.string.notification_5_title, R.string.notification_5_desc),
    MessageModel(PushType.REG_6, R.string.notification_6_title, R.string.notification_6_desc),
    MessageModel(PushType.REG_7, R.string.notification_7_title, R.string.notification_7_desc)
)
