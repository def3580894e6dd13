package com.talnerix.apps.superwrapper.service.payment.payments.external

import android.content.Context
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.payment.payments.GoSdkPaymentService

/**
 * Payment handled outside the wrapper: the Go SDK's external integration answers every message.
 */
class ExternalPaymentService(
    context: Context,
    settings: PaymentSettings,
    goSdkWrapper: GoSdkWrapper
) : GoSdkPaymentService(context, settings, goSdkWrapper, R.string.payment_integration_name_external)
