/*
 * Push stages that PushType.was puts into event names, such as SHOWN.
 */
package com.telladex.aigenerator.utils.pushes

enum class PushStatus { SHOWN, CLICK }
