/*
 * A singleton data object case of PurchaseStatus with no fields.
 */
package com.telladex.aigenerator.domain.repositories

data object PurchaseStarted : PurchaseStatus
