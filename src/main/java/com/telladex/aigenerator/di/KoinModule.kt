/*
 * Exposes appModule, built by passing AppModuleClosure to Koin's module() as its declaration
 * block.
 */
package com.telladex.aigenerator.di

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module(moduleDeclaration = AppModuleClosure)
