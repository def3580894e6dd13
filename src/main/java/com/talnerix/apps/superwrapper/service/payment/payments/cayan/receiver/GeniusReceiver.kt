package com.talnerix.apps.superwrapper.service.payment.payments.cayan.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.talnerix.apps.superwrapper.di.Injector

/**
 * Receives the Genius device's transaction broadcasts and hands each message it carries (a POS
 * message JSON) to the page.
 */
class GeniusReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.getStringExtra(EXTRA_MESSAGE) ?: return
        Log.d(TAG, "Genius message: $message")
        Injector.get().webViewWrapper().postMessage(message)
    }

    companion object {
        const val TAG = "GeniusReceiver"
        const val ACTION_GENIUS_MESSAGE = "com.talnerix.apps.superwrapper.action.GENIUS_MESSAGE"
        const val EXTRA_MESSAGE = "message"
    }
}
