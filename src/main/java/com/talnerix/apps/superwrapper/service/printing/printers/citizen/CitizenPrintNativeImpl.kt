/*
 * Sends ESC/POS bytes to a Citizen printer through the Citizen SDK, with a fresh connection for
 * each job. Receipt text and the cash drawer command come from the shared command helpers and both
 * go through send. send reads the port string from PrinterSettings and splits it into an interface
 * and an address. updateCitizenLocalConfiguration writes that string, so a printer must be chosen
 * before any job can reach it. send is synchronized, so jobs from different threads run one at a
 * time.
 */
package com.talnerix.apps.superwrapper.service.printing.printers.citizen

import android.content.Context
import android.util.Log
import com.citizen.sdk.CitizenPrinterInfo
import com.citizen.sdk.ESCPOSConst
import com.citizen.sdk.ESCPOSPrinter
import com.starmicronics.starioextension.StarIoExt
import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.printing.printers.drawerCommands
import com.talnerix.apps.superwrapper.service.printing.printers.patchScriptConfig
import com.talnerix.apps.superwrapper.service.printing.printers.receiptCommands
import java.io.IOException
import javax.inject.Inject

/**
 * Citizen printer over the Citizen ESC/POS SDK. Each job connects to the stored port
 * ("TCP:<host:port>" or "BT:<MAC address>"), writes ESC/POS built with the Star command builder,
 * and disconnects.
 */
class CitizenPrintNativeImpl @Inject constructor(
    private val context: Context,
    private val setting: PrinterSettings
) : ConfigurableCitizenPrintNative {

    companion object {
        const val TAG = "CitizenPrintNativeImpl"
    }

    /**
     * The SDK interface for a port prefix: "BT:" Bluetooth, "USB:" USB (3), anything else the
     * network.
     */
    fun getSelectedInterface(type: String): Int {
        // Matching is on the exact prefix including the colon, as send builds it, so "TCP:" and
        // any unknown prefix fall through to the network interface.
        return when (type) {
            "BT:" -> ESCPOSConst.CMP_PORT_Bluetooth
            "USB:" -> ESCPOSConst.CMP_PORT_USB
            else -> ESCPOSConst.CMP_PORT_WiFi
        }
    }

    /**
     * Search time in seconds: Bluetooth answers slower than the network.
     */
    fun getSearchTime(portType: Int): Int {
        return if (portType == ESCPOSConst.CMP_PORT_Bluetooth) 10 else 3
    }

    fun updateCitizenLocalConfiguration(info: CitizenPrinterInfo) {
        // An empty Bluetooth address means the printer was found on the network; that branch
        // leaves the stored MAC address untouched.
        if (info.bdAddress.isNotEmpty()) {
            // With bdAddress "00:11:22:33:44:55" the port becomes "BT:00:11:22:33:44:55", and send
            // splits at the first colon only, so the full address survives.
            setting.portName = "BT:" + info.bdAddress
            setting.macAddress = info.bdAddress
        } else {
            setting.portName = "TCP:" + info.ipAddress
        }
        setting.modelName = info.deviceName
    }

    override fun printText(text: String) {
        send(receiptCommands(StarIoExt.Emulation.EscPos, text))
    }

    override fun getPatchScriptConfig(): PatchScriptConfig {
        return setting.patchScriptConfig(StarIoExt.Emulation.EscPos.name)
    }

    override fun handleThroughStarSdk(payload: String, msgType: PosToWrapperMessageType) {
        if (msgType != PosToWrapperMessageType.PRINTING_OPEN_CASH_DRAWER) {
            return
        }
        // A failure is only logged, so the caller gets no error.
        try {
            send(drawerCommands(StarIoExt.Emulation.EscPos))
        } catch (e: IOException) {
            Log.e(TAG, "opening the cash drawer failed: ${e.message}")
        }
    }

    /**
     * The SDK answers with result codes; any other than CMP_SUCCESS becomes an IOException.
     */
    @Synchronized
    private fun send(commands: ByteArray) {
        val portName = setting.portName
        val prefix = portName.substringBefore(':') + ":"
        val printer = ESCPOSPrinter()
        printer.setContext(context)
        val connected = printer.connect(getSelectedInterface(prefix), portName.substringAfter(':'))
        // A failed connect throws before the try, so disconnect is skipped for a connection that
        // never opened.
        if (connected != ESCPOSConst.CMP_SUCCESS) {
            throw IOException("Citizen printer $portName: connect failed ($connected)")
        }
        try {
            val printed = printer.printData(commands)
            if (printed != ESCPOSConst.CMP_SUCCESS) {
                throw IOException("Citizen printer $portName: print failed ($printed)")
            }
        } finally {
            printer.disconnect()
        }
    }
}
