/*
 * Tests the printer settings screen inside the settings dialog. Each test runs against a fresh
 * ReceiptPrinterServer and BackendServer opened in @Before and closed in @After. The system
 * property standin.printer.hosts lists the addresses the assertions expect the Ethernet search to
 * report. Tests that need two printers overwrite it with a comma-separated pair, and @After clears
 * it. Helpers open or reopen the screen and pick spinner items by text. Others poll the main
 * looper until search results fill the available-printers spinner, and pair Bluetooth devices
 * through Robolectric's shadow adapter. screen is valid only after openPrinterScreen, and every
 * view lookup goes through it.
 */
package com.talnerix.apps.superwrapper.printersettings

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import com.talnerix.apps.superwrapper.PosPage
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.printing.view.PrinterSettingsFragment
import com.talnerix.apps.superwrapper.view.main.MainActivity
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import standin.ReceiptPrinterServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrinterSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var printer: ReceiptPrinterServer
    private lateinit var backend: BackendServer
    private lateinit var screen: PrinterSettingsFragment

    @Before
    fun startStandIns() {
        // A new server per test keeps bytes received in one test from counting in another.
        printer = ReceiptPrinterServer(0)
        backend = BackendServer(0)
        // Tests that search for two printers overwrite this single address.
        System.setProperty("standin.printer.hosts", printer.address)
        // Every backend request is expected to carry this client code and session key, as
        // saveSendsPrinterSettingsToBackend checks.
        GeneralSettings(app).apply {
            newBaseUrl = "http://127.0.0.1:${backend.port}/"
            clientCode = "shop-7"
            sessionKey = "key-42"
        }
    }

    @After
    fun stopStandIns() {
        // Cleared first so a later test never searches addresses left over from this one.
        System.clearProperty("standin.printer.hosts")
        printer.close()
        backend.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets one display frame pass, in which a spinner lays out its selection as on a device. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))

    /**
     * The type argument is an unchecked cast, so asking for the wrong view type throws at the
     * caller's use of the result.
     */
    private fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)!!

    /** Presses the page's settings button, then the dialog's printer button. */
    private fun openPrinterScreen(activity: MainActivity = PosPage.launch().get()) {
        PosPage.send("""{"id":"1","type":"config:pressButton","payload":"settings"}""")
        val dialog = activity.supportFragmentManager.findFragmentByTag(SettingDialogFragment.TAG) as SettingDialogFragment
        dialog.requireDialog().findViewById<View>(R.id.btnPrinter).performClick()
        idle()
        // The printer screen is a child of the dialog. The cast fails if the container holds any
        // other fragment.
        screen = dialog.childFragmentManager.findFragmentById(R.id.settingsContainer) as PrinterSettingsFragment
    }

    /** Closes the settings dialog and opens the printer screen again in the same activity. */
    private fun reopenPrinterScreen() {
        // Captured before the dialog closes, so the screen is reopened in the same activity and
        // the results handed over again can be observed.
        val activity = screen.requireActivity() as MainActivity
        (screen.parentFragment as SettingDialogFragment).requireDialog().findViewById<View>(R.id.btnClose).performClick()
        idle()
        openPrinterScreen(activity)
    }

    /** Turns Bluetooth on with its permissions granted and pairs the devices (name to address). */
    private fun pair(vararg devices: Pair<String, String>) {
        // Grants the permissions before enabling the adapter, so code reading bonded devices is
        // not refused.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(devices.map { (name, address) ->
            adapter.getRemoteDevice(address).also { shadowOf(it).setName(name) } }.toSet())
    }

    /** Picks item through a real layout pass (Robolectric's setSelection(Int) hands listeners a null view). */
    private fun select(id: Int, item: String) {
        val spinner = view<Spinner>(id)
        // If the item is not in the list, indexOf gives -1, which is passed straight to
        // setSelection. Passing false turns off the selection animation.
        spinner.setSelection(items(id).indexOf(item), false)
        idle()
    }

    /**
     * Lists every adapter item, selected or not, so callers can compare whole search results.
     */
    private fun items(id: Int) = view<Spinner>(id).let { s -> (0 until s.count).map { s.getItemAtPosition(it) } }

    /** Idles the main looper until the search result (posted from a background thread) is listed. */
    private fun awaitPrinters(): List<Any> {
        // Polls for up to 10 s. The 20 ms real-time sleep gives the search thread time to post,
        // and idle() then delivers what it posted.
        val deadline = System.currentTimeMillis() + 10_000
        while (items(R.id.spinnerAvailablePrinters).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // One more idle after the list fills, so tasks posted with the results also run before the
        // list is returned.
        idle()
        return items(R.id.spinnerAvailablePrinters)
    }

    /** Star over Ethernet: the search finds the printer stand-in and its first model is applied. */
    private fun chooseStarOnEthernet() {
        openPrinterScreen()
        // The vendor is chosen before the connection type, the same order used in every Ethernet
        // test here.
        select(R.id.spnrVendorType, "Star")
        select(R.id.spinnerConnectionType, "Ethernet")
        // Star results carry a "TCP:" prefix, unlike Citizen's, which show the bare address.
        assertEquals(listOf("Star - TCP:${printer.address}"), awaitPrinters())
        assertEquals("Ethernet", screen.printerSettings.connectionType)
        assertTrue(view<View>(R.id.settingSection).isShown)
    }

    @Test
    fun screenShowsSavedVendor() {
        // Stored before the screen opens, so the screen must read it when built.
        PrinterSettings(app).printerBrand = "Epson"
        openPrinterScreen()
        assertEquals("Epson", view<Spinner>(R.id.spnrVendorType).selectedItem)
        assertEquals(View.VISIBLE, view<View>(R.id.connectionTypeLayout).visibility)
    }

    @Test
    fun switchingVendorThenRefreshSearchesForNewVendor() {
        openPrinterScreen()
        select(R.id.spnrVendorType, "Citizen")
        select(R.id.spinnerConnectionType, "Ethernet")
        // Citizen items take the form "Citizen - " followed by the address.
        assertEquals(listOf("Citizen - ${printer.address}"), awaitPrinters())
        select(R.id.spnrVendorType, "Star")
        // After the vendor switches to Star, the refresh button starts a new search. The expected
        // list then holds only Star entries and no Citizen ones.
        view<View>(R.id.btnRefresh).performClick()
        assertEquals(listOf("Star - TCP:${printer.address}"), awaitPrinters())
        assertEquals("Star", screen.printerSettings.printerBrand)
    }

    /** A Citizen search comes first; the reopened screen is handed its results again. */
    @Test
    fun reopeningScreenKeepsChosenStarPrinter() {
        ReceiptPrinterServer(0).use { second ->
            System.setProperty("standin.printer.hosts", "${printer.address},${second.address}")
            openPrinterScreen()
            select(R.id.spnrVendorType, "Citizen")
            select(R.id.spinnerConnectionType, "Ethernet")
            awaitPrinters()
            select(R.id.spnrVendorType, "Star")
            view<View>(R.id.btnRefresh).performClick()
            val chosen = "Star - TCP:${second.address}"
            assertEquals(listOf("Star - TCP:${printer.address}", chosen), awaitPrinters())
            select(R.id.spinnerAvailablePrinters, chosen)
            // The spinner reports its selection during a layout pass, so one frame must pass
            // before portName is read.
            frame()
            // The stored port name is the address with a "TCP:" prefix.
            assertEquals("TCP:${second.address}", screen.printerSettings.portName)

            reopenPrinterScreen()
            // The reopened screen gets the earlier results again. Its spinner must then select the
            // stored port, not the first item.
            awaitPrinters()
            frame()
            assertEquals(chosen, view<Spinner>(R.id.spinnerAvailablePrinters).selectedItem)
            assertEquals("TCP:${second.address}", screen.printerSettings.portName)
        }
    }

    /** The chosen printer is stored, not the first; for Rongta after the Citizen results are handed over again. */
    @Test
    fun choosingSecondCitizenOrRongtaPrinterStoresIt() {
        ReceiptPrinterServer(0).use { second ->
            System.setProperty("standin.printer.hosts", "${printer.address},${second.address}")
            // Two bonded Rongta devices, used after the switch to Bluetooth.
            pair("RP80-1" to "00:11:22:33:44:55", "RP80-2" to "00:11:22:33:44:66")
            openPrinterScreen()
            select(R.id.spnrVendorType, "Citizen")
            select(R.id.spinnerConnectionType, "Ethernet")
            val chosen = "Citizen - ${second.address}"
            assertEquals(listOf("Citizen - ${printer.address}", chosen), awaitPrinters())
            select(R.id.spinnerAvailablePrinters, chosen)
            // Citizen's stored portName gets the "TCP:" prefix even though its list item shows the
            // bare address.
            assertEquals("TCP:${second.address}", screen.printerSettings.portName)

            select(R.id.spnrVendorType, "Rongta")
            select(R.id.spinnerConnectionType, "Bluetooth")
            reopenPrinterScreen()
            frame()
            // Rongta items are built from the bonded devices' names, in pairing order.
            assertEquals(listOf("Rongta - RP80-1", "Rongta - RP80-2"), items(R.id.spinnerAvailablePrinters))
            select(R.id.spinnerAvailablePrinters, "Rongta - RP80-2")
            // Picking the second device must store its MAC address, not the first device's.
            assertEquals(listOf("Rongta", "00:11:22:33:44:66"), listOf(screen.printerSettings.printerBrand, screen.printerSettings.macAddress))
        }
    }

    @Test
    fun choosingFoundStarPrinterStoresModelDefaultsAndPort() {
        // No connection type is chosen, yet the search is expected to report the paired device as
        // "BT:" followed by its name.
        pair("TSP650II-A1" to "00:11:22:33:44:55")
        openPrinterScreen()
        select(R.id.spnrVendorType, "Star")
        assertEquals(listOf("Star - BT:TSP650II-A1"), awaitPrinters())
        val settings = screen.printerSettings
        // From the device name "TSP650II-A1", the assertions expect model and modelName
        // "TSP650II", StarLine emulation and 48 characters per line. They also expect portName
        // "BT:TSP650II-A1" and the device's MAC address.
        assertEquals(listOf("TSP650II", "TSP650II", "StarLine", 48, "BT:TSP650II-A1", "00:11:22:33:44:55"),
            listOf(settings.model, settings.modelName, settings.emulation, settings.charactersPerLine, settings.portName, settings.macAddress))
        // The characters-per-line field must show the value that was just stored.
        assertEquals("48", view<EditText>(R.id.edtCharsPerLine).text.toString())
    }

    @Test
    fun testPageReachesPrinter() {
        chooseStarOnEthernet()
        view<View>(R.id.btnPrintTestPage).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // ISO-8859-1 maps each byte to one char, so any received byte decodes. This loop only
        // sleeps and never idles the main looper.
        while (!String(printer.received(), Charsets.ISO_8859_1).contains("TEST PAGE") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(String(printer.received(), Charsets.ISO_8859_1).contains("TEST PAGE"))
    }

    @Test
    fun saveSendsPrinterSettingsToBackend() {
        chooseStarOnEthernet()
        view<View>(R.id.btnSavePrinterSettings).performClick()
        // Waits up to 10,000 ms for exactly one request.
        val got = backend.awaitRequests(1, 10_000).single()
        assertEquals(listOf("shop-7", "key-42"), listOf(got.clientCode, got.sessionKey))
        val body = JSONObject(got.body)
        assertEquals("android-printer-setting", body.getString("type"))
        // The saved port name appears in the request body's settings object.
        assertEquals("TCP:${printer.address}", body.getJSONObject("settings").getString("portName"))
    }

    @Test
    fun outOfRangeValuesAreNotSavedAndShowErrors() {
        chooseStarOnEthernet()
        val settings = screen.printerSettings
        // Values stored before the invalid input, compared after the save attempt.
        val before = listOf(settings.charactersPerLine, settings.greyDepth)
        // The assertions expect 81 characters per line and a grey depth of 101 to be refused: both
        // stored values stay unchanged and both input layouts show an error.
        view<EditText>(R.id.edtCharsPerLine).setText("81")
        view<EditText>(R.id.edtPrintGreyDepth).setText("101")
        view<View>(R.id.btnSavePrinterSettings).performClick()
        assertEquals(before, listOf(settings.charactersPerLine, settings.greyDepth))
        assertNotNull(view<TextInputLayout>(R.id.tiCharsPerLine).error)
        assertNotNull(view<TextInputLayout>(R.id.tiPrintGreyDepth).error)
    }
}
