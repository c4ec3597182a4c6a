/*
 * An in-app purchase event with its amount and currency.
 */
package app.purchase

import java.util.Currency

data class InAppPurchase(val eventName: String, val amount: Double, val currency: Currency)
