/*
 * Room entity for one image row, keyed by filePath; aiRequestJson may be null.
 */
package com.telladex.aigenerator.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ImageDataEntity(
    @PrimaryKey val filePath: String,
    val aiRequestJson: String?,
    val isLoading: Boolean,
)
