/*
 * Singleton RestoreStatus case; as a data object, its toString prints Error.
 */
package com.telladex.aigenerator.domain.repositories

data object Error : RestoreStatus
