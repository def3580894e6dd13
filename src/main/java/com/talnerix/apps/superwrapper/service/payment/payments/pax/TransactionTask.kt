/*
 * Runs one card transaction on a PAX terminal through the POSLink library and turns the outcome
 * into a WrapperResponse for the POS. process applies the communication settings, copies the
 * wrapper request into a POSLink PaymentRequest and waits for ProcessTrans to return. It then
 * reads the terminal's PaymentResponse and, only on an OK result for a sale, refund or void,
 * serialises a payment message into the shared response field. Errors arriving through the
 * PosLinkResponseListener callbacks write error JSON into that same field and hand it to
 * onResponseAvailableListener, and status changes pass to onStatusChangeListener.
 */
package com.talnerix.apps.superwrapper.service.payment.payments.pax

import android.content.Context
import android.util.Log

import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.PosMessageGeneric
import com.talnerix.apps.superwrapper.model.PosNotification
import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.model.enums.NotificationLevel
import com.talnerix.apps.superwrapper.model.enums.TransactionType
import com.talnerix.apps.superwrapper.model.enums.WrapperToPosMessageType
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettingController
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.payment.payments.pax.model.PaxPaymentResponse
import com.talnerix.apps.superwrapper.service.payment.payments.pax.receiver.PosLinkResponseListener
import com.talnerix.apps.superwrapper.service.payment.payments.pax.util.to
import com.pax.poslink.PaymentRequest
import com.pax.poslink.PaymentResponse
import com.pax.poslink.PosLink
import com.pax.poslink.ProcessTransResult
import com.pax.poslink.ProcessTransResult.ProcessTransResultCode
import com.pax.poslink.poslink.POSLinkCreator

import javax.inject.Inject

import kotlinx.serialization.encodeToString

class TransactionTask @Inject constructor(private val context: Context, private val settings: PaymentSettings) : PosLinkResponseListener {
    /**
     * When this is null, onErrorReceived still builds the error response but no one receives it.
     */
    var onResponseAvailableListener: OnResponseAvailableListener? = null
    var onStatusChangeListener: OnStatusChangeListener? = null

    @Inject
    lateinit var paymentSettingController: PaymentSettingController

    /**
     * Returned by process and passed to listeners; process starts each transaction with a fresh
     * one, so an earlier transaction's result is never handed on again.
     */
    var response: WrapperResponse = WrapperResponse()

    /**
     * This single request object is reused by every process call, which refills it from the
     * wrapper request before handing it to posLink.
     */
    private val poslinkPaymentRequest = PaymentRequest()
    /**
     * Replaced in each process call with the reply PosLink holds once ProcessTrans has returned.
     */
    private var poslinkPaymentResponse = PaymentResponse()
    private var resultProcessTrans = ProcessTransResult()

    /**
     * Created once per task, so cancel acts on the same PosLink that process is running a
     * transaction on.
     */
    val posLink: PosLink = POSLinkCreator.createPoslink(context)

    /**
     * Reused across transactions; handleResponseReceived refills it from the terminal reply before
     * serialising it.
     */
    private val wrapperPaymentResponse = PaxPaymentResponse()

    /**
     * The steps run in a fixed order: comm settings, a fresh response, the request copy, then
     * ProcessTrans. The terminal's reply is read only after ProcessTrans returns, so it belongs to
     * this transaction.
     */
    fun process(wrapperPaymentRequest: com.talnerix.apps.superwrapper.model.PaymentRequest, requestId: String): WrapperResponse? {
        posLink.SetCommSetting(settings.getPaxCommSetting())
        response = WrapperResponse()
        poslinkPaymentRequest.to(wrapperPaymentRequest)
        posLink.PaymentRequest = poslinkPaymentRequest
        // The transaction runs here, before its type is checked below; the returned code alone
        // decides whether a payment message is built.
        resultProcessTrans = posLink.ProcessTrans()
        poslinkPaymentResponse = posLink.PaymentResponse
        // Only OK fills the response. ERROR and TimeOut are just logged, so the returned response
        // stays empty. An unrecognised type returns null.
        when (TransactionType.valueFrom(wrapperPaymentRequest.transactionType)) {
            TransactionType.SALE -> {
                when (resultProcessTrans.Code) {
                    // For an OK result, the response body is filled from the terminal reply and
                    // labelled with the SALE value.
                    ProcessTransResultCode.OK -> handleResponseReceived(TransactionType.SALE.value, requestId)
                    ProcessTransResultCode.ERROR -> Log.d(TAG, "TransactionType.SALE  ProcessTransResultCode.ERROR Code : ${resultProcessTrans.Code} \nTransactionType.SALE ProcessTransResultCode.ERROR Msg : ${resultProcessTrans.Msg}")
                    ProcessTransResultCode.TimeOut -> Log.d(TAG, "TransactionType.SALE  ProcessTransResultCode.TimeOut Code : ${resultProcessTrans.Code} \nTransactionType.SALE ProcessTransResultCode.TimeOut Msg : ${resultProcessTrans.Msg}")
                    else -> {}
                }
                return this.response
            }

            TransactionType.REFUND -> {
                when (resultProcessTrans.Code) {
                    ProcessTransResultCode.OK -> handleResponseReceived(TransactionType.REFUND.value, requestId)
                    ProcessTransResultCode.ERROR -> Log.d(TAG, "TransactionType.RETURN ProcessTransResultCode.ERROR Code : ${resultProcessTrans.Code} \nTransactionType.RETURN ProcessTransResultCode.ERROR Msg : ${resultProcessTrans.Msg}")
                    ProcessTransResultCode.TimeOut -> Log.d(TAG, "TransactionType.RETURN ProcessTransResultCode.TimeOut Code : ${resultProcessTrans.Code} \nTransactionType.RETURN ProcessTransResultCode.TimeOut Msg : ${resultProcessTrans.Msg}")
                    else -> {}
                }
                return this.response
            }
            TransactionType.VOID -> {
                when (resultProcessTrans.Code) {
                    ProcessTransResultCode.OK -> handleResponseReceived(TransactionType.VOID.value, requestId)
                    ProcessTransResultCode.ERROR -> Log.d(TAG, "TransactionType.RETURN ProcessTransResultCode.ERROR Code : ${resultProcessTrans.Code} \nTransactionType.RETURN ProcessTransResultCode.ERROR Msg : ${resultProcessTrans.Msg}")
                    ProcessTransResultCode.TimeOut -> Log.d(TAG, "TransactionType.RETURN ProcessTransResultCode.TimeOut Code : ${resultProcessTrans.Code} \nTransactionType.RETURN ProcessTransResultCode.TimeOut Msg : ${resultProcessTrans.Msg}")
                    else -> {}
                }
                return this.response
            }

            else -> {
                // The terminal call has already run by this point; null tells the caller that the
                // type was not sale, refund or void.
                Log.e(TAG, "else Transaction Error! ")
                return null
            }
        }
    }

