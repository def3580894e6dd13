/*
 * Contract for printing backends: processPrinting handles one raw message by type and may return
 * null, the others manage provider and connection, and onInit and onFinish default to doing
 * nothing.
 */
package com.talnerix.apps.superwrapper.service.printing

import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType

interface PrintingService {
    fun processPrinting(request: String, msgType: PosToWrapperMessageType): WrapperResponse?
    fun setProvider(name: String)
    fun connectPrinter(model: String, portName: String, portSettings: String)
    fun disConnectPrinter()
    fun processTestPage()
    fun getKnownPrintingButtons(): Array<String>
    fun onInit() {}
    fun onFinish() {}
}
