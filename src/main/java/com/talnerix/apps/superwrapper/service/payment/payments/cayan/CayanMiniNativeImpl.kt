package com.talnerix.apps.superwrapper.service.payment.payments.cayan

import android.content.BroadcastReceiver
import android.content.Context
import contractsnative.CayanMiniNativeInterface

/**
 * The Android side the Go SDK's Cayan integration can use for a Genius Mini: the context and the
 * shared Genius receiver its broadcasts arrive on.
 */
class CayanMiniNativeImpl(
    context: Context,
    broadcastReceiver: BroadcastReceiver
) : CayanMiniNativeInterface
