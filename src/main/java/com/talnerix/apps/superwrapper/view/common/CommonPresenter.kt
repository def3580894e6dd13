/*
 * Sends one JSON PUT to a backend URL off the main thread and passes the outcome to a
 * CommonContracts.View as text. callPutApplication serializes the body first, then a coroutine on
 * the IO dispatcher runs put, which sets the headers, writes the body, reads the reply or error
 * stream and disconnects. Whatever comes back, including an exception's text, is posted through
 * the main-looper handler. The view therefore gets a plain string on the main thread, and a
 * failure reaches it as text just like a reply.
 */
package com.talnerix.apps.superwrapper.view.common

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talnerix.apps.superwrapper.model.remot.ResponsesCreateApplication
import com.talnerix.apps.superwrapper.service.cafa.ApiClient
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Sends backend requests for a settings screen and hands each reply to the view.
 */
class CommonPresenter(private val view: CommonContracts.View) {
    companion object {
        const val TAG = "CommonPresenter"
    }

    /**
     * Bound to the main looper, so responseResult runs on the UI thread even though put runs on an
     * IO worker.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * PUTs body as JSON to url on the IO dispatcher. The reply body, the error body of a non-2xx
     * reply, or the exception's text when the request fails reaches view.responseResult on the
     * main thread.
     */
    fun callPutApplication(url: String, clientCode: String, sessionKey: String, body: ResponsesCreateApplication) {
        // Runs on the caller's thread before the coroutine starts, so an encoding error is thrown
        // to the caller and is not turned into result text.
        val requestBody = Json.encodeToString(ResponsesCreateApplication.serializer(), body)
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                put(url, clientCode, sessionKey, requestBody)
            } catch (e: Exception) {
                Log.e(TAG, "PUT $url failed", e)
                e.toString()
            }
            mainHandler.post { view.responseResult(result) }
        }
    }

    private fun put(url: String, clientCode: String, sessionKey: String, requestBody: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "PUT"
            connection.connectTimeout = ApiClient.CONNECT_TIMEOUT_MS
            connection.readTimeout = ApiClient.READ_TIMEOUT_MS
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", ApiClient.CONTENT_TYPE_JSON)
            connection.setRequestProperty(ApiClient.HEADER_CLIENT_CODE, clientCode)
            connection.setRequestProperty(ApiClient.HEADER_SESSION_KEY, sessionKey)
            connection.outputStream.use { it.write(requestBody.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            // Only a 2xx code reads inputStream. For any other code, such as 404, the error stream
            // is read, so its body is returned instead of inputStream throwing.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            // errorStream can be null, for example when the server sent no body. In that case the
            // reply falls back to an empty body.
            val reply = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            Log.d(TAG, "PUT $url -> $code")
            return reply
        } finally {
            // Runs after the return and also after a thrown exception, so the connection is
            // released on both paths.
            connection.disconnect()
        }
    }
}
