/*
 * Room database holding gallery images and prompt history at schema version 10, with one DAO per
 * table. The two migrations each add one column to the gallery table, moving a version 8 file to 9
 * and a version 9 file to 10.
 */
package com.telladex.aigenerator.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telladex.aigenerator.data.db.dao.GalleryDao
import com.telladex.aigenerator.data.db.dao.HistoryDao
import com.telladex.aigenerator.data.db.entities.HistoryPromptEntity
import com.telladex.aigenerator.data.db.entities.ImageDataEntity

@Database(entities = [ImageDataEntity::class, HistoryPromptEntity::class], version = 10, exportSchema = false)
abstract class AppDB : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun galleryDao(): GalleryDao

    companion object {
        // Gallery rows keep the request they were generated from
        val migration8to9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE ImageDataEntity ADD COLUMN aiRequestJson TEXT")
            }
        }

        val migration9to10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite adds a NOT NULL column only when it has a default, so rows already stored
                // take 0 here.
                db.execSQL("ALTER TABLE ImageDataEntity ADD COLUMN isLoading INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
