/*
 * Room entity keyed by its prompt text, so each prompt is stored once.
 */
package com.telladex.aigenerator.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HistoryPromptEntity(@PrimaryKey val prompt: String)
