/*
 * Resolves the AppDB database from the scope and returns its GalleryDao, so the DAO uses whichever
 * database instance Koin provides.
 */
package com.telladex.aigenerator.di

import com.telladex.aigenerator.data.db.AppDB
import com.telladex.aigenerator.data.db.dao.GalleryDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleGalleryDaoClosure : Function2<Scope, ParametersHolder, GalleryDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GalleryDao = scope.get<AppDB>().galleryDao()
}
