package com.talnerix.apps.superwrapper.controller

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.request
import com.talnerix.apps.superwrapper.service.payment.PaymentService
import com.talnerix.apps.superwrapper.service.printing.PrintingService
import com.talnerix.apps.superwrapper.service.scanning.ScanningService
import com.talnerix.apps.superwrapper.service.webinterface.PosJavaScriptInterface
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment

import org.json.JSONObject

/**
 * Routes each message from the POS page to the service its type names and posts the answer back.
 * The Context is the activity, which shows the settings dialog.
 */
class PosWrapperController(
    private val context: Context,
    private val goSdkWrapper: GoSdkWrapper,
    private val paymentService: PaymentService,
    private val printingService: PrintingService,
    private val scanningService: ScanningService,
    private val webViewWrapper: WebViewWrapper
) : PosJavaScriptInterface.ResponseListener {

    /**
     * Runs the services' start hooks and tags the client code for Sentry when one is saved.
     */
    fun onInit(clientCode: String) {
        if (clientCode.isNotEmpty()) goSdkWrapper.sentrySetTag("clientCode", clientCode)
        paymentService.onInit()
        printingService.onInit()
        scanningService.onInit()
    }

    fun onFinish() {
        paymentService.onFinish()
        printingService.onFinish()
        scanningService.onFinish()
        goSdkWrapper.sentryFlush()
    }

    override fun onPosMessage(message: String) {
        val msgType = PosToWrapperMessageType.valueFrom(JSONObject(message).optString("type"))
        // Types the wrapper does not know go to the Go SDK unchanged.
        val response = when {
            msgType == null -> goSdkWrapper.request(message)
            msgType == PosToWrapperMessageType.GENERAL_PRESS_BUTTON -> processButton(message, msgType)
            msgType.value.startsWith("payment:") -> paymentService.processPayment(message, msgType)
            msgType.value.startsWith("printing:") -> printingService.processPrinting(message, msgType)
            else -> goSdkWrapper.request(message)
        }
        response?.response?.takeIf { it.isNotEmpty() }?.let { webViewWrapper.postMessage(it) }
        response?.error?.takeIf { it.isNotEmpty() }?.let { webViewWrapper.postMessage(it) }
    }

    /**
     * The payload of a button press is the button's name.
     */
    private fun processButton(message: String, msgType: PosToWrapperMessageType): WrapperResponse? {
        val button = JSONObject(message).optString("payload")
        return when (button) {
            context.getString(R.string.pos_btn_settings_name) -> {
                val activity = context as AppCompatActivity
                activity.runOnUiThread {
                    SettingDialogFragment().show(activity.supportFragmentManager, SettingDialogFragment.TAG)
                }
                null
            }
            in printingService.getKnownPrintingButtons() -> printingService.processPrinting(message, msgType)
            else -> paymentService.processPayment(message, msgType)
        }
    }
}
