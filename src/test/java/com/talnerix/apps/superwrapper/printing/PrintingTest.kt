/*
 * Tests what page messages make the printing code do. The checks are the bytes that reach a
 * ReceiptPrinterServer over TCP or a shadow Bluetooth socket, and the messages posted back to the
 * page. graph() builds and injects a PrinterSettingsFragment, which gives the test its
 * printerSettings and printerSettingController to change before sending a message. await() polls
 * for up to 10 s, idling the main looper before each check. The Bluetooth permissions granted in
 * setUp apply to every test.
 */
package com.talnerix.apps.superwrapper.printing

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import com.talnerix.apps.superwrapper.PosPage
import com.talnerix.apps.superwrapper.RecordingWebView
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.RongtaPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.view.PrinterSettingsFragment
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ReceiptPrinterServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class PrintingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The page message that opens the cash drawer, sent unchanged for every brand.
     */
    private val drawer = """{"id":"d","type":"printing:openCashDrawer","payload":""}"""
    /**
     * The byte sequences each drawer is expected to receive. escPosDrawer is expected for Epson,
     * Citizen and Rongta, and starLineDrawer for Star with StarLine emulation.
     */
    private val escPosDrawer = bytes(0x1B, 0x40, 0x1B, 0x70, 0, 25, 250)
    private val starLineDrawer = bytes(0x1B, 0x40, 0x07)
    private lateinit var printer: ReceiptPrinterServer

    @Before
    fun setUp() {
        printer = ReceiptPrinterServer(0)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    }

    @After
    fun tearDown() {
        printer.close()
        System.clearProperty("standin.printer.hosts")
    }

    @Test
    fun getFieldsPostsSettingsButton() {
        PosPage.launch()
        PosPage.send("""{"id":"1","type":"printing:getFields"}""")
        // single() throws unless exactly one setFields message was posted.
        val fields = PosPage.posted().map(::JSONObject).single { it.getString("type") == "printing:setFields" }
        // The quotes make the check match "settings" as a JSON string, not just a substring.
        assertTrue(fields.toString().contains("\"settings\""))
    }

    @Test
    fun cashDrawerOfEachBrandReachesItsPrinterAndAnswersNothing() {
        PosPage.launch()
        val settings = graph().printerSettings
        settings.emulation = "StarLine"
        // Both the port name and the Epson target point at the server, so every brand in the loop
        // can reach it.
        settings.portName = "TCP:" + printer.address
        settings.targetEpson = "TCP:" + printer.address
        // Earlier posts are cleared, so the final check sees only what the drawer messages
        // produced.
        PosPage.clear()
        for ((brand, command) in listOf("Star" to starLineDrawer, "Epson" to escPosDrawer, "Citizen" to escPosDrawer)) {
            settings.printerBrand = brand
            // The server keeps all bytes, so each brand's check slices from the size before its
            // message.
            val before = printer.received().size
            PosPage.send(drawer)
            // Waits until at least the command's length of new bytes has arrived. Extra bytes
            // would fail the array comparison.
            await { printer.received().size >= before + command.size }
            assertArrayEquals(brand, command, printer.received().copyOfRange(before, printer.received().size))
        }
        val device = bondedDevice("RP80")
        settings.macAddress = device.address
        settings.printerBrand = "Rongta"
        PosPage.send(drawer)
        assertArrayEquals(escPosDrawer, sentOverBluetooth(device))
        // The drawer message must produce no reply to the page for any brand.
        assertEquals(emptyList<String>(), PosPage.posted())
    }

    @Test
    fun receiptGoesThroughGoSdkWithBrandConfigToPrinter() {
        PosPage.launch()
        val fragment = graph()
        fragment.printerSettings.printerBrand = "Citizen"
        fragment.printerSettings.portName = "TCP:" + printer.address
        fragment.printerSettings.charactersPerLine = 20
        // setProvider is called while the width is still 20.
        fragment.printerSettingController.setProvider("Citizen")
        // Only the receipt's own config says 10.
        fragment.printerSettings.charactersPerLine = 10
        // The 25-letter line wraps at the receipt's width of 10 into "ABCDEFGHIJ", "KLMNOPQRST"
        // and "UVWXY", each ending in a newline.
        PosPage.send("""{"id":"r","type":"printing:receiptPatchScript","payload":{"lines":["ABCDEFGHIJKLMNOPQRSTUVWXY"]}}""")
        await { printed().contains("ABCDEFGHIJ\nKLMNOPQRST\nUVWXY\n") }
        // The page must also be told that the receipt was printed.
        assertTrue(PosPage.posted().any { it.contains("Receipt printed") })
    }

    @Test
    fun testPagePrints() {
        PosPage.launch()
        val fragment = graph()
        fragment.printerSettings.printerBrand = "Epson"
        fragment.printerSettings.targetEpson = "TCP:" + printer.address
        fragment.printerSettingController.setProvider("Epson")
        // Called directly on the controller, without going through the screen.
        fragment.printerSettingController.testPrinterCommunication()
        await { printed().contains("*** TEST PAGE ***") }
    }

    @Test
    fun onInitConnectsStarOverBluetoothAndPushesSettings() {
        // Takes the first bonded device, with address 00:11:62:00:00:00.
        val device = bondedDevice("mPOP")
        PrinterSettings(app).apply {
            printerBrand = "Star"
            connectionType = "Bluetooth"
            macAddress = device.address
            modelName = "mPOP"
            emulation = "StarPRNT"
        }
        val activity = PosPage.launch().get()
        // readText throws if the log file was never written, failing the test.
        val log = File(activity.filesDir, "logs/mepsisdk.log").readText()
        assertTrue(log.lines().any { it.contains("printing config applied") && it.contains(device.address) })
        // The drawer goes over the port opened at start: no port name is stored to open another.
        PosPage.send(drawer)
        // The expected bytes are the same as starLineDrawer, even with StarPRNT emulation stored.
        assertArrayEquals(bytes(0x1B, 0x40, 0x07), sentOverBluetooth(device))
    }

    @Test
    fun discoveryOfEachVendorPostsWhatItFound() {
        // The second host is never listed in the assertions below, so the search must not report
        // it.
        System.setProperty("standin.printer.hosts", printer.address + ",127.0.0.1:1")
        // Only RP58 may appear in the Rongta results; the Headset device must be left out.
        bondedDevice("RP58", "Headset")
        PosPage.launch()
        val controller = graph().printerSettingController
        controller.findAvailablePrinters("Citizen", "USB:")
        // After 300 ms plus an idle, a USB search for Citizen must still have posted nothing.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.printerListLiveDataCitizen.value)

        controller.findAvailablePrinters("Star", "TCP:")
        controller.findAvailablePrinters("Epson", "TCP:")
        controller.findAvailablePrinters("Citizen", "TCP:")
        controller.findAvailablePrinters("Rongta", "BT:")
        // The four searches run together, and the test waits until each one has posted a list.
        await {
            listOf(controller.printerListLiveDataStar, controller.printerListLiveDataEpson,
                controller.printerListLiveDataCitizen, controller.printerListLiveDataRongta).all { it.value != null }
        }
        assertEquals(listOf("TCP:" + printer.address), controller.printerListLiveDataStar.value!!.map { it.portName })
        // Epson results are plain strings: "Epson - TCP:" plus the address, then a "|" and the
        // bare address.
        assertEquals(listOf("Epson - TCP:${printer.address}|${printer.address}"), controller.printerListLiveDataEpson.value)
        assertEquals(listOf(printer.address), controller.printerListLiveDataCitizen.value!!.map { it.ipAddress })
        assertEquals(listOf("RP58"), controller.printerListLiveDataRongta.value!!.map { it.name })
    }

    /**
     * Each call builds a new fragment. Tests keep one reference so their settings changes and
     * controller calls go to the same instance.
     */
    private fun graph() = PrinterSettingsFragment().also { Injector.get().inject(it) }

    private fun printed() = String(printer.received(), Charsets.ISO_8859_1)

    private fun bondedDevice(vararg names: String): BluetoothDevice {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        // The index becomes the address's last digit, so names get 00:11:62:00:00:00, then :01,
        // and so on.
        val devices = names.mapIndexed { i, name ->
            adapter.getRemoteDevice("00:11:62:00:00:0$i").also { shadowOf(it).setName(name) }
        }
        shadowOf(adapter).setBondedDevices(devices.toSet())
        return devices[0]
    }

    private fun sentOverBluetooth(device: BluetoothDevice): ByteArray {
        val sink = shadowOf(device.createRfcommSocketToServiceRecord(RongtaPrintNativeImpl.SPP_UUID)).outputStreamSink
        // Reads every byte currently available in the socket's output sink and returns them as one
        // array.
        return ByteArray(sink.available()).also { sink.read(it) }
    }

    /**
     * Checks right after the first idle, so a condition that is already met returns without
     * sleeping. Otherwise it fails with "timed out" after 10 s.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * toByte keeps the low 8 bits, so 250 becomes -6 while 25 stays 25.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }
}
