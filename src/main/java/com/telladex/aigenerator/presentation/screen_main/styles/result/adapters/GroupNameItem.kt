/*
 * Pairs a group's label with whether the list draws it as selected.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result.adapters

data class GroupNameItem(
    val name: String,
    val selected: Boolean
)
