package com.talnerix.apps.superwrapper.service.payment

import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType

/**
 * Payment backend contract. onInit and onFinish are optional no-op hooks.
 */
interface PaymentService {
    fun processPayment(request: String, msgType: PosToWrapperMessageType): WrapperResponse?
    fun setProvider(name: String)
    fun updateConfiguration()
    fun onInit() {}
    fun onFinish() {}
}
