/*
 * Data model binding one push type to its title and description string resource ids.
 */
package com.telladex.aigenerator.utils.pushes.content

data class MessageModel(val type: PushType, val titleRes: Int, val descRes: Int)
