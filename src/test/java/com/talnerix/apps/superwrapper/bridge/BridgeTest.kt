/*
 * Checks the page bridge end to end under Robolectric. The first test checks that the launched
 * activity shows the injected WebView in its container with the URL taken from settings. The
 * second checks that a button message from the page reaches the payment configuration and that its
 * answer is posted back under the same id. Settings are written before PosPage.launch, because the
 * activity reads them during onCreate.
 */
package com.talnerix.apps.superwrapper.bridge

import com.talnerix.apps.superwrapper.PosPage
import com.talnerix.apps.superwrapper.RecordingWebView
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.PaymentTerminalServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class BridgeTest {
    @Test
    fun startShowsWebViewWithPosUrlFromSettings() {
        GeneralSettings(RuntimeEnvironment.getApplication()).posUrl = "http://127.0.0.1:9/pos"
        val activity = PosPage.launch().get()
        val webView = activity.webViewWrapper.getWebView()
        // The WebView's parent must be the layout's container itself, which proves addView in
        // MainActivity ran.
        assertEquals(activity.findViewById(R.id.webViewContainer), webView.parent)
        assertEquals("http://127.0.0.1:9/pos", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun testConnectionButtonReachesPaymentServiceAndItsAnswerIsPosted() {
        PaymentTerminalServer().use { terminal ->
            PaymentSettings(RuntimeEnvironment.getApplication()).apply {
                paymentProvider = "Swedbank"; deviceIp = "127.0.0.1"; devicePort = terminal.port.toString()
            }
            PosPage.launch()
            PosPage.send("""{"id":"t1","type":"config:pressButton","payload":"testConnection"}""")
            // single throws if no posted message, or more than one, carries id t1. The answer must
            // therefore be exactly one reply to this request.
            val answer = PosPage.posted().map(::JSONObject).single { it.optString("id") == "t1" }
            assertEquals("success", answer.getJSONObject("payload").getString("type"))
        }
    }
}
