package com.talnerix.apps.superwrapper.service.webinterface

import android.content.Context
import android.webkit.WebChromeClient

import com.talnerix.apps.superwrapper.config.EventBusManually

import javax.inject.Inject

/**
 * Chrome client of the POS WebView.
 */
class PosWebChromeClient @Inject constructor(
    eventBusManually: EventBusManually,
    context: Context
) : WebChromeClient()
