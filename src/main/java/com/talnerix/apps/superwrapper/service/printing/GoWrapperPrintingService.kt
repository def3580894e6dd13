/*
 * Routes point-of-sale printing messages between the web UI and a Go SDK bridge, choosing one of
 * four brand-specific native printer handlers from the configured brand string. onInit opens a
 * Star connection when the brand is Star, then setProvider registers the chosen handler with the
 * Go wrapper and pushes the current printer settings JSON to it. processPrinting answers field
 * requests by posting a UI component list to the web view, sends cash-drawer requests straight to
 * the native handler, attaches the handler's config to patch-script receipts and forwards any
 * other message to the bridge unchanged. A brand that matches none of the four names falls back to
 * the Star handler in every branch.
 */
package com.talnerix.apps.superwrapper.service.printing

import android.content.Context
import android.util.Log
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.model.PosMessageGeneric
import com.talnerix.apps.superwrapper.model.PosWebUIComponentLIst
import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.model.enums.WrapperToPosMessageType
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.ConfigurableCitizenPrintNative
import com.talnerix.apps.superwrapper.service.printing.printers.epson.ConfigurableEpsonPrintNative
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.ConfigurableRongtaPrintNative
import com.talnerix.apps.superwrapper.service.printing.printers.star.ConfigurableStarPrintNative
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrinters
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject

