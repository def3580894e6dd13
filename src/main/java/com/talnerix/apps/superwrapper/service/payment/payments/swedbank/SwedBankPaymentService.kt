package com.talnerix.apps.superwrapper.service.payment.payments.swedbank

import android.content.Context
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.payment.payments.GoSdkPaymentService
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper

/**
 * Swedbank terminal over PosXML, spoken by the Go SDK. Its terminal printing options travel in
 * PaymentSettings' Swedbank export; the web view and printer settings the module hands in are not
 * read here.
 */
class SwedBankPaymentService(
    context: Context,
    webViewWrapper: WebViewWrapper,
    paymentSettings: PaymentSettings,
    goSdkWrapper: GoSdkWrapper,
    printerSettings: PrinterSettings
) : GoSdkPaymentService(context, paymentSettings, goSdkWrapper, R.string.payment_integration_name_swedbank)
