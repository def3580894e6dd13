package com.talnerix.apps.superwrapper.service.payment.payments.pax

import android.content.Context
import android.util.Log
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.PaymentRequest
import com.talnerix.apps.superwrapper.model.PosMessageGeneric
import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.model.enums.WrapperToPosMessageType
import com.talnerix.apps.superwrapper.service.PosMessagesProducer
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.payment.payments.GoSdkPaymentService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * PAX terminal driven by the app through POSLink. A payment runs in the background on its own
 * TransactionTask and its outcome reaches the page through PosMessagesProducer; the Go SDK still
 * gets the config and answers every other message (the testConnection button among them).
 */
class PaxPaymentService @Inject constructor(
    context: Context,
    settings: PaymentSettings,
    goSdkWrapper: GoSdkWrapper,
    private val posMessagesProducer: PosMessagesProducer
) : GoSdkPaymentService(context, settings, goSdkWrapper, R.string.payment_integration_name_pax) {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The task of the latest payment:start; payment:cancel aborts this one.
     */
    private var transactionTask: TransactionTask? = null

    override fun processPayment(request: String, msgType: PosToWrapperMessageType): WrapperResponse? {
        return when (msgType) {
            PosToWrapperMessageType.PAYMENT_START -> {
                startTransaction(request)
                null
            }
            PosToWrapperMessageType.PAYMENT_CANCEL -> {
                transactionTask?.cancel()
                null
            }
            else -> super.processPayment(request, msgType)
        }
    }

    /**
     * Returns at once; the page hears of the transaction through payment:statusChanged and then
     * payment:done, payment:cancelled or payment:failed. A malformed request throws here.
     */
    private fun startTransaction(request: String) {
        val message = Injector.get().jsonIgnoreUnknownKeys().decodeFromString<PosMessageGeneric<PaymentRequest>>(request)
        val paymentRequest = requireNotNull(message.payload) { "payment:start without a payload" }
        val requestId = message.id ?: ""

        val task = Injector.get().transactionTask()
        task.onStatusChangeListener = object : TransactionTask.OnStatusChangeListener {
            override fun onStatusChange(newStatus: String) = postStatus(requestId, newStatus)
        }
        task.onResponseAvailableListener = object : TransactionTask.OnResponseAvailableListener {
            override fun onResponseAvailable(resp: WrapperResponse) = postResponse(resp)
        }
        transactionTask = task

        scope.launch {
            task.onStatusChange(STATUS_PROCESSING)
            val response = task.process(paymentRequest, requestId)
            when {
                response == null -> task.onErrorReceived("Unknown transaction type: ${paymentRequest.transactionType}")
                // Only a result the terminal sent back fills the response.
                response.response == null -> task.onErrorReceived(
                    "No answer from the PAX terminal at ${settings.deviceIPOrHost}:${settings.devicePort}")
                else -> postResponse(response)
            }
        }
    }

    private fun postStatus(requestId: String, newStatus: String) {
        val json = Injector.get().jsonStable()
        posMessagesProducer.sendMessage(json.encodeToString(
            PosMessageGeneric(requestId, WrapperToPosMessageType.PAYMENT_STATUS_CHANGED.value, newStatus)))
    }

    private fun postResponse(resp: WrapperResponse) {
        Log.d(TAG, "transaction response: ${resp.response} error: ${resp.error}")
        resp.error?.takeIf { it.isNotEmpty() }?.let { posMessagesProducer.sendMessage(it) }
        resp.response?.takeIf { it.isNotEmpty() }?.let { posMessagesProducer.sendMessage(it) }
    }

    companion object {
        private const val TAG = "PaxPaymentService"
        const val STATUS_PROCESSING = "processing"
    }
}
