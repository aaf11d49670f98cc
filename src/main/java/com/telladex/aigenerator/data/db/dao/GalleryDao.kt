/*
 * Room DAO that reads every ImageDataEntity row in rowid order, inserts or replaces rows by
 * filePath, and deletes one by path.
 */
package com.telladex.aigenerator.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telladex.aigenerator.data.db.entities.ImageDataEntity

@Dao
interface GalleryDao {
    @Query("SELECT * FROM ImageDataEntity ORDER BY rowid")
    suspend fun getAll(): List<ImageDataEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ImageDataEntity)

    /**
     * Deleting an unknown path removes nothing.
     */
    @Query("DELETE FROM ImageDataEntity WHERE filePath = :filePath")
    suspend fun deleteByFilePath(filePath: String)
}
