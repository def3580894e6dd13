package com.talnerix.apps.superwrapper.service.printing.printers.star

import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import contractsnative.NativePrinter

/**
 * The Star printer as the printing service drives it. It keeps a port open between jobs, from
 * connectPrinter until disconnectPrinter.
 */
interface ConfigurableStarPrintNative : NativePrinter {
    fun connectPrinter(model: StarPrinters.PrinterModel, port: String, portSettings: String)
    fun disconnectPrinter()

    /**
     * A complete "printing:receiptPatchScript" request whose receipt is the test page.
     */
    fun getTestPageRequest(): String

    /**
     * The layout values of the stored printer settings, sent to the Go SDK with each receipt.
     */
    fun getPatchScriptConfig(): PatchScriptConfig

    /**
     * Handles the messages the app sends to the printer itself instead of the Go SDK: for
     * PRINTING_OPEN_CASH_DRAWER, the drawer command.
     */
    fun handleThroughStarSdk(payload: String, msgType: PosToWrapperMessageType)
}
