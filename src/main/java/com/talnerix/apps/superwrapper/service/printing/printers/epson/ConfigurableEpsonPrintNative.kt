package com.talnerix.apps.superwrapper.service.printing.printers.epson

import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import contractsnative.NativePrinter

/**
 * The Epson printer as the printing service drives it.
 */
interface ConfigurableEpsonPrintNative : NativePrinter {
    /**
     * Drops the SDK printer object and its connection.
     */
    fun finalizeObject()

    /**
     * The layout values of the stored printer settings, sent to the Go SDK with each receipt.
     */
    fun getPatchScriptConfig(): PatchScriptConfig

    /**
     * For PRINTING_OPEN_CASH_DRAWER, sends the drawer command (ESC/POS, built with the Star
     * command builder) to the stored Epson target.
     */
    fun handleThroughStarSdk(payload: String, msgType: PosToWrapperMessageType)
}
