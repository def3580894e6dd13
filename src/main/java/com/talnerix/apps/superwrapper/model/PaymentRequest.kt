package com.talnerix.apps.superwrapper.model

import kotlinx.serialization.Serializable

/**
 * Payload of payment:start for a terminal driven by the app. transactionType is a TransactionType
 * value; amount is in cents ("1250" is 12.50); origRefNum names the earlier transaction of a void.
 */
@Serializable
data class PaymentRequest(
    val transactionType: String,
    val amount: String = "",
    val refNum: String = "",
    val origRefNum: String = ""
)
