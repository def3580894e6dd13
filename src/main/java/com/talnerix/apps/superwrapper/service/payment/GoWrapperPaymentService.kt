/*
 * Routes POS payment messages to a provider service picked by name, while answering the
 * payment-config field request itself. The constructor picks the provider from PaymentSettings,
 * and falls back to the external integration when none is stored. setProvider fetches the matching
 * service from the Injector and calls its onInit. processPayment, onFinish and updateConfiguration
 * then forward to that service. processFields builds a settings screen that postUIComponentsToWeb
 * sends through the web view.
 */
package com.talnerix.apps.superwrapper.service.payment

import android.content.Context
import android.util.Log

import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.PosMessageGeneric
import com.talnerix.apps.superwrapper.model.PosWebUIComponentLIst
import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.model.enums.WrapperToPosMessageType
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper

import javax.inject.Inject

import kotlinx.serialization.encodeToString

class GoWrapperPaymentService @Inject constructor(
    private val context: Context,
    private val webViewWrapper: WebViewWrapper,
    private val paymentSettings: PaymentSettings
) :  PaymentService{

    /**
     * Set only by setProvider; a forwarding call made before a recognised name was set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentNative: PaymentService

    private val TAG = "GoWrapperPaymentService"

    init {
        Log.d(TAG,"On Init \n: paymentSettings: ${paymentSettings.json} \n paymentProvider: ${paymentSettings.paymentProvider}")

        if (paymentSettings.paymentProvider.isEmpty()) {
            setProvider(context.getString(R.string.payment_integration_name_external))
        } else {
            setProvider(paymentSettings.paymentProvider)
        }
    }

    override fun onInit() {
        super.onInit()
    }
    /**
     * The name is compared with the four integration names in string resources. A name matching
     * none of them leaves paymentNative as it was, with no error.
     */
    override fun setProvider(name: String) {
        if (name == context.getString(R.string.payment_integration_name_external)) {
            paymentNative = Injector.get().externalPaymentService()
            paymentNative.onInit()
        } else if (name == context.getString(R.string.payment_integration_name_swedbank)) {
            paymentNative = Injector.get().swedBankPaymentService()
            paymentNative.onInit()
        } else if (name == context.getString(R.string.payment_integration_name_cayan)) {
            paymentNative = Injector.get().cayanPaymentService()
            paymentNative.onInit()
        } else if (name == context.getString(R.string.payment_integration_name_pax)) {
            paymentNative = Injector.get().paxPaymentService()
            paymentNative.onInit()
        }
    }

    override fun processPayment(request: String, msgType: PosToWrapperMessageType): WrapperResponse? {
        // Stays null for both config message types, so the caller gets no response for them; any
        // other type returns whatever the provider answers.
        var response: WrapperResponse? = null
         when (msgType) {
            PosToWrapperMessageType.PAYMENT_CONFIG_GET_FIELDS -> {
                // The field list goes out as a separate web message rather than as the return
                // value.
                processFields()
            }
            PosToWrapperMessageType.PAYMENT_CONFIG_SET_CONFIG -> {
            }

             else -> {
                 response = paymentNative.processPayment(request, msgType)
             }
        }

        return response

    }

    // config
    private fun processFields() {
        // Builds a header, a blank line and a button, in that order, from string resources.
        val headerPayment = context.getString(R.string.pos_settings_header)
        val btnText = context.getString(R.string.pos_btn_settings_name)
        val btnTitle = context.getString(R.string.pos_btn_settings_title)
        postUIComponentsToWeb(
            PosWebUIComponentLIst.Builder()
                .appendHeader("settingsHeader", headerPayment)
                .appendEmptyLine()
                .appendButton(btnText, btnTitle)
                .build()
        )
    }

    private fun postUIComponentsToWeb(componentList: PosWebUIComponentLIst) {
        val json = Injector.get().jsonIgnoreUnknownKeysSkipDefaults()
        // The component list becomes the payload of a PAYMENT_CONFIG_SET_FIELDS message, which is
        // encoded with the injector's JSON instance and posted to the web view.
        webViewWrapper.postMessage(
            json.encodeToString(
                PosMessageGeneric(
                    type = WrapperToPosMessageType.PAYMENT_CONFIG_SET_FIELDS.value,
                    payload = componentList
                )
            )
        )
    }

    override fun onFinish() {
        // The base hook runs before the provider's own onFinish.
        super.onFinish()
        paymentNative.onFinish()
    }

    override fun updateConfiguration() {
        paymentNative.updateConfiguration()
    }
}
