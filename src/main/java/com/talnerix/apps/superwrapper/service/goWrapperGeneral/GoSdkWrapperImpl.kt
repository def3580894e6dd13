/*
 * Implements GoSdkWrapper by building one Go SDK instance and one Sentry interface at construction
 * and forwarding each call to one of them. The constructor fixes the log and cache directories.
 * collectLogs later passes them back to the SDK, so logs are gathered from the directory the SDK
 * was configured with.
 */
package com.talnerix.apps.superwrapper.service.goWrapperGeneral

import android.content.Context

import com.talnerix.apps.superwrapper.R

import contractsnative.MPosMessagesManager
import contractsnative.NativePrinter

import java.io.File

import mepsisdkbridge.Config
import mepsisdkbridge.GoMepsiSdk
import mepsisdkbridge.GoSentryInterface
import mepsisdkbridge.Mepsisdkbridge

class GoSdkWrapperImpl(
    context: Context,
    posMessagesManager: MPosMessagesManager
) : GoSdkWrapper {
    private val goMepsiSdk: GoMepsiSdk
    private val goSentryInterface: GoSentryInterface
    private val logsDir: String
    private val cacheDir: String

    init {
        val config = Config().apply {
            appName = "com.talnerix.apps.superwrapper"
            appVersion = "1.0.17"
            // Logs go into a logs subfolder of the app's private files directory; the path is kept
            // in logsDir below.
            logDir = File(context.filesDir, "logs").absolutePath
            logLevel = "DEBUG"
        }
        logsDir = config.logDir
        cacheDir = context.cacheDir.absolutePath

        goMepsiSdk = Mepsisdkbridge.initGoSdk(config)

        // The messages manager is attached right after the SDK is created, before any method of
        // this class can run.
        goMepsiSdk.posMessagesManager = posMessagesManager

        goSentryInterface = Mepsisdkbridge.initGoSentry( context.getString(R.string.sentry_dsn))
    }

    override fun setPaymentService(name: String) {
        goMepsiSdk.setPaymentService(name)
    }

    override fun setPrintingService(name: String, printNative: NativePrinter?) {
        // The printer may be null, and it is assigned before the service name is passed on.
        goMepsiSdk.printNative = printNative
        goMepsiSdk.setPrintingService(name)
    }

    override fun handlePOSMessage(request: String): String
    {
        return goMepsiSdk.handlePOSMessage(request)
    }

    override fun collectLogs(clientCode: String) {
        goMepsiSdk.collectLogs(clientCode, logsDir, cacheDir, "com.talnerix.apps.superwrapper", "1.0.17")
    }

    override fun sentrySetTag(key: String, value: String) {
        goSentryInterface.sentrySetTag(key, value)
    }

    override fun sentryFlush() {
        goSentryInterface.sentryFlush()
    }
}
