package com.talnerix.apps.superwrapper.service.webinterface

import android.content.Context
import android.webkit.WebViewClient

/**
 * Keeps page navigation inside the POS WebView.
 */
class PosWebViewClient(context: Context) : WebViewClient()
