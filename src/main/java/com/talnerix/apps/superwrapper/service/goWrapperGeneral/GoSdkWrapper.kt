/*
 * Declares the calls the app makes into the Go SDK bridge: choosing payment and printing services,
 * handling POS messages, collecting logs, and setting and flushing Sentry tags.
 */
package com.talnerix.apps.superwrapper.service.goWrapperGeneral

import contractsnative.NativePrinter

interface GoSdkWrapper {

    fun setPaymentService(name: String)

    fun setPrintingService(name: String, printNative: NativePrinter?)

    fun handlePOSMessage(request: String): String

    fun collectLogs(clientCode: String)

    fun sentrySetTag(key: String, value: String)

    fun sentryFlush()
}
