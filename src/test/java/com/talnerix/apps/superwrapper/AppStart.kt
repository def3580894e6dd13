package com.talnerix.apps.superwrapper

import android.content.Context
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.BackendServer
import standin.PaymentTerminalServer
import standin.ReceiptPrinterServer

/**
 * Starts the app (not a test; its name keeps it out of `mvn test`):
 * `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.messages=examples/messages.jsonl`
 *
 * Starts the payment terminal, receipt printer and backend stand-ins on 127.0.0.1, points the
 * settings at them (PAX terminal, Star printer over TCP, backend base URL), launches MainActivity,
 * hands each line of the file (one JSON message) to the JavaScript bridge as the page would, and
 * prints every message the app posts back to the page (`<<`), waiting for answers that come later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class AppStart {
    @Test
    fun run() {
        val messages = File(System.getProperty("start.messages") ?: error("give -Dstart.messages=<file>")).readLines()
        PaymentTerminalServer().use { terminal -> ReceiptPrinterServer(0).use { printer -> BackendServer().use { backend ->
            val app: Context = RuntimeEnvironment.getApplication()
            GeneralSettings(app).apply { posUrl = "about:blank"; newBaseUrl = "http://127.0.0.1:${backend.port}/" }
            PaymentSettings(app).apply {
                paymentProvider = app.getString(R.string.payment_integration_name_pax)
                deviceIp = "127.0.0.1"; deviceIPOrHost = "127.0.0.1"; devicePort = terminal.port.toString()
            }
            PrinterSettings(app).apply {
                printerBrand = "Star"; modelName = "TSP650II"; emulation = "StarLine"; portName = "TCP:${printer.address}"
            }
            println("stand-ins on 127.0.0.1: terminal ${terminal.port}, printer ${printer.port}, backend ${backend.port}")

            val activity = PosPage.launch()
            var shown = drain(0)
            messages.filter { it.isNotBlank() }.forEach {
                println(">> $it")
                PosPage.send(it)
                shown = drain(shown)
            }
            activity.get().finish()
            activity.pause().stop().destroy()
        } } }
    }

    /** Prints what the app posts until nothing new comes for a second (30 s at most). */
    private fun drain(from: Int): Int {
        var shown = from
        var lastNew = System.currentTimeMillis()
        val end = lastNew + 30_000
        while (System.currentTimeMillis() - lastNew < 1_000 && System.currentTimeMillis() < end) {
            val posted = PosPage.posted()
            if (posted.size > shown) {
                posted.drop(shown).forEach { println("<< $it") }
                shown = posted.size
                lastNew = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
        return shown
    }
}
