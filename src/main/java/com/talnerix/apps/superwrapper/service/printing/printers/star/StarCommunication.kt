package com.talnerix.apps.superwrapper.service.printing.printers.star

import android.content.Context
import com.starmicronics.stario.StarIOPort
import com.starmicronics.stario.StarIOPortException
import javax.inject.Inject

/**
 * Sends Star command bytes to a printer port, either one that is already open or one opened for
 * this job alone.
 */
class StarCommunication @Inject constructor(private val mContext: Context) {

    companion object {
        const val PORT_TIMEOUT_MS = 10000
    }

    /**
     * Writes every byte of commands to the open port. writePort may take fewer bytes than offered,
     * so it is called until all are written.
     */
    @Throws(StarIOPortException::class)
    fun sendCommands(port: StarIOPort, commands: ByteArray) {
        var written = 0
        while (written < commands.size) {
            written += port.writePort(commands, written, commands.size - written)
        }
    }

    /**
     * Opens portName, writes commands and releases the port again, also when the write fails.
     */
    @Throws(StarIOPortException::class)
    fun sendCommands(portName: String, portSettings: String, commands: ByteArray) {
        val port = StarIOPort.getPort(portName, portSettings, PORT_TIMEOUT_MS, mContext)
        try {
            sendCommands(port, commands)
        } finally {
            StarIOPort.releasePort(port)
        }
    }
}
