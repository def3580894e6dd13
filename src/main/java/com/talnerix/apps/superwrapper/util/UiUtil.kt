package com.talnerix.apps.superwrapper.util

import android.content.Context
import android.util.Log
import android.widget.Toast

object UiUtil {
    private const val TAG = "UiUtil"

    /**
     * Shows message as a toast for duration (Toast.LENGTH_SHORT or LENGTH_LONG); type is the
     * notification level ("success" or "error") and only goes to the log.
     */
    fun showToast(type: String, context: Context, message: String, duration: Int) {
        Log.d(TAG, "$type: $message")
        Toast.makeText(context, message, duration).show()
    }
}
