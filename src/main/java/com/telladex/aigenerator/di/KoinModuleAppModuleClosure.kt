package com.telladex.aigenerator.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module

internal object KoinModuleAppModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single(definition = KoinModuleAppModuleClosure1x1)
        module.single(definition = KoinModuleAppModuleClosure1x2)
        module.single(definition = KoinModuleAppModuleClosure1x3)
        module.single(definition = KoinModuleAppModuleClosure1x4)
        module.single(definition = KoinModuleAppModuleClosure1x5)
        module.single(definition = KoinModuleAppModuleClosure1x6)
        module.single(definition = KoinModuleAppModuleClosure1x7)
        module.single(definition = KoinModuleAppModuleClosure1x8)
        module.single(definition = KoinModuleAppModuleClosure1x9)
        module.single(definition = KoinModuleAppModuleClosure1x10)
        module.single(definition = KoinModuleAppModuleClosure1x11)
        module.factory(definition = KoinModuleAppModuleClosure1x12)
        module.factory(definition = KoinModuleAppModuleClosure1x13)
        module.factory(definition = KoinModuleAppModuleClosure1x14)
        module.viewModel(definition = KoinModuleAppModuleClosure1x15)
        module.viewModel(definition = KoinModuleAppModuleClosure1x16)
        module.viewModel(definition = KoinModuleAppModuleClosure1x17)
        module.viewModel(definition = KoinModuleAppModuleClosure1x18)
        module.viewModel(definition = KoinModuleAppModuleClosure1x19)
        module.viewModel(definition = KoinModuleAppModuleClosure1x20)
        module.viewModel(definition = KoinModuleAppModuleClosure1x21)
        module.viewModel(definition = KoinModuleAppModuleClosure1x22)
        module.viewModel(definition = KoinModuleAppModuleClosure1x23)
        module.viewModel(definition = KoinModuleAppModuleClosure1x24)
        module.viewModel(definition = KoinModuleAppModuleClosure1x25)
        module.viewModel(definition = KoinModuleAppModuleClosure1x26)
        module.viewModel(definition = KoinModuleAppModuleClosure1x27)
        module.viewModel(definition = KoinModuleAppModuleClosure1x28)
        module.single(definition = KoinModuleAppModuleClosure1x29)
        module.worker(definition = KoinModuleAppModuleClosure1x30)
    }
}
