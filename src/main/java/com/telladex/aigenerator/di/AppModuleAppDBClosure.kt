/*
 * Builds the Room database AppDB, stored under the name room_db, and registers the schema
 * migrations it knows.
 */
package com.telladex.aigenerator.di

import androidx.room.Room
import com.telladex.aigenerator.data.db.AppDB
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleAppDBClosure :
    Function2<
        Scope,
        ParametersHolder,
        AppDB,
        > {
    /**
     * Room picks the registered migrations that lead from the stored version to AppDB's declared
     * version and applies them in order, for example 8 to 9 and then 9 to 10. A gap in that path
     * makes opening fail. allowMainThreadQueries lifts Room's main-thread check.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AppDB = Room
        .databaseBuilder(scope.androidContext(), AppDB::class.java, "room_db")
        .addMigrations(AppDB.migration8to9)
        .addMigrations(AppDB.migration9to10)
        .allowMainThreadQueries()
        .build()
}
