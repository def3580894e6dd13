package com.talnerix.apps.superwrapper.service.printing.printers.rongta

import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import contractsnative.NativePrinter

/**
 * The Rongta Bluetooth printer as the printing service drives it.
 */
interface ConfigurableRongtaPrintNative : NativePrinter {
    /**
     * The layout values of the stored printer settings, sent to the Go SDK with each receipt.
     */
    fun getPatchScriptConfig(): PatchScriptConfig

    /**
     * For PRINTING_OPEN_CASH_DRAWER, sends the drawer command (ESC/POS, built with the Star
     * command builder) to the stored Bluetooth printer.
     */
    fun handleThroughStarSdk(payload: String, msgType: PosToWrapperMessageType)
}
