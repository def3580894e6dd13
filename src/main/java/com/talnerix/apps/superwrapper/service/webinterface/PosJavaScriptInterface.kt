package com.talnerix.apps.superwrapper.service.webinterface

import android.webkit.JavascriptInterface

import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings

/**
 * The object the page reaches as `Android`. Each message it posts goes to every listener.
 */
class PosJavaScriptInterface(generalSettings: GeneralSettings) {

    interface ResponseListener {
        fun onPosMessage(message: String)
    }

    private val listeners = mutableListOf<ResponseListener>()

    fun addResponseListener(listener: ResponseListener) {
        listeners.add(listener)
    }

    /**
     * Called by the page, on the WebView's JavaScript bridge thread, with one JSON message.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        listeners.forEach { it.onPosMessage(message) }
    }
}
