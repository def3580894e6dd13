/*
 * Holds the printer configuration as properties backed by stored preferences. Each property goes
 * through the base class's stringPref or intPref delegate, bound to a fixed key and a default.
 * getJson builds a snapshot of part of these settings.
 */
package com.talnerix.apps.superwrapper.service.printing.config

import android.content.Context
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.config.SharedPreferenceConsumable
import com.starmicronics.starioextension.ICommandBuilder
import com.starmicronics.starioextension.StarIoExt
import org.json.JSONObject

class PrinterSettings(context: Context) : SharedPreferenceConsumable(context) {
    var model: String by stringPref("model", "NONE")
    /**
     * Stored under the key starCharsPerLine but exported by getJson as charsPerLine. The default 0
     * is returned when nothing is stored.
     */
    var charactersPerLine: Int by intPref("starCharsPerLine", 0)
    var macAddress: String by stringPref("macAddress", "")
    var modelName: String by stringPref("modelName", "")
    var paperSize: String by stringPref("paperSize", "PAPER_SIZE_THREE_INCH")
    var portName: String by stringPref("portName", "")
    var portSettings: String by stringPref("portSettings", "")
    var emulation: String by stringPref("emulation", StarIoExt.Emulation.None.name)
    var printableAreaType: String by stringPref("printableAreaType", ICommandBuilder.PrintableAreaType.Standard.name)
    /**
     * The default is parsed from a string resource when the object is built. If that resource is
     * not numeric, construction throws NumberFormatException.
     */
    var greyDepth: Int by intPref("greyDepth", context.getString(R.string.val_grey_depth_default).toInt())

    var connectionType: String by stringPref("connectionType", "")

    var printingProvider: String by stringPref("printingProvider", context.getString(R.string.printing_integration_star))

    var printerVendor: String by stringPref("printerVendor", "")
    var printerBrand: String by stringPref("printerBrand", "")
    var targetEpson: String by stringPref("targetEpson", "")

    /**
     * Includes only eight settings. Emulation, printable area, connection type, provider, vendor,
     * brand and the Epson target are left out of the JSON.
     */
    override fun getJson(): JSONObject {
        return JSONObject().apply {
            put("model", model)
            put("charsPerLine", charactersPerLine)
            put("macAddress", macAddress)
            put("modelName", modelName)
            put("paperSize", paperSize)
            put("portName", portName)
            put("portSettings", portSettings)
            put("greyDepth", greyDepth)
        }
    }

}
