package com.talnerix.apps.superwrapper.service.webinterface

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings

import javax.inject.Inject

import org.json.JSONObject

/**
 * Creates the WebView with JavaScript on, the POS clients set and the JavaScript interface added
 * under the name "Android".
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class WebViewWrapperImpl @Inject constructor(
    context: Context,
    posWebViewClient: PosWebViewClient,
    posWebChromeClient: PosWebChromeClient,
    javaScriptInterface: PosJavaScriptInterface,
    private val generalSetting: GeneralSettings
) : WebViewWrapper {

    private val webView: WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        webViewClient = posWebViewClient
        webChromeClient = posWebChromeClient
        addJavascriptInterface(javaScriptInterface, "Android")
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getWebView(): WebView = webView

    override fun loadPosUrl() {
        webView.loadUrl(generalSetting.posUrl)
    }

    override fun postMessage(message: String) {
        // The JSON goes in as a quoted string, so the page receives exactly the text sent.
        val script = "window.postMessage(${JSONObject.quote(message)}, \"*\");"
        mainHandler.post { webView.evaluateJavascript(script, null) }
    }
}
