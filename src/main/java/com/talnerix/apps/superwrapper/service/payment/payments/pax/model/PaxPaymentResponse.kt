package com.talnerix.apps.superwrapper.service.payment.payments.pax.model

import kotlinx.serialization.Serializable

/**
 * The terminal's answer as the page receives it in the payload of payment:done, payment:cancelled
 * or payment:failed.
 */
@Serializable
data class PaxPaymentResponse(
    var transactionType: String = "",
    var resultCode: String = "",
    var resultTxt: String = "",
    var authCode: String = "",
    var approvedAmount: String = "",
    var refNum: String = ""
)
