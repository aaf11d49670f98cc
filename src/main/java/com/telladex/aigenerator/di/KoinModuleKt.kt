package com.telladex.aigenerator.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun getAppModule(): Module = module(moduleDeclaration = KoinModuleAppModuleClosure)
