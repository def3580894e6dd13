package com.talnerix.apps.superwrapper.service.webinterface

import android.content.Context
import android.webkit.WebChromeClient

import com.talnerix.apps.superwrapper.config.EventBusManually

import javax.inject.Inject

/**
 * Chrome client of the POS WebView.
 */
class PosWebChromeClient @Inject constructor(
    private val eventBusManually: EventBusManually,
    private val context: Context
) : WebChromeClient()