    /**
     * Intentionally empty; process reads ProcessTrans's result directly rather than through this
     * callback.
     */
    override fun onResponseReceived(posLinkTransResult: ProcessTransResult) {

    }

    override fun onStatusChange(newStatus: String) {
        Log.d(TAG, "@@@transaction status change, new status: $newStatus")
        // The status string is logged and then forwarded unchanged; if no listener is set, it is
        // only logged.
        this.onStatusChangeListener?.onStatusChange(newStatus)
    }

    override fun onErrorReceived(error: String) {
        // Marks the payment as failed as well as setting the error text, then passes on the shared
        // response object.
        prepareErrorResponse(error, true)
        onResponseAvailableListener?.onResponseAvailable(response)
    }

    /**
     * Builds a GENERAL_SHOW_ERROR message at ERROR level carrying msg. It goes into
     * response.error, so whatever response.response already holds is kept unless failPayment is
     * set.
     */
    private fun prepareErrorResponse(msg: String, failPayment: Boolean) {
        val json = Injector.get().jsonStable()

        response.error = json.encodeToString<PosMessageGeneric<PosNotification>>(
            PosMessageGeneric(type = WrapperToPosMessageType.GENERAL_SHOW_ERROR.value,
                payload = PosNotification(
                    msg,
                    NotificationLevel.ERROR.value,
                    true,
                    true)
            )
        )
        if (failPayment) {
            // The failure message carries an empty string payload and no request id.
            response.response = json.encodeToString<PosMessageGeneric<String>>(PosMessageGeneric(
                        type = WrapperToPosMessageType.PAYMENT_FAILED.value,
                        payload = "")
            )
        }
    }

    fun cancel() {
        // Acts on the shared posLink, so it is the transaction running inside process that
        // receives the cancel request.
        posLink.CancelTrans()
    }

    private fun handleResponseReceived(transactionType: String, requestId: String) {
        val json = Injector.get().jsonStable()

        // Map the terminal result code to the message type sent to the POS
        val messageType = if (poslinkPaymentResponse.ResultCode == "000000") {
            WrapperToPosMessageType.PAYMENT_DONE.value
        } else if (poslinkPaymentResponse.ResultCode == "100002") {
            WrapperToPosMessageType.PAYMENT_CANCELLED.value
        } else {
            WrapperToPosMessageType.PAYMENT_FAILED.value
        }
        wrapperPaymentResponse.to(poslinkPaymentResponse)

        // Set after the copy, so the value serialised is always the type passed in by process,
        // such as TransactionType.SALE.value.
        wrapperPaymentResponse.transactionType = transactionType

        // Carries requestId back together with the message type and the filled payment response.
        response.response = json.encodeToString(
            PosMessageGeneric(
                requestId,
                messageType,
                wrapperPaymentResponse)

        )
    }

    /**
     * Receives the shared response after a terminal error has been written into it.
     */
    interface OnResponseAvailableListener {
        fun onResponseAvailable(resp: WrapperResponse)
    }

    /**
     * Receives each terminal status string as it arrives.
     */
    interface OnStatusChangeListener {
        fun onStatusChange(newStatus: String)
    }

    companion object {
        private const val TAG = "TransactionTask"
    }
}
