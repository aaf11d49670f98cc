/*
 * Stateless success result; as a data object, its toString prints just its name.
 */
package com.telladex.aigenerator.domain.repositories

data object SuccessPurchase : PurchaseStatus
