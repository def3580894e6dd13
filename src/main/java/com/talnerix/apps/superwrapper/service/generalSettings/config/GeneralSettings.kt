package com.talnerix.apps.superwrapper.service.generalSettings.config

import android.content.Context
import com.talnerix.apps.superwrapper.config.SharedPreferenceConsumable
import org.json.JSONObject

class GeneralSettings(context: Context) : SharedPreferenceConsumable(context) {
    /**
     * The page the WebView opens. Every default is empty: nothing is loaded until a URL is saved.
     */
    var posUrl: String by stringPref("posUrl", "")
    /**
     * Backend base URL; callers append the path, e.g. "v3/configuration", so it ends with "/".
     */
    var newBaseUrl: String by stringPref("newBaseUrl", "")
    var clientCode: String by stringPref("clientCode", "")
    var sessionKey: String by stringPref("sessionKey", "")

    override fun getJson(): JSONObject {
        return JSONObject().apply {
            put("posUrl", posUrl)
            put("newBaseUrl", newBaseUrl)
            put("clientCode", clientCode)
            put("sessionKey", sessionKey)
        }
    }
}
