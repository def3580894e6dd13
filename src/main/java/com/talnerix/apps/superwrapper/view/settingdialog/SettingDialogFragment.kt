/*
 * Hosts the settings screens in one dialog and decides on close whether the page must be reloaded.
 * onCreate injects the fields and records the POS URL as it was on opening. The buttons swap the
 * child fragment shown in the settings container. onDismiss compares the URL saved by then with
 * the recorded one, so a page reload depends on that order.
 */
package com.talnerix.apps.superwrapper.view.settingdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettingController
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.service.generalSettings.view.GeneralSettingsFragment
import com.talnerix.apps.superwrapper.service.payment.view.PaymentSettingsFragment
import com.talnerix.apps.superwrapper.service.printing.view.PrinterSettingsFragment
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import javax.inject.Inject

/**
 * Full-screen dialog that shows one settings screen at a time (general, printer, payment) in a
 * child container. When it closes with another POS page URL saved, the WebView loads that URL.
 */
class SettingDialogFragment : DialogFragment() {

    @Inject
    lateinit var webViewWrapper: WebViewWrapper

    @Inject
    lateinit var generalSettingController: GeneralSettingController

    @Inject
    lateinit var generalSettings: GeneralSettings

    // The POS URL when the dialog was opened, compared on close.
    private var openedPosUrl: String = ""

    companion object {
        const val TAG = "SettingDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the read below, because generalSettings is lateinit and would throw if
        // read uninjected.
        Injector.get().inject(this)
        // Taken again on every onCreate. After a recreation the reference value is the URL saved
        // at that moment, not the one from the first opening.
        openedPosUrl = generalSettings.posUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click creates a new screen fragment, so a screen's unsaved view state is not kept
        // when switching away and back.
        view.findViewById<Button>(R.id.btnGeneral).setOnClickListener { showScreen(GeneralSettingsFragment()) }
        view.findViewById<Button>(R.id.btnPrinter).setOnClickListener { showScreen(PrinterSettingsFragment()) }
        view.findViewById<Button>(R.id.btnPayment).setOnClickListener { showScreen(PaymentSettingsFragment()) }
        view.findViewById<Button>(R.id.btnClose).setOnClickListener { dismiss() }
        // After a recreation the child fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            showScreen(GeneralSettingsFragment())
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog and its window exist, so the dialog fills the screen
        // instead of taking the default dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun showScreen(fragment: Fragment) {
        // replace removes the screen already in the container, so one settings screen is attached
        // at a time. Nothing is added to the back stack, so Back does not step through earlier
        // screens.
        childFragmentManager.beginTransaction()
            .replace(R.id.settingsContainer, fragment)
            .commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (generalSettings.posUrl != openedPosUrl) {
            openedPosUrl = generalSettings.posUrl
            webViewWrapper.loadPosUrl()
        }
    }
}
