package com.talnerix.apps.superwrapper.service.generalSettings.config

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton that hands the general settings to the settings screen and stores what it edits.
 */
@Singleton
class GeneralSettingController @Inject constructor(
    val generalSettings: GeneralSettings
) {
    /**
     * Writes all four values at once. The WebView is not reloaded here; the settings dialog does
     * that when it closes with a different POS URL.
     */
    fun saveSettings(posUrl: String, newBaseUrl: String, clientCode: String, sessionKey: String) {
        generalSettings.posUrl = posUrl
        generalSettings.newBaseUrl = newBaseUrl
        generalSettings.clientCode = clientCode
        generalSettings.sessionKey = sessionKey
    }
}
