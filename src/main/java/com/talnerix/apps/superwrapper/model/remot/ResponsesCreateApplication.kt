package com.talnerix.apps.superwrapper.model.remot

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Body of the configuration request to the backend: which app sends it, what kind of settings
 * they are ("android-printer-setting", "android-payment-setting") and the settings JSON itself.
 */
@Serializable
data class ResponsesCreateApplication(
    val appName: String,
    val type: String,
    val settings: JsonObject
)
