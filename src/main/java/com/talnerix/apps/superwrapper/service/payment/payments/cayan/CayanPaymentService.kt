package com.talnerix.apps.superwrapper.service.payment.payments.cayan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.payment.payments.GoSdkPaymentService
import com.talnerix.apps.superwrapper.service.payment.payments.cayan.receiver.GeniusReceiver
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import javax.inject.Inject

/**
 * Cayan (Genius) payments through the Go SDK. From onInit until onFinish, the shared Genius
 * receiver is registered, so the device's broadcasts reach the page.
 */
class CayanPaymentService @Inject constructor(
    context: Context,
    webViewWrapper: WebViewWrapper,
    settings: PaymentSettings,
    goSdkWrapper: GoSdkWrapper,
    private val receiver: BroadcastReceiver
) : GoSdkPaymentService(context, settings, goSdkWrapper, R.string.payment_integration_name_cayan) {

    private var receiverRegistered = false

    override fun onInit() {
        super.onInit()
        val filter = IntentFilter(GeniusReceiver.ACTION_GENIUS_MESSAGE)
        // The broadcasts come from the Genius app, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        receiverRegistered = true
    }

    override fun onFinish() {
        super.onFinish()
        if (receiverRegistered) {
            context.unregisterReceiver(receiver)
            receiverRegistered = false
        }
    }
}
