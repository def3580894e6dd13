package com.talnerix.apps.superwrapper.bridge

import com.talnerix.apps.superwrapper.PosPage
import com.talnerix.apps.superwrapper.RecordingWebView
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class BridgeTest {

    private fun postedOfType(type: String) = PosPage.posted().map(::JSONObject).filter { it.optString("type") == type }

    @Test
    fun startShowsWebViewWithPosUrlFromSettings() {
        GeneralSettings(RuntimeEnvironment.getApplication()).posUrl = "http://127.0.0.1:9/pos"
        val activity = PosPage.launch().get()
        val webView = activity.webViewWrapper.getWebView()
        assertEquals(activity.findViewById(R.id.webViewContainer), webView.parent)
        assertEquals("http://127.0.0.1:9/pos", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun paymentGetFieldsAnswersSetFields() {
        PosPage.launch()
        PosPage.send("""{"id":"1","type":"payment:getFields","payload":""}""")
        assertEquals(1, postedOfType("payment:setFields").size)
    }

    @Test
    fun printingGetFieldsAnswersSetFields() {
        PosPage.launch()
        PosPage.send("""{"id":"2","type":"printing:getFields","payload":""}""")
        assertEquals(1, postedOfType("printing:setFields").size)
    }

    @Test
    fun settingsButtonOpensSettingsDialog() {
        val activity = PosPage.launch().get()
        PosPage.send("""{"id":"3","type":"config:pressButton","payload":"settings"}""")
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(SettingDialogFragment.TAG))
        assertTrue(PosPage.posted().isEmpty())
    }

    @Test
    fun unknownTypeGoesToGoSdkAndItsAnswerComesBack() {
        PosPage.launch()
        PosPage.send("""{"id":"4","type":"scanning:scanBarcode","payload":""}""")
        val error = postedOfType("config:showError").single()
        assertTrue(error.getJSONObject("payload").getString("message").contains("scanning:scanBarcode"))
    }
}
