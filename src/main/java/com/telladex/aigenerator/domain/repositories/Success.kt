/*
 * Singleton RestoreStatus case; as a data object, its toString prints Success.
 */
package com.telladex.aigenerator.domain.repositories

data object Success : RestoreStatus
