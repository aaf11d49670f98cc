/*
 * A singleton data object case of RestoreStatus with no fields.
 */
package com.telladex.aigenerator.domain.repositories

data object RestoreStarted : RestoreStatus
