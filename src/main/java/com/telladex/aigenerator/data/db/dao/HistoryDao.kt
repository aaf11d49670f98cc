package com.telladex.aigenerator.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telladex.aigenerator.data.db.entities.HistoryPromptEntity

@Dao
interface HistoryDao {
    @Query("SELECT * FROM HistoryPromptEntity ORDER BY rowid")
    suspend fun prompts(): List<HistoryPromptEntity>

    // A prompt used again moves to the end: it is the most recent one
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: HistoryPromptEntity)

    @Query("DELETE FROM HistoryPromptEntity")
    suspend fun deleteAll()
}
