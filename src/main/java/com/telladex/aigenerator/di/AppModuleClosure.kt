/*
 * Fills the app's Koin module: preferences helper, database, DAOs, repositories and the Firestore
 * client as singletons, the three use cases as factories, fourteen screen view models and one
 * WorkManager worker.
 */
package com.telladex.aigenerator.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module

internal object AppModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // single keeps one instance per Koin context, built on first lookup, so every dependent
        // shares it; lookups happen lazily, so the order of these registrations does not set the
        // order of construction.
        module.single(definition = AppModuleSharedPrefsHelperClosure)
        module.single(definition = AppModuleAppDBClosure)
        module.single(definition = AppModuleHistoryDaoClosure)
        module.single(definition = AppModuleGalleryDaoClosure)
        module.single(definition = AppModuleGalleryRepositoryClosure)
        module.single(definition = AppModuleHistoryRepositoryClosure)
        module.single(definition = AppModuleFileUtilsRepositoryClosure)
        module.single(definition = AppModuleAiRepositoryClosure)
        module.single(definition = AppModuleRateAppRepositoryClosure)
        module.single(definition = AppModuleAiStylesRepositoryClosure)
        module.single(definition = AppModuleSubscriptionRepositoryClosure)
        // factory builds a fresh use case on every lookup, so each view model gets its own.
        module.factory(definition = AppModuleDoRequestUseCaseClosure)
        module.factory(definition = AppModuleDeleteFromGalleryUseCaseClosure)
        module.factory(definition = AppModuleGetAllFromGalleryUseCaseClosure)
        // viewModel ties each instance to the requesting screen's ViewModelStore, so it survives
        // configuration changes and is cleared with the screen.
        module.viewModel(definition = AppModuleSplashViewModelClosure)
        module.viewModel(definition = AppModuleScreenStartsViewModelClosure)
        module.viewModel(definition = AppModuleMainViewModelClosure)
        module.viewModel(definition = AppModuleAiArtCreatorViewModelClosure)
        module.viewModel(definition = AppModuleSelectedImageViewModelClosure)
        module.viewModel(definition = AppModuleRequestLoadingViewModelClosure)
        module.viewModel(definition = AppModuleGroupsViewModelClosure)
        module.viewModel(definition = AppModuleSeeAllGroupViewModelClosure)
        module.viewModel(definition = AppModuleViewImageViewModelClosure)
        module.viewModel(definition = AppModuleSubsViewModelClosure)
        module.viewModel(definition = AppModuleHistoryViewModelClosure)
        module.viewModel(definition = AppModuleGalleryViewModelClosure)
        module.viewModel(definition = AppModuleSelectPhotosViewModelClosure)
        module.viewModel(definition = AppModuleStyleResultViewModelClosure)
        module.single(definition = AppModuleFirebaseFirestoreClosure)
        // Registers the worker so Koin's worker factory can build it with injected dependencies.
        module.worker(definition = AppModuleBackgroundPeriodicPushWorkerClosure)
    }
}
