/*
 * Drives a Star printer, building receipt and cash drawer bytes for the emulation named in the
 * stored settings. The port field is shared by connectPrinter, disconnectPrinter and send, which
 * are all synchronized on the instance, so a job never runs while the port is being swapped. send
 * writes to that port when one is open. Otherwise StarCommunication opens the stored port for the
 * single job and releases it again. getTestPageRequest only builds a request string and prints
 * nothing itself.
 */
package com.talnerix.apps.superwrapper.service.printing.printers.star

import android.content.Context
import android.util.Log
import com.starmicronics.stario.StarIOPort
import com.starmicronics.stario.StarIOPortException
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add

/**
 * Star printer over the Star SDK. Commands are built for the stored emulation and written to the
 * port opened by connectPrinter; with no open port, each job opens the stored port name for
 * itself.
 */
class StarPrintNativeImpl @Inject constructor(
    private val context: Context,
    private val webViewWrapper: WebViewWrapper,
    private val setting: PrinterSettings
) : ConfigurableStarPrintNative {

    companion object {
        const val TAG = "StarPrintNativeImpl"
    }

    /**
     * Null means no open port; a failed connectPrinter leaves the previous value in place.
     */
    private var port: StarIOPort? = null

    /**
     * Resolved from the injector on first use, not in the constructor.
     */
    private val starCommunication: StarCommunication by lazy { Injector.get().starCommunication() }

    /**
     * An unreachable printer is logged, not thrown, so the app still starts; jobs then open the
     * stored port themselves.
     */
    @Synchronized
    override fun connectPrinter(model: StarPrinters.PrinterModel, port: String, portSettings: String) {
        try {
            // The parameter shadows the field, hence this.port.
            this.port = StarIOPort.getPort(port, portSettings, StarCommunication.PORT_TIMEOUT_MS, context)
            Log.i(TAG, "connected ${model.name} on $port")
        } catch (e: StarIOPortException) {
            Log.e(TAG, "connecting ${model.name} on $port failed: ${e.message}")
        }
    }

    @Synchronized
    override fun disconnectPrinter() {
        val open = port ?: return
        // Cleared before the release, so even when releasing fails, send falls back to opening the
        // stored port for each job.
        port = null
        try {
            StarIOPort.releasePort(open)
        } catch (e: StarIOPortException) {
            Log.e(TAG, "releasing ${open.portName} failed: ${e.message}")
        }
    }

    override fun printText(text: String) {
        // valueOf needs the exact enum constant name, such as "StarPRNT"; any other stored value
        // throws IllegalArgumentException, which reaches the caller.
        send(receiptCommands(StarIoExt.Emulation.valueOf(setting.emulation), text))
    }

    override fun getTestPageRequest(): String {
        val json = Injector.get().jsonIgnoreUnknownKeys()
        // The payload is {"lines": [...]} with five strings; brand "Star" and model "mPOP" give
        // the line "Printer: Star mPOP".
        val payload = buildJsonObject {
            putJsonArray("lines") {
                add("*** TEST PAGE ***")
                add("Printer: ${setting.printerBrand} ${setting.modelName}")
                add("Port: ${setting.portName}")
                add("Characters per line: ${setting.charactersPerLine}")
                add("Printing works.")
            }
        }
        return json.encodeToString(
            PosMessageGeneric(type = PosToWrapperMessageType.PRINTING_RECEIPT_PATCH_SCRIPT.value, payload = payload)
        )
    }

    override fun getPatchScriptConfig(): PatchScriptConfig {
        // The stored emulation name is passed as it is, unlike the fixed EscPos of the other
        // printers.
        return setting.patchScriptConfig(setting.emulation)
    }

    /**
     * A failure is shown on the POS page, since the caller answers the POS with nothing.
     */
    override fun handleThroughStarSdk(payload: String, msgType: PosToWrapperMessageType) {
        if (msgType != PosToWrapperMessageType.PRINTING_OPEN_CASH_DRAWER) {
            return
        }
        try {
            send(drawerCommands(StarIoExt.Emulation.valueOf(setting.emulation)))
        } catch (e: Exception) {
            Log.e(TAG, "opening the cash drawer failed: ${e.message}")
            val json = Injector.get().jsonIgnoreUnknownKeysSkipDefaults()
            webViewWrapper.postMessage(
                json.encodeToString(
                    PosMessageGeneric(
                        type = WrapperToPosMessageType.GENERAL_SHOW_ERROR.value,
                        payload = PosNotification("Cash drawer: ${e.message}", NotificationLevel.ERROR.value)
                    )
                )
            )
        }
    }

    @Synchronized
    private fun send(commands: ByteArray) {
        val open = port
        if (open != null) {
            // The open port stays open after the write.
            starCommunication.sendCommands(open, commands)
        } else {
            // Uses the stored port settings, and the port is released again after this one job.
            starCommunication.sendCommands(setting.portName, setting.portSettings, commands)
        }
    }
}
