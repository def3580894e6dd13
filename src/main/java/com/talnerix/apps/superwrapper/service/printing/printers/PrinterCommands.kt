package com.talnerix.apps.superwrapper.service.printing.printers

import com.starmicronics.starioextension.ICommandBuilder
import com.starmicronics.starioextension.StarIoExt
import com.talnerix.apps.superwrapper.model.PatchScriptConfig
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings

/**
 * text (ISO-8859-1, ending in a line feed) and a partial cut with feed, built for emulation.
 */
fun receiptCommands(emulation: StarIoExt.Emulation, text: String): ByteArray {
    val builder = StarIoExt.createCommandBuilder(emulation)
    builder.beginDocument()
    builder.append(if (text.endsWith("\n")) text.toByteArray(Charsets.ISO_8859_1) else "$text\n".toByteArray(Charsets.ISO_8859_1))
    builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed)
    builder.endDocument()
    return builder.commands
}

/**
 * The command that opens the cash drawer on peripheral channel 1, built for emulation.
 */
fun drawerCommands(emulation: StarIoExt.Emulation): ByteArray {
    val builder = StarIoExt.createCommandBuilder(emulation)
    builder.beginDocument()
    builder.appendPeripheral(ICommandBuilder.PeripheralChannel.No1)
    builder.endDocument()
    return builder.commands
}

/**
 * The layout values of these settings, with the given emulation name.
 */
fun PrinterSettings.patchScriptConfig(emulation: String): PatchScriptConfig {
    return PatchScriptConfig(
        charsPerLine = charactersPerLine,
        paperSize = paperSize,
        greyDepth = greyDepth,
        emulation = emulation
    )
}
