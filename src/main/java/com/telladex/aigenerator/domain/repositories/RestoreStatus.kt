/*
 * Sealed, so its cases must sit in this package and module, and `when` checks over it can be
 * exhaustive.
 */
package com.telladex.aigenerator.domain.repositories

sealed interface RestoreStatus
