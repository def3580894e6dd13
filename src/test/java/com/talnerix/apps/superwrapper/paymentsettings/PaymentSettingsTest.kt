/*
 * Drives the payment settings screen in Robolectric. Each test opens the settings dialog from a
 * launched page, switches it to its payment section and checks what that section shows or stores.
 * Values are seeded through PaymentSettings before the screen opens. The parts map ties each
 * provider label to the layout that should be visible for it, so a test can tell which provider
 * section the screen picked. Every click is followed by idle(), so work queued on the main looper
 * runs before assertions read the views. Saving is checked twice: against a freshly read
 * PaymentSettings and against the request a local BackendServer records.
 */
package com.talnerix.apps.superwrapper.paymentsettings

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talnerix.apps.superwrapper.PosPage
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.RecordingWebView
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendServer
import standin.PaymentTerminalServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class PaymentSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Provider labels come from resources, so the assertions compare against the same strings the
     * connection-type spinner holds, whatever the locale.
     */
    private val external = app.getString(R.string.payment_integration_name_external)
    private val swedbank = app.getString(R.string.payment_integration_name_swedbank)
    private val cayan = app.getString(R.string.payment_integration_name_cayan)
    private val pax = app.getString(R.string.payment_integration_name_pax)
    /**
     * Maps each provider label to the view that must be visible for that provider. Tests call
     * single { isShown } on it, so the check fails if no section is visible or if more than one
     * is.
     */
    private val parts = mapOf(
        external to R.id.tvTypeExternal, swedbank to R.id.swedBankBodyLayout,
        cayan to R.id.cayanBodyLayout, pax to R.id.paxBodyLayout
    )

    /**
     * Runs every task already queued on the main looper. Without it, work posted by click or
     * selection handlers would not have run when the views are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Presses the page's settings button, then the dialog's payment button; returns the dialog. */
    private fun openPaymentScreen(activity: FragmentActivity): SettingDialogFragment {
        PosPage.send("""{"id":"1","type":"config:pressButton","payload":"settings"}""")
        // The cast throws if no fragment with that tag is present, so a page that did not open the
        // dialog fails here.
        val dialog = activity.supportFragmentManager.findFragmentByTag(SettingDialogFragment.TAG) as SettingDialogFragment
        dialog.requireDialog().findViewById<View>(R.id.btnPayment)!!.performClick()
        idle()
        return dialog
    }

    /**
     * Uses !! so a missing view fails at the lookup rather than later as a null.
     */
    private fun SettingDialogFragment.view(id: Int): View = requireDialog().findViewById<View>(id)!!

    /** What a field shows: an edit text's text, a spinner's item, a check box's state. */
    private fun SettingDialogFragment.shown(id: Int): String = when (val v = view(id)) {
        is CheckBox -> v.isChecked.toString()
        is EditText -> v.text.toString()
        is Spinner -> v.selectedItem.toString()
        else -> (v as TextView).text.toString()
    }

    /**
     * The idle() call lets the click's posted work finish before the caller inspects the dialog.
     */
    private fun SettingDialogFragment.click(id: Int) {
        view(id).performClick()
        idle()
    }

    @Test
    fun screenOpensForEachProviderWithItsSavedValues() {
        // One settings object holds the fields of every provider, and the loop changes only
        // paymentProvider. Fields are shared: deviceIPOrHost feeds both Cayan and PAX, and
        // devicePort feeds both Swedbank and PAX, which is why PAX expects "localhost" and "4100".
        val saved = PaymentSettings(app).apply {
            deviceIp = "127.0.0.1"; devicePort = "4100"; printingDevice = "ecr"; printReceipt = "false"
            deviceIPOrHost = "localhost"; merchantKey = "key-1"; merchantName = "Shop"; merchantSiteID = "site-9"
            secureDeviceConnection = true
        }
        // Maps each provider to the field id and the text that field should show. External has no
        // fields, so its check compares two empty maps.
        val expected = mapOf(
            external to emptyMap(),
            swedbank to mapOf(R.id.edt_terminal_ip to "127.0.0.1", R.id.edt_terminal_port to "4100",
                R.id.spinner_printing_device to "ecr", R.id.spinner_print_receipt to "false"),
            cayan to mapOf(R.id.edtIPCayan to "localhost", R.id.edtMerchantKey to "key-1",
                R.id.edtMerchantName to "Shop", R.id.edtMerchantSiteID to "site-9", R.id.secureDeviceConnection to "true"),
            pax to mapOf(R.id.edt_terminal_ip_pax to "localhost", R.id.edt_terminal_port_pax to "4100"),
        )
        // All four rounds reuse one activity.
        val activity = PosPage.launch().get()
        for ((provider, fields) in expected) {
            // Written before the screen opens, so the screen reads the new provider when it is
            // built.
            saved.paymentProvider = provider
            val dialog = openPaymentScreen(activity)
            assertEquals(provider, dialog.shown(R.id.spinner_payment_connection_type))
            assertEquals(provider, parts.entries.single { dialog.view(it.value).isShown }.key)
            // mapValues keeps the expected ids and swaps in the shown text, so a failure shows
            // which field differs.
            assertEquals(fields, fields.mapValues { dialog.shown(it.key) })
            // Closes the dialog so the next round opens it again and reads the changed provider.
            dialog.click(R.id.btnClose)
        }
    }

    @Test
    fun savingStoresPickedProviderAndEditedValuesAndSendsThemToBackend() {
        // The use block closes the server even when an assertion fails.
        BackendServer().use { backend ->
            GeneralSettings(app).apply {
                // Points the base URL at the local server's port. The client code and session key
                // set here are expected back on the recorded request.
                newBaseUrl = "http://127.0.0.1:${backend.port}/"; clientCode = "shop-7"; sessionKey = "key-42"
            }
            val dialog = openPaymentScreen(PosPage.launch().get())
            (dialog.view(R.id.spinner_payment_connection_type) as Spinner).setSelection(1)
            idle()
            assertEquals(swedbank, parts.entries.single { dialog.view(it.value).isShown }.key)
            (dialog.view(R.id.edt_terminal_ip) as EditText).setText("127.0.0.2")
            (dialog.view(R.id.edt_terminal_port) as EditText).setText("4300")
            (dialog.view(R.id.spinner_printing_device) as Spinner).setSelection(1)
            (dialog.view(R.id.spinner_print_receipt) as Spinner).setSelection(1)
            // The click is followed by idle(), so any synchronous save has finished before the
            // settings are read back.
            dialog.click(R.id.btnSavePaymentSetting)

            // The provider label followed by the four Swedbank fields. "ecr" and "false" are what
            // position 1 of the two spinners is expected to hold.
            val values = listOf(swedbank, "127.0.0.2", "4300", "ecr", "false")
            // A new PaymentSettings instance reads the stored values, which shows they were
            // persisted and not only held by the screen.
            val settings = PaymentSettings(app)
            assertEquals(values, settings.run { listOf(paymentProvider, deviceIp, devicePort, printingDevice, printReceipt) })
            // Waits up to 10,000 ms for one request. single() throws if more than one arrived.
            val request = backend.awaitRequests(1, 10_000).single()
            assertEquals(listOf("PUT", "/v3/configuration", "shop-7", "key-42"),
                listOf(request.method, request.path, request.clientCode, request.sessionKey))
            val sent = JSONObject(request.body).getJSONObject("settings")
            // drop(1) removes the provider label, leaving the four values in the same order as the
            // JSON keys being read.
            assertEquals(values.drop(1), listOf("deviceIp", "devicePort", "printingDevice", "printReceipt").map { sent.getString(it) })
        }
    }

    @Test
    fun connectionTestShowsSuccessWithTerminalAndFailureWithout() {
        val terminal = PaymentTerminalServer()
        PaymentSettings(app).apply {
            // Uses the server's actual port, so PAX's host and port point at a listening terminal
            // server.
            paymentProvider = pax; deviceIPOrHost = "127.0.0.1"; devicePort = terminal.port.toString()
        }
        val dialog = openPaymentScreen(PosPage.launch().get())
        // Clicks the test button, then polls for a message for up to 10 s, sleeping 20 ms between
        // main-looper idles so that results from other threads can be posted.
        fun test(): String {
            dialog.click(R.id.btn_test_terminal_connection)
            val deadline = System.currentTimeMillis() + 10_000
            while (dialog.shown(R.id.tvShowMsg).isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                idle()
            }
            return dialog.shown(R.id.tvShowMsg)
        }
        assertEquals(app.getString(R.string.payment_settings_terminal_connected), test())
        // With the server closed, the second attempt finds nothing listening on that port and must
        // show the not-connected text.
        terminal.close()
        assertEquals(app.getString(R.string.payment_settings_terminal_not_connected), test())
    }
}
