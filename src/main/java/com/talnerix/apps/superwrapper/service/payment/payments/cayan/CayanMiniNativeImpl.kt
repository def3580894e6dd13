package com.talnerix.apps.superwrapper.service.payment.payments.cayan

import android.content.BroadcastReceiver
import android.content.Context
import contractsnative.CayanMiniNativeInterface

/**
 * The Android side handed to the Go SDK's Cayan integration for a Genius Mini. The provider passes
 * the context and the shared Genius receiver; no SDK call reads them, so neither is kept.
 */
class CayanMiniNativeImpl(
    context: Context,
    broadcastReceiver: BroadcastReceiver
) : CayanMiniNativeInterface