class GoWrapperPrintingService @Inject constructor(
    private val context: Context,
    private val webViewWrapper: WebViewWrapper,
    private val printerSettings: PrinterSettings,
    private val goSdkWrapper: GoSdkWrapper,
    private val starPrintNative: ConfigurableStarPrintNative,
    private val epsonPrintNative: ConfigurableEpsonPrintNative,
    private val citizenPrintNative: ConfigurableCitizenPrintNative,
    private val rongtaPrintNative: ConfigurableRongtaPrintNative
) : PrintingService {

    companion object {
        const val TAG = "GoWrapperPrintingService"
    }

    override fun onInit() {
        super.onInit()

        // Only Star printers keep a connection open from init
        if (printerSettings.printerBrand == "Star") {
            // Any existing connection is dropped before reconnecting with the current settings.
            starPrintNative.disconnectPrinter()
            // Bluetooth is detected by comparing against a localized string resource; a MAC value
            // M then gives the port "BT:M", otherwise the stored port name is used as is.
            val port = if (printerSettings.connectionType == context.getString(R.string.val_connection_type_bluetooth))
                "BT:" + printerSettings.macAddress
            else printerSettings.portName

            starPrintNative.connectPrinter(
                StarPrinters.printerModelFromTitle(printerSettings.modelName),
                port,
                printerSettings.portSettings
            )
        }

        // This runs for every brand, not only Star, so the Go wrapper always gets a handler and
        // the current settings after init.
        setProvider(printerSettings.printingProvider)
    }

    override fun onFinish() {
        super.onFinish()
        epsonPrintNative.finalizeObject()
    }

    override fun setProvider(name: String) {
        // The handler is picked from the stored brand, not from name, which is only the provider
        // key passed on; matching is exact, so "star" lands in the else branch, which still picks
        // the Star handler.
        when (printerSettings.printerBrand) {
            "Citizen" -> {
                goSdkWrapper.setPrintingService(name, citizenPrintNative)
            }

            "Rongta" -> {
                goSdkWrapper.setPrintingService(name, rongtaPrintNative)
            }

            "Star" -> {
                goSdkWrapper.setPrintingService(name, starPrintNative)
            }

            "Epson" -> {
                goSdkWrapper.setPrintingService(name, epsonPrintNative)
            }

            else -> {
                // Default to Star
                goSdkWrapper.setPrintingService(name, starPrintNative)
            }
        }

        // Every provider change re-sends the full settings JSON to the Go side.
        updateGoWrapperConfiguration()
    }

    /**
     * Field and cash-drawer requests return null because their results go to the web view or the
     * native handler; other types return the bridge's response and error pair.
     */
    override fun processPrinting(request: String, msgType: PosToWrapperMessageType): WrapperResponse? {
        // optString gives "" when payload is absent, but the JSONObject constructor throws
        // JSONException if request itself is not valid JSON, before any branch runs.
        val payload = JSONObject(request).optString("payload")
        when (msgType) {
            // There is no return here, so this case reaches the final return null.
            PosToWrapperMessageType.PRINTING_CONFIG_GET_FIELDS -> processFields()
            PosToWrapperMessageType.PRINTING_OPEN_CASH_DRAWER -> {
                when (printerSettings.printerBrand) {
                    "Citizen" -> {
                        citizenPrintNative.handleThroughStarSdk(payload, msgType)
                        return null
                    }

                    "Rongta" -> {
                        rongtaPrintNative.handleThroughStarSdk(payload, msgType)
                        return null
                    }

                    "Star" -> {
                        starPrintNative.handleThroughStarSdk(payload, msgType)
                        return null
                    }

                    "Epson" -> {
                        epsonPrintNative.handleThroughStarSdk(payload, msgType)
                        return null
                    }

                    else -> {
                        // Default to Star
                    }
                }
                // Reached only from the else branch, since every named brand has already returned.
                starPrintNative.handleThroughStarSdk(payload, msgType)
                return null
            }

            PosToWrapperMessageType.PRINTING_RECEIPT_PATCH_SCRIPT -> {
                val json = Injector.get().jsonIgnoreUnknownKeys()
                val patchScriptConfig = when (printerSettings.printerBrand) {
                    "Citizen" -> citizenPrintNative.getPatchScriptConfig()
                    "Rongta" -> rongtaPrintNative.getPatchScriptConfig()
                    "Star" -> starPrintNative.getPatchScriptConfig()
                    "Epson" -> epsonPrintNative.getPatchScriptConfig()
                    else -> starPrintNative.getPatchScriptConfig()
                }
                // The payload is re-parsed into a JsonElement, which throws if it is "" or not
                // JSON, and the brand's patch-script config is attached under config so the Go
                // side receives both.
                return doGoBridgeRequest(json.encodeToString(PosMessageGeneric(type = msgType.value, payload = json.parseToJsonElement(payload), config = json.encodeToJsonElement<PatchScriptConfig>(patchScriptConfig))))
            }

            else -> {
                // The whole original request text is forwarded, not just its payload.
                return doGoBridgeRequest(request)
            }
        }
        return null
    }

    override fun processTestPage() {
        // The request always comes from the Star handler whatever the brand, but the patch-script
        // branch attaches the current brand's config; the returned response is discarded.
        processPrinting(starPrintNative.getTestPageRequest(), PosToWrapperMessageType.PRINTING_RECEIPT_PATCH_SCRIPT)
    }

    /**
     * valueOf throws IllegalArgumentException unless model exactly matches an enum constant name,
     * unlike onInit, which maps a display title.
     */
    override fun connectPrinter(model: String, portName: String, portSettings: String) {
        starPrintNative.disconnectPrinter()
        starPrintNative.connectPrinter(
            StarPrinters.PrinterModel.valueOf(model),
            portName,
            portSettings
        )
    }

    override fun disConnectPrinter() {
        starPrintNative.disconnectPrinter()
    }

    private fun updateGoWrapperConfiguration() {
        val json = Injector.get().jsonIgnoreUnknownKeys()
        // Sent with no config field; the payload is the whole settings JSON.
        val response = doGoBridgeRequest(json.encodeToString(PosMessageGeneric(type = PosToWrapperMessageType.PRINTING_CONFIG_SET_CONFIG.value,
            payload = json.parseToJsonElement(printerSettings.json.toString()))))
        // The result is only logged, not returned; both values are "" when the Go reply lacks
        // them.
        Log.i("PrintingService", "update go sdk configuration - [response]: ${response.response}")
        Log.i("PrintingService", "update go sdk configuration - [error]: ${response.error}")
    }

    /**
     * Throws JSONException if the Go reply is not a JSON object.
     */
    private fun doGoBridgeRequest(req: String): WrapperResponse {
        val jsonString = goSdkWrapper.handlePOSMessage(req)
        val jsonResponse = JSONObject(jsonString)
        val response = jsonResponse.optString("response") // should be "" if not present
        val error = jsonResponse.optString("error") // should be "" if not present
        return WrapperResponse(response, error)
    }

    private fun processFields() {
        // Builds a header, a blank line and one button, all labelled from string resources.
        val componentList = PosWebUIComponentLIst.Builder()
            .appendHeader("settingsHeader", context.getString(R.string.pos_settings_header))
            .appendEmptyLine()
            .appendButton(
                context.getString(R.string.pos_btn_settings_name),
                context.getString(R.string.pos_btn_settings_title)
            )
            .build()

        postUIComponentsToWeb(componentList)
    }

    private fun postUIComponentsToWeb(componentList: PosWebUIComponentLIst) {
        val json = Injector.get().jsonIgnoreUnknownKeysSkipDefaults()
        // The list goes back as PRINTING_CONFIG_SET_FIELDS, the answer to a
        // PRINTING_CONFIG_GET_FIELDS request.
        webViewWrapper.postMessage(
            json.encodeToString(
                PosMessageGeneric(type = WrapperToPosMessageType.PRINTING_CONFIG_SET_FIELDS.value, payload = componentList)
            )
        )
    }

    override fun getKnownPrintingButtons(): Array<String> {
        // This service reports no printing buttons.
        return emptyArray()
    }
}
