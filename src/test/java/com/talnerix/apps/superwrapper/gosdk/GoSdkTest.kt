/*
 * Checks the app's SDK log file and the messages the SDK sends to the page. The services chosen at
 * start must appear in the log, and a message of unknown type must be answered with an error
 * notice. The logs button must pack the log folder into a zip in the cache folder and announce it
 * on the page. notice filters the posted messages by type and returns each payload's message text.
 * pressLogsButton polls for the announcement, because it arrives after the click returns.
 */
package com.talnerix.apps.superwrapper.gosdk

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.talnerix.apps.superwrapper.PosPage
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.RecordingWebView
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment
import java.io.File
import java.util.zip.ZipFile
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class GoSdkTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every posted message must have a type, and those of the given type must carry
     * payload.message; otherwise getString throws.
     */
    private fun notice(type: String) = PosPage.posted().map { JSONObject(it) }.filter { it.getString("type") == type }
        .map { it.getJSONObject("payload").getString("message") }

    /** Presses the logs button of the settings dialog and waits until the SDK reports back to the page. */
    private fun pressLogsButton(activity: AppCompatActivity): List<String> {
        PosPage.send("""{"id":"1","type":"config:pressButton","payload":"settings"}""")
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(SettingDialogFragment.TAG) as SettingDialogFragment
        dialog.requireDialog().findViewById<android.view.View>(R.id.btnCollectLogs).performClick()
        // Polls in real time and idles the looper each round, because the announcement is posted
        // after the click returns. After 10 s with nothing, the empty list makes the caller's
        // assertEquals fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            // Only notices starting with Logs collected count, so other notifications posted
            // meanwhile are ignored.
            val pushed = notice("config:showNotification").filter { it.startsWith("Logs collected") }
            if (pushed.isNotEmpty()) return pushed
            Thread.sleep(20)
        }
        return emptyList()
    }

    @Test
    fun sdkLogsIntoAppFolderAndGetsSelectedServices() {
        val activity = PosPage.launch().get()
        val log = File(activity.filesDir, "logs/mepsisdk.log").readText()
        // The log text is the assertion message, so a failure prints the whole file.
        assertTrue(log, log.contains("payment service selected: " + activity.getString(R.string.payment_integration_name_external)))
        assertTrue(log, log.contains("printing service selected: " + activity.getString(R.string.printing_integration_star)))
    }

    @Test
    fun unknownTypeFromPageIsAnsweredBySdk() {
        PosPage.launch()
        PosPage.send("""{"id":"7","type":"pos:unknownThing","payload":{}}""")
        assertEquals(listOf("Unsupported message type: pos:unknownThing"), notice("config:showError"))
    }

    @Test
    fun logsButtonArchivesLogFilesInCacheFolderAndSdkPushReachesPage() {
        // commit writes synchronously, so the client code is stored before the activity starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("superwrapper_settings", Context.MODE_PRIVATE)
            .edit().putString("clientCode", "shop-7").commit()
        val activity = PosPage.launch().get()
        // Sent first so the archived log holds a message from the page, which is checked below by
        // its quoted type.
        PosPage.send("""{"id":"8","type":"pos:ping"}""")
        assertEquals(listOf("Logs collected: logs_shop-7_com.talnerix.apps.superwrapper_1.0.17.zip"), pressLogsButton(activity))
        val archive = File(activity.cacheDir, "logs_shop-7_com.talnerix.apps.superwrapper_1.0.17.zip")
        ZipFile(archive).use { zip ->
            val entries = zip.entries().toList().map { it.name }
            // The archive must hold exactly the files of the logs folder by name, no more and no
            // fewer.
            assertEquals(File(activity.filesDir, "logs").list()!!.sorted(), entries.sorted())
            val log = zip.getInputStream(zip.getEntry("mepsisdk.log")).reader().readText()
            assertTrue(log, log.contains("\"pos:ping\"") && log.contains("collecting logs for client shop-7"))
        }
    }
}
