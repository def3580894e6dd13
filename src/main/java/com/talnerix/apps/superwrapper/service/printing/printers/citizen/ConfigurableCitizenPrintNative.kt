package com.talnerix.apps.superwrapper.service.printing.printers.citizen

import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import contractsnative.NativePrinter

/**
 * The Citizen printer as the printing service drives it.
 */
interface ConfigurableCitizenPrintNative : NativePrinter {
    /**
     * The layout values of the stored printer settings, sent to the Go SDK with each receipt.
     */
    fun getPatchScriptConfig(): PatchScriptConfig

    /**
     * For PRINTING_OPEN_CASH_DRAWER, sends the drawer command (ESC/POS, built with the Star
     * command builder) to the stored Citizen port.
     */
    fun handleThroughStarSdk(payload: String, msgType: PosToWrapperMessageType)
}
