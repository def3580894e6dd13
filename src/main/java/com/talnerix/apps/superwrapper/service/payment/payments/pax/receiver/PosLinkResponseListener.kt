package com.talnerix.apps.superwrapper.service.payment.payments.pax.receiver

import com.pax.poslink.ProcessTransResult

/**
 * Callbacks of one PAX transaction: its result, its status changes and its errors.
 */
interface PosLinkResponseListener {
    fun onResponseReceived(posLinkTransResult: ProcessTransResult)
    fun onStatusChange(newStatus: String)
    fun onErrorReceived(error: String)
}
