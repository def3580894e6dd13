/*
 * Drives the settings dialog as a user would. The page's settings message opens it, the screen
 * buttons swap the child screen, the general fields are typed into and saved, and the close button
 * dismisses it. The helpers idle the main looper after each action, because fragment transactions
 * and dialog changes are committed asynchronously. The tests check which screen is shown, that
 * saved values survive a new activity, and that a changed POS URL is loaded only on close.
 */
package com.talnerix.apps.superwrapper.generalsettings

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.talnerix.apps.superwrapper.PosPage
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.service.generalSettings.view.GeneralSettingsFragment
import com.talnerix.apps.superwrapper.service.payment.view.PaymentSettingsFragment
import com.talnerix.apps.superwrapper.service.printing.view.PrinterSettingsFragment
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {
    /**
     * Order matters. saveGeneral pairs these ids with values by position, and the restart test
     * reads them back in the same order.
     */
    private val fieldIds = listOf(R.id.etPosUrl, R.id.etNewBaseUrl, R.id.etClientCode, R.id.etSessionKey)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Presses the page's settings button and returns the dialog it opened. */
    private fun openSettings(activity: FragmentActivity): SettingDialogFragment {
        PosPage.send("""{"id":"1","type":"config:pressButton","payload":"settings"}""")
        idle()
        // The cast throws if no fragment has this tag, so this line also checks that the message
        // showed the dialog under SettingDialogFragment.TAG.
        val dialog = activity.supportFragmentManager.findFragmentByTag(SettingDialogFragment.TAG) as SettingDialogFragment
        assertTrue(dialog.requireDialog().isShowing)
        return dialog
    }

    private fun click(dialog: SettingDialogFragment, id: Int) {
        dialog.requireDialog().findViewById<android.view.View>(id).performClick()
        idle()
    }

    private fun field(dialog: SettingDialogFragment, id: Int) = dialog.requireDialog().findViewById<EditText>(id)

    private fun saveGeneral(dialog: SettingDialogFragment, values: List<String>) {
        // zip stops at the shorter list, so giving fewer values than ids leaves the remaining
        // fields as they were.
        fieldIds.zip(values).forEach { (id, value) -> field(dialog, id).setText(value) }
        click(dialog, R.id.btnSaveGeneralSettings)
    }

    @Test
    fun settingsButtonOpensDialogShowingEachScreen() {
        val dialog = openSettings(PosPage.launch().get())
        // General comes again after payment, so returning to a screen shown earlier is covered as
        // well as the first visit.
        listOf(
            R.id.btnGeneral to GeneralSettingsFragment::class.java,
            R.id.btnPrinter to PrinterSettingsFragment::class.java,
            R.id.btnPayment to PaymentSettingsFragment::class.java,
            R.id.btnGeneral to GeneralSettingsFragment::class.java,
        ).forEach { (button, screen) ->
            click(dialog, button)
            val shown = dialog.childFragmentManager.findFragmentById(R.id.settingsContainer)!!
            assertEquals(screen, shown.javaClass)
            // isShown also needs every ancestor to be visible, so a screen that is attached but
            // hidden fails here.
            assertTrue(shown.isResumed && shown.requireView().isShown)
        }
    }

    @Test
    fun savedGeneralSettingsAreReadBackAfterRestart() {
        val values = listOf("http://127.0.0.1:8080/pos/", "http://127.0.0.1:8081/", "shop-7", "key-42")
        val controller = PosPage.launch()
        val dialog = openSettings(controller.get())
        saveGeneral(dialog, values)
        click(dialog, R.id.btnClose)
        // The activity is destroyed before the relaunch, so the second dialog cannot take the
        // values from the first dialog's fields.
        controller.pause().stop().destroy()

        val again = openSettings(PosPage.launch().get())
        assertEquals(values, fieldIds.map { field(again, it).text.toString() })
    }

    @Test
    fun changedPosUrlIsLoadedWhenDialogCloses() {
        val dialog = openSettings(PosPage.launch().get())
        val webView = Injector.get().webViewWrapper().getWebView()
        saveGeneral(dialog, listOf("http://127.0.0.1:8080/new-pos/", "", "", ""))
        // Saving alone must not load the new URL; the load is expected only once the dialog is
        // dismissed.
        assertTrue(shadowOf(webView).lastLoadedUrl != "http://127.0.0.1:8080/new-pos/")
        click(dialog, R.id.btnClose)
        assertEquals("http://127.0.0.1:8080/new-pos/", shadowOf(webView).lastLoadedUrl)
    }
}
