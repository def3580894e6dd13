/*
 * Pulls its dependencies from the component held by Injector, fills four text fields from the
 * stored general settings once the view exists, and writes them back trimmed when Save is pressed.
 * The log button passes the saved client code to the Go SDK wrapper on an IO coroutine and reports
 * the outcome with a toast posted to the main looper. Injection in onCreate has to come before
 * onViewCreated, which reads the controller.
 */
package com.talnerix.apps.superwrapper.service.generalSettings.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.config.EventBusManually
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettingController
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.util.UiUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edits the POS page URL, backend base URL, client code and session key, and collects the SDK
 * logs into an archive in the cache folder.
 */
class GeneralSettingsFragment : Fragment() {

    @Inject
    lateinit var eventBusManually: EventBusManually

    @Inject
    lateinit var generalSettingController: GeneralSettingController

    @Inject
    lateinit var goSdkWrapper: GoSdkWrapper

    private lateinit var etPosUrl: EditText
    private lateinit var etNewBaseUrl: EditText
    private lateinit var etClientCode: EditText
    private lateinit var etSessionKey: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injector.get() throws if the component has not been set yet, and every injected field
        // stays uninitialised until this runs.
        Injector.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_general_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etPosUrl = view.findViewById(R.id.etPosUrl)
        etNewBaseUrl = view.findViewById(R.id.etNewBaseUrl)
        etClientCode = view.findViewById(R.id.etClientCode)
        etSessionKey = view.findViewById(R.id.etSessionKey)

        // Read from the singleton controller's settings, so the fields show what was last saved,
        // not earlier unsaved text.
        val settings = generalSettingController.generalSettings
        etPosUrl.setText(settings.posUrl)
        etNewBaseUrl.setText(settings.newBaseUrl)
        etClientCode.setText(settings.clientCode)
        etSessionKey.setText(settings.sessionKey)

        view.findViewById<Button>(R.id.btnSaveGeneralSettings).setOnClickListener {
            // Each value is trimmed first, so a field holding " abc " is stored as "abc"; an empty
            // field is saved as an empty string.
            generalSettingController.saveSettings(
                etPosUrl.text.toString().trim(),
                etNewBaseUrl.text.toString().trim(),
                etClientCode.text.toString().trim(),
                etSessionKey.text.toString().trim()
            )
            // Shown after every save, since saveSettings returns nothing to check.
            UiUtil.showToast("success", requireContext(), getString(R.string.general_settings_saved), Toast.LENGTH_LONG)
        }

        view.findViewById<Button>(R.id.btnCollectLogs).setOnClickListener {
            collectLogs()
        }
    }

    /**
     * Zipping the logs touches the disk, so it runs on an IO thread. The saved client code names
     * the archive; the toast is shown back on the main thread with the application context, so it
     * still works if the screen was closed meanwhile.
     */
    private fun collectLogs() {
        // requireContext is called now, on the main thread while attached; it would throw if
        // called after the fragment detached.
        val appContext = requireContext().applicationContext
        // Read at click time from storage, so the archive takes the saved code, not unsaved text
        // in the field.
        val clientCode = generalSettingController.generalSettings.clientCode
        // A fresh scope not tied to the fragment's lifecycle, so collecting continues after the
        // screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            // The try yields a level and message pair; any Exception becomes an error toast with
            // its message, or its toString when the message is null.
            val (level, message) = try {
                goSdkWrapper.collectLogs(clientCode)
                "success" to appContext.getString(R.string.general_settings_logs_collected)
            } catch (e: Exception) {
                "error" to appContext.getString(R.string.general_settings_logs_failed, e.message ?: e.toString())
            }
            // Toasts have to be shown from the main thread, hence the post from the IO coroutine.
            Handler(Looper.getMainLooper()).post {
                UiUtil.showToast(level, appContext, message, Toast.LENGTH_LONG)
            }
        }
    }
}
