package com.talnerix.apps.superwrapper.service.payment.payments

import android.content.Context
import android.util.Log
import androidx.annotation.StringRes
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.PosMessageGeneric
import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.request
import com.talnerix.apps.superwrapper.service.payment.PaymentService
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import kotlinx.serialization.encodeToString

/**
 * Base of the providers that run on the Go SDK. onInit selects the provider's integration in the
 * SDK and pushes the payment settings; every message goes to the SDK unchanged.
 */
abstract class GoSdkPaymentService(
    protected val context: Context,
    protected val settings: PaymentSettings,
    protected val goSdkWrapper: GoSdkWrapper,
    @param:StringRes private val integrationName: Int
) : PaymentService {

    override fun onInit() {
        super.onInit()
        setProvider(context.getString(integrationName))
    }

    /**
     * Name is the integration name handed to the Go SDK. The settings are pushed right after, so
     * the SDK never runs the new integration with an older provider's config.
     */
    override fun setProvider(name: String) {
        goSdkWrapper.setPaymentService(name)
        updateConfiguration()
    }

    override fun processPayment(request: String, msgType: PosToWrapperMessageType): WrapperResponse? {
        return goSdkWrapper.request(request)
    }

    override fun updateConfiguration() {
        val json = Injector.get().jsonIgnoreUnknownKeys()
        // The reply is only logged, so a rejected config never reaches the caller.
        val response = goSdkWrapper.request(json.encodeToString(PosMessageGeneric(type = PosToWrapperMessageType.PAYMENT_CONFIG_SET_CONFIG.value,
            payload = json.parseToJsonElement(settings.json.toString()))))
        Log.i("PaymentService", "update go sdk configuration - [response]: ${response.response}")
        Log.i("PaymentService", "update go sdk configuration - [error]: ${response.error}")
    }
}
