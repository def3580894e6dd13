package com.talnerix.apps.superwrapper.service.webinterface

import android.webkit.WebView

/**
 * The one WebView that shows the POS page, and the way messages reach that page.
 */
interface WebViewWrapper {
    fun getWebView(): WebView

    /**
     * Loads the POS page URL currently saved in the general settings.
     */
    fun loadPosUrl()

    /**
     * Hands one JSON message to the page. Safe to call from any thread; the JavaScript runs on the
     * main thread.
     */
    fun postMessage(message: String)
}
