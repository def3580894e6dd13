package com.talnerix.apps.superwrapper.service.printing.printers.star

import com.starmicronics.starioextension.ICommandBuilder
import com.starmicronics.starioextension.StarIoExt

/**
 * The Star printer models the app knows, with each model's defaults. NONE stands for "no known
 * model" and is left out of the model list shown to the user.
 */
object StarPrinters {

    enum class PaperSize {
        PAPER_SIZE_TWO_INCH,
        PAPER_SIZE_THREE_INCH
    }

    /**
     * namePrefix is how the model's Bluetooth name begins, so a port name such as
     * "BT:mPOP" resolves to its model.
     */
    enum class PrinterModel(
        val title: String,
        val namePrefix: String,
        val emulation: StarIoExt.Emulation,
        val portSettings: String,
        val paperSize: PaperSize,
        val charsPerLine: Int
    ) {
        NONE("", "", StarIoExt.Emulation.None, "", PaperSize.PAPER_SIZE_THREE_INCH, 0),
        TSP650II("TSP650II", "TSP6", StarIoExt.Emulation.StarLine, "", PaperSize.PAPER_SIZE_THREE_INCH, 48),
        TSP700II("TSP700II", "TSP7", StarIoExt.Emulation.StarLine, "", PaperSize.PAPER_SIZE_THREE_INCH, 48),
        MC_PRINT3("mC-Print3", "mC-Print3", StarIoExt.Emulation.StarPRNT, "", PaperSize.PAPER_SIZE_THREE_INCH, 48),
        MPOP("mPOP", "mPOP", StarIoExt.Emulation.StarPRNT, "", PaperSize.PAPER_SIZE_TWO_INCH, 32),
        SM_L200("SM-L200", "SM-L200", StarIoExt.Emulation.StarPRNT, "Portable", PaperSize.PAPER_SIZE_TWO_INCH, 32),
        SM_S230I("SM-S230i", "SM-S23", StarIoExt.Emulation.EscPosMobile, "portable;escpos", PaperSize.PAPER_SIZE_TWO_INCH, 32)
    }

    /**
     * An unknown title gives NONE.
     */
    fun printerModelFromTitle(title: String): PrinterModel {
        return PrinterModel.values().firstOrNull { it != PrinterModel.NONE && it.title == title } ?: PrinterModel.NONE
    }

    /**
     * Looks at the part after the interface prefix ("BT:", "TCP:", "USB:"). TCP and USB port names
     * carry an address, not a model name, so they give NONE.
     */
    fun getPrinterModel(portName: String): PrinterModel {
        val name = portName.substringAfter(':')
        return PrinterModel.values().firstOrNull {
            it != PrinterModel.NONE && name.startsWith(it.namePrefix, ignoreCase = true)
        } ?: PrinterModel.NONE
    }

    fun modelTitle(model: PrinterModel): String = model.title

    /**
     * A new list on every call, so callers may sort it.
     */
    fun modelsTitleList(): MutableList<String> {
        return PrinterModel.values().filter { it != PrinterModel.NONE }.map { it.title }.toMutableList()
    }

    fun defaultPrintableArea(model: PrinterModel): ICommandBuilder.PrintableAreaType = ICommandBuilder.PrintableAreaType.Standard

    fun emulation(model: PrinterModel): StarIoExt.Emulation = model.emulation

    fun defaultPortSettings(model: PrinterModel): String = model.portSettings

    fun defaultPaperSize(model: PrinterModel): PaperSize = model.paperSize

    fun defaultCharsPerLine(model: PrinterModel): Int = model.charsPerLine
}
