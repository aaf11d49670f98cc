/*
 * Holds a list of prompt strings as a single value.
 */
package com.telladex.aigenerator.domain.entities

data class PromptHistory(val prompts: List<String>)
