package com.talnerix.apps.superwrapper.service

import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper

import contractsnative.MPosMessagesManager

/**
 * Passes the messages that the Go SDK and the PAX task push to the POS on to the page.
 */
class PosMessagesProducer(private val webViewWrapper: WebViewWrapper) : MPosMessagesManager {
    override fun sendMessage(message: String) {
        webViewWrapper.postMessage(message)
    }
}
