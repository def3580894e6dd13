package com.talnerix.apps.superwrapper.payment

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import com.talnerix.apps.superwrapper.PosPage
import com.talnerix.apps.superwrapper.RecordingWebView
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.PaymentRequest
import com.talnerix.apps.superwrapper.model.WrapperResponse
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.payment.view.PaymentSettingsFragment
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.PaymentTerminalServer

/**
 * Payment through the app's graph: the page is PosPage, the PAX terminal a PaymentTerminalServer
 * on loopback (amount ..98 is answered 100002, ..99 declined, anything else approved).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class PaymentTest {
    private val app = RuntimeEnvironment.getApplication()
    private var terminal = PaymentTerminalServer()

    @After
    fun stopTerminal() = terminal.close()

    /** The settings screen as the app injects it: its controller and settings are the graph's. */
    private fun settingsFragment() = PaymentSettingsFragment().also { Injector.get().inject(it) }

    private fun launchWithPax(port: Int) {
        PaymentSettings(app).apply {
            paymentProvider = "PAX"
            deviceIPOrHost = "127.0.0.1"
            devicePort = port.toString()
        }
        PosPage.launch()
    }

    /**
     * id, type and amount go into the JSON as raw text between quotes, so the tests pass only
     * plain words and digits.
     */
    private fun start(id: String, type: String, amount: String) = PosPage.send(
        """{"id":"$id","type":"payment:start","payload":{"transactionType":"$type","amount":"$amount"}}""")

    /** Waits (at most 10 s) for the background transaction to post a message of this type. */
    private fun awaitPosted(type: String): JSONObject {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // The first message of the type wins, and posted messages accumulate since launch. A
            // test with several transactions therefore waits for a different type each time.
            PosPage.posted().map(::JSONObject).firstOrNull { it.getString("type") == type }?.let { return it }
            Thread.sleep(20)
        }
        // fail throws, so the throw after it is never reached. It only lets the function end
        // without a return value.
        fail("no $type in ${PosPage.posted()}")
        throw AssertionError()
    }

    @Test
    fun startSelectsSavedProviderAndPushesItsConfigToGoSdk() {
        val log = File(app.filesDir, "logs/mepsisdk.log")
        // Each provider name is paired with a text that its applied config line must contain.
        mapOf("External" to "{}", "Swedbank" to "printingDevice", "Cayan" to "merchantKey", "PAX" to "commType")
            .forEach { (name, configKey) ->
                PaymentSettings(app).paymentProvider = name
                // Lines are counted before each launch, because all launches append to the same
                // file and only this launch's lines should be checked.
                val before = if (log.exists()) log.readLines().size else 0
                PosPage.launch()
                val lines = log.readLines().drop(before)
                // Exactly one selection line per launch, compared on the text after the first "] "
                // so the line's prefix is ignored.
                assertEquals(listOf("payment service selected: $name"),
                    lines.filter { "payment service selected" in it }.map { it.substringAfter("] ") })
                // Uses the last applied config of this launch, so a later reapply is the one
                // checked.
                assertTrue(configKey in lines.last { "payment config applied" in it })
            }
    }

    @Test
    fun getFieldsPostsTheSettingsFields() {
        PosPage.launch()
        PosPage.send("""{"id":"1","type":"payment:getFields"}""")
        val fields = awaitPosted("payment:setFields").getJSONObject("payload").toString()
        // Checked as text: the payload must include the settings header and a field named
        // settings.
        assertTrue(fields, "settingsHeader" in fields && "\"name\":\"settings\"" in fields)
    }

    @Test
    fun paxSaleRefundAndVoidComeBackFromTheTerminalAnswer() {
        launchWithPax(terminal.port)
        start("s1", "sale", "1000")
        val done = awaitPosted("payment:done")
        assertEquals("s1", done.getString("id"))
        assertEquals("sale", done.getJSONObject("payload").getString("transactionType"))
        // Posted messages are kept since launch, so the status change can still be found after the
        // done message.
        assertEquals("processing", awaitPosted("payment:statusChanged").getString("payload"))

        start("r1", "refund", "1098")
        val cancelled = awaitPosted("payment:cancelled").getJSONObject("payload")
        assertEquals("100002", cancelled.getString("resultCode"))
        assertEquals("refund", cancelled.getString("transactionType"))

        start("v1", "void", "1099")
        assertEquals("v1", awaitPosted("payment:failed").getString("id"))
        assertEquals(listOf("TRANS|SALE|1000||", "TRANS|RETURN|1098||", "TRANS|VOID|1099||"), terminal.requests)
    }

    @Test
    fun unreachableTerminalFailsThePayment() {
        // Binding to port 0 gives a free port. Closing the socket at once leaves a port where
        // nothing listens.
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        launchWithPax(closedPort)
        start("u1", "sale", "1000")
        awaitPosted("payment:failed")
        val error = awaitPosted("config:showError").getJSONObject("payload")
        // The error message must name the host and port that could not be reached.
        assertTrue(error.getString("message").contains("127.0.0.1:$closedPort"))
    }

    @Test
    fun taskHandsOnNoEarlierResultWhenTheTerminalStopsAnswering() {
        launchWithPax(terminal.port)
        val task = Injector.get().transactionTask()
        val sale = PaymentRequest("sale", "1000")
        assertTrue(task.process(sale, "t1")!!.response!!.contains("payment:done"))
        terminal.close()
        assertEquals(WrapperResponse(), task.process(sale, "t2"))
    }

    @Test
    fun cancelAbortsTheTransactionInProgress() {
        terminal.close()
        terminal = PaymentTerminalServer(0, 5_000)
        launchWithPax(terminal.port)
        start("c1", "sale", "1000")
        val deadline = System.currentTimeMillis() + 5_000
        // Waits until the terminal has received the sale, so the cancel arrives while the
        // transaction is in progress rather than before it starts.
        while (terminal.requests.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        PosPage.send("""{"id":"c2","type":"payment:cancel"}""")
        // The cancellation is posted under the sale's id c1, not under the id c2 of the cancel
        // message.
        assertEquals("c1", awaitPosted("payment:cancelled").getString("id"))
    }

    @Test
    fun findAvailableDeviceListsPairedDevicesStartingWithD() {
        val activity = PosPage.launch().get()
        val controller = settingsFragment().paymentSettingController
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        // Three paired devices: one named D230, one with another name, and one with no name; only
        // the first should be listed.
        val pax = adapter.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("D230") }
        val printer = adapter.getRemoteDevice("66:77:88:99:AA:BB").also { shadowOf(it).setName("Printer") }
        val nameless = adapter.getRemoteDevice("CC:DD:EE:FF:00:11")
        shadowOf(adapter).setBondedDevices(setOf(pax, printer, nameless))

        // Scan alone is not enough to read the paired devices: connect is asked for, nothing listed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        controller.findAvailableDevice()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertNull(controller.deviceListLiveData.value)

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        controller.findAvailableDevice()
        shadowOf(Looper.getMainLooper()).idle()
        val devices = controller.deviceListLiveData.value!!
        // An entry is the name, " - " and the address, and getPaxDeviceInfo splits it back into
        // name and address.
        assertEquals(listOf("D230 - 00:11:22:33:44:55"), devices)
        assertEquals(listOf("D230", "00:11:22:33:44:55"), controller.getPaxDeviceInfo(devices[0]))
    }
}
