package com.talnerix.apps.superwrapper.service.printing.printers.rongta

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.util.Log
import com.starmicronics.starioextension.StarIoExt
import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.printing.printers.drawerCommands
import com.talnerix.apps.superwrapper.service.printing.printers.patchScriptConfig
import com.talnerix.apps.superwrapper.service.printing.printers.receiptCommands
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

/**
 * Rongta printer over Bluetooth: ESC/POS, built with the Star command builder, written to an
 * RFCOMM (Serial Port Profile) socket of the bonded device whose MAC address is stored. The socket
 * stays open between jobs and is opened again once it is no longer connected.
 */
class RongtaPrintNativeImpl @Inject constructor(
    private val context: Context,
    private val setting: PrinterSettings
) : ConfigurableRongtaPrintNative {

    companion object {
        const val TAG = "RongtaPrintNativeImpl"
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    private var socket: BluetoothSocket? = null

    fun updateRongtaLocalConfiguration(device: BluetoothDevice) {
        setting.macAddress = device.address
        setting.portName = "BT:" + device.address
        setting.modelName = device.name ?: ""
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
        try {
            send(drawerCommands(StarIoExt.Emulation.EscPos))
        } catch (e: IOException) {
            Log.e(TAG, "opening the cash drawer failed: ${e.message}")
        }
    }

    /**
     * Missing Bluetooth, a device that is not bonded and a failed write all raise IOException; a
     * failed write also drops the socket.
     */
    @Synchronized
    private fun send(commands: ByteArray) {
        val open = socket?.takeIf { it.isConnected } ?: connect()
        try {
            open.outputStream.write(commands)
            open.outputStream.flush()
        } catch (e: IOException) {
            socket = null
            open.close()
            throw e
        }
    }

    private fun connect(): BluetoothSocket {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        if (adapter == null || !adapter.isEnabled) {
            throw IOException("Bluetooth is not available")
        }
        val device = adapter.bondedDevices.firstOrNull { it.address.equals(setting.macAddress, ignoreCase = true) }
            ?: throw IOException("Rongta printer ${setting.macAddress} is not bonded")
        val newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID)
        newSocket.connect()
        socket = newSocket
        return newSocket
    }
}
