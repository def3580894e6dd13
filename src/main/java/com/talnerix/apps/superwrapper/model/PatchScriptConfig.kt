package com.talnerix.apps.superwrapper.model

import kotlinx.serialization.Serializable

/**
 * Sent to the Go SDK as the config of a receipt patch-script message: the layout values of the
 * selected printer. charsPerLine is the receipt width in characters (0 leaves the width to the
 * Go SDK), paperSize a paper size name, greyDepth the print darkness in percent, and emulation
 * the command set the printer takes (a StarIoExt.Emulation name).
 */
@Serializable
data class PatchScriptConfig(
    val charsPerLine: Int,
    val paperSize: String,
    val greyDepth: Int,
    val emulation: String
)
