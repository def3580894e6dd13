package com.talnerix.apps.superwrapper.service.printing.printers.epson

import android.content.Context
import android.util.Log
import com.epson.epos2.Epos2Exception
import com.epson.epos2.printer.Printer
import com.starmicronics.starioextension.StarIoExt
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.model.PosMessageGeneric
import com.talnerix.apps.superwrapper.model.PosNotification
import com.talnerix.apps.superwrapper.model.enums.NotificationLevel
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.model.enums.WrapperToPosMessageType
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.printing.printers.drawerCommands
import com.talnerix.apps.superwrapper.service.printing.printers.patchScriptConfig
import com.talnerix.apps.superwrapper.service.printing.printers.receiptCommands
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import javax.inject.Inject
import kotlinx.serialization.encodeToString

/**
 * Epson printer over the ePOS2 SDK. Epson printers take ESC/POS, so jobs are built with the Star
 * command builder in EscPos emulation and handed to the SDK printer as raw commands. The
 * connection to the stored target stays open between jobs until finalizeObject.
 */
class EpsonPrintNativeImpl @Inject constructor(
    private val context: Context,
    private val setting: PrinterSettings,
    private val webViewWrapper: WebViewWrapper
) : ConfigurableEpsonPrintNative {

    companion object {
        const val TAG = "EpsonPrintNativeImpl"
        const val ITEM_PREFIX = "Epson - "
    }

    private var mPrinter: Printer? = null
    private var connectedTarget: String? = null

    @Synchronized
    fun initializeObject(): Boolean {
        return try {
            mPrinter = Printer(Printer.TM_T88, Printer.MODEL_ANK, context)
            true
        } catch (e: Epos2Exception) {
            Log.e(TAG, "creating the printer failed: ${e.errorStatus}")
            false
        }
    }

    @Synchronized
    override fun finalizeObject() {
        val printer = mPrinter ?: return
        if (connectedTarget != null) {
            try {
                printer.disconnect()
            } catch (e: Epos2Exception) {
                Log.e(TAG, "disconnecting failed: ${e.errorStatus}")
            }
        }
        printer.clearCommandBuffer()
        connectedTarget = null
        mPrinter = null
    }

    /**
     * Connects to target, dropping any connection to another target first. False when the printer
     * cannot be reached.
     */
    @Synchronized
    fun connectPrinter(target: String): Boolean {
        return try {
            connect(target)
            true
        } catch (e: Epos2Exception) {
            Log.e(TAG, "connecting to $target failed: ${e.errorStatus}")
            false
        }
    }

    /**
     * Splits a list item "Epson - <target>|<device name>" into [target, device name].
     */
    fun getTarget(selected: String): Array<Any?> {
        val parts = selected.removePrefix(ITEM_PREFIX).split("|", limit = 2)
        return arrayOf(parts[0], parts.getOrElse(1) { "" })
    }

    /**
     * Stores the chosen printer: target is element 0 of getTarget's array, the device name
     * element 1.
     */
    fun updateEpsonLocalConfiguration(target: Array<Any?>) {
        setting.targetEpson = target[0] as String
        setting.portName = target[0] as String
        setting.modelName = target.getOrNull(1) as? String ?: ""
    }

    override fun printText(text: String) {
        send(receiptCommands(StarIoExt.Emulation.EscPos, text))
    }

    override fun getPatchScriptConfig(): PatchScriptConfig {
        return setting.patchScriptConfig(StarIoExt.Emulation.EscPos.name)
    }

    /**
     * A failure is shown on the POS page, since the caller answers the POS with nothing.
     */
    override fun handleThroughStarSdk(payload: String, msgType: PosToWrapperMessageType) {
        if (msgType != PosToWrapperMessageType.PRINTING_OPEN_CASH_DRAWER) {
            return
        }
        try {
            send(drawerCommands(StarIoExt.Emulation.EscPos))
        } catch (e: Epos2Exception) {
            Log.e(TAG, "opening the cash drawer failed: ${e.errorStatus}")
            val json = Injector.get().jsonIgnoreUnknownKeysSkipDefaults()
            webViewWrapper.postMessage(
                json.encodeToString(
                    PosMessageGeneric(
                        type = WrapperToPosMessageType.GENERAL_SHOW_ERROR.value,
                        payload = PosNotification("Cash drawer: Epson error ${e.errorStatus}", NotificationLevel.ERROR.value)
                    )
                )
            )
        }
    }

    @Synchronized
    private fun connect(target: String) {
        if (mPrinter == null && !initializeObject()) {
            throw Epos2Exception(Epos2Exception.ERR_FAILURE)
        }
        val printer = mPrinter!!
        if (connectedTarget == target) {
            return
        }
        if (connectedTarget != null) {
            printer.disconnect()
            connectedTarget = null
        }
        printer.connect(target, Printer.PARAM_DEFAULT)
        connectedTarget = target
    }

    /**
     * A failed send drops the connection, so the next job connects again.
     */
    @Synchronized
    private fun send(commands: ByteArray) {
        connect(setting.targetEpson)
        val printer = mPrinter!!
        try {
            printer.addCommand(commands)
            printer.sendData(Printer.PARAM_DEFAULT)
        } catch (e: Epos2Exception) {
            finalizeObject()
            throw e
        } finally {
            mPrinter?.clearCommandBuffer()
        }
    }
}
