package com.talnerix.apps.superwrapper.service.payment.payments.pax.util

import com.talnerix.apps.superwrapper.model.PaymentRequest
import com.talnerix.apps.superwrapper.model.enums.TransactionType
import com.talnerix.apps.superwrapper.service.payment.payments.pax.model.PaxPaymentResponse
import com.pax.poslink.PaymentResponse

/**
 * Copies the app's request into POSLink's. A refund is POSLink's RETURN; an unknown type is passed
 * on upper-cased.
 */
fun com.pax.poslink.PaymentRequest.to(request: PaymentRequest) {
    TransType = when (TransactionType.valueFrom(request.transactionType)) {
        TransactionType.SALE -> "SALE"
        TransactionType.REFUND -> "RETURN"
        TransactionType.VOID -> "VOID"
        null -> request.transactionType.uppercase()
    }
    Amount = request.amount
    ECRRefNum = request.refNum
    OrigRefNum = request.origRefNum
}

/**
 * Copies the terminal fields of POSLink's response; null fields become "".
 */
fun PaxPaymentResponse.to(response: PaymentResponse) {
    resultCode = response.ResultCode ?: ""
    resultTxt = response.ResultTxt ?: ""
    authCode = response.AuthCode ?: ""
    approvedAmount = response.ApprovedAmount ?: ""
    refNum = response.RefNum ?: ""
}
