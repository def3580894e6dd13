/*
 * Settings screen for choosing and configuring the payment provider. onCreate injects the settings
 * and controller, then onViewCreated fills the fields from PaymentSettings and wires the provider
 * spinner and the test and save buttons. Choosing a provider hands it to PaymentSettingController,
 * records it in PaymentSettings and shows only that provider's section. Saving copies the visible
 * section's fields into PaymentSettings, reconfigures the provider, sends the settings JSON to the
 * server and shows a toast. The server's reply comes back through responseResult, which this
 * fragment implements as a CommonContracts.View.
 */
package com.talnerix.apps.superwrapper.service.payment.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.config.EventBusManually
import com.talnerix.apps.superwrapper.databinding.FragmentPaymentSettingsBinding
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettingController
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.util.UiUtil
import com.talnerix.apps.superwrapper.util.setSpinnerPosition
import com.talnerix.apps.superwrapper.view.common.CommonContracts
import com.talnerix.apps.superwrapper.view.common.CommonPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the view of its own CommonPresenter, so the presenter's result arrives in responseResult
 * below.
 */
class PaymentSettingsFragment : Fragment(), CommonContracts.View {

    /**
     * Set in onCreateView; every init method called from onViewCreated reads it, so none of them
     * may run earlier.
     */
    private lateinit var binding: FragmentPaymentSettingsBinding
    val TAG = "PaymentSettingsFragment"
    /**
     * Built on the first save click, with this fragment as the view it reports back to.
     */
    private val presenter: CommonPresenter by lazy { CommonPresenter(this) }

    /**
     * The injected fields are filled by Injector in onCreate, before onViewCreated reads any of
     * them.
     */
    @Inject
    lateinit var generalSettings: GeneralSettings

    @Inject
    lateinit var printerSettings: PrinterSettings

    @Inject
    lateinit var paymentSettings: PaymentSettings

    @Inject
    lateinit var eventBusManually: EventBusManually

    @Inject
    lateinit var paymentSettingController: PaymentSettingController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view is built, so the lateinit fields below are set when the init
        // methods read them.
        Injector.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPaymentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are filled before the spinner listener is set, so the section the listener
        // reveals already shows the saved values.
        initTextFields()
        initPaymentProviderSpinner()
        initTestTerminalConnectionButton()
        initSavePaymentSettingButton()
    }

    /**
     * Every field is filled from the saved settings, whichever provider is selected. Swedbank and
     * PAX share devicePort, and Cayan and PAX share deviceIPOrHost.
     */
    private fun initTextFields() {
        binding.edtTerminalIp.setText(paymentSettings.deviceIp)
        binding.edtTerminalPort.setText(paymentSettings.devicePort)
        binding.spinnerPrintingDevice.setSpinnerPosition(paymentSettings.printingDevice)
        binding.spinnerPrintReceipt.setSpinnerPosition(paymentSettings.printReceipt)

        binding.edtIPCayan.setText(paymentSettings.deviceIPOrHost)
        binding.edtMerchantKey.setText(paymentSettings.merchantKey)
        binding.edtMerchantName.setText(paymentSettings.merchantName)
        binding.edtMerchantSiteID.setText(paymentSettings.merchantSiteID)
        binding.secureDeviceConnection.isChecked = paymentSettings.secureDeviceConnection

        binding.edtTerminalIpPax.setText(paymentSettings.deviceIPOrHost)
        binding.edtTerminalPortPax.setText(paymentSettings.devicePort)
    }

    private fun initPaymentProviderSpinner() {
        // The saved provider is selected before the listener is attached.
        binding.spinnerPaymentConnectionType.setSpinnerPosition(paymentSettings.paymentProvider)

        binding.spinnerPaymentConnectionType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long
                ) {
                    // The adapter's items are provider names; an item that is not a String throws
                    // ClassCastException here.
                    val provider =
                        binding.spinnerPaymentConnectionType.adapter.getItem(position) as String

                    // The first selection after the adapter is attached also lands here, so the
                    // saved provider is set up again each time the screen opens.
                    paymentSettingController.setProvider(provider)
                    // updateSPFromFields reads this value to decide which section's fields it
                    // saves.
                    paymentSettings.paymentProvider = provider
                    // For example, a provider equal to the Cayan name makes cayanBodyLayout
                    // VISIBLE and the External, Swedbank and PAX parts GONE.
                    adjustLayoutContentVisibility(provider)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Shows only the part of the screen that belongs to the given provider.
     */
    private fun adjustLayoutContentVisibility(provider: String) {
        // A provider matching none of the four names leaves all four parts hidden.
        binding.tvTypeExternal.visibility =
            visibleIf(provider == getString(R.string.payment_integration_name_external))
        binding.swedBankBodyLayout.visibility =
            visibleIf(provider == getString(R.string.payment_integration_name_swedbank))
        binding.cayanBodyLayout.visibility =
            visibleIf(provider == getString(R.string.payment_integration_name_cayan))
        binding.paxBodyLayout.visibility =
            visibleIf(provider == getString(R.string.payment_integration_name_pax))
    }

    /**
     * GONE rather than INVISIBLE, so hidden sections take up no space in the layout.
     */
    private fun visibleIf(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE

    private fun initTestTerminalConnectionButton() {
        binding.btnTestTerminalConnection.setOnClickListener {
            // Clears the previous result so it is not still showing while the new test runs.
            binding.tvShowMsg.text = ""
            // The test opens a connection to the terminal, so it runs on the IO dispatcher and only
            // the result is shown on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                val isConnected = paymentSettingController.isTerminalConnected()
                // The result text is set on the main thread, because views may only be touched
                // there.
                withContext(Dispatchers.Main) {
                    binding.tvShowMsg.text = getString(
                        if (isConnected) R.string.payment_settings_terminal_connected
                        else R.string.payment_settings_terminal_not_connected
                    )
                }
            }
        }
    }

    /**
     * Only the fields of the selected provider are stored; the External provider has none.
     */
    private fun updateSPFromFields() {
        val provider = paymentSettings.paymentProvider
        // Compared with the same resource strings as the spinner, so a provider matching none of
        // these cases saves nothing.
        when (provider) {
            getString(R.string.payment_integration_name_swedbank) -> {
                // A null text becomes "", so the stored value is never null.
                paymentSettings.deviceIp = binding.edtTerminalIp.text?.toString() ?: ""
                paymentSettings.devicePort = binding.edtTerminalPort.text?.toString() ?: ""
                // The spinners' selected items are stored as their string form.
                paymentSettings.printingDevice = binding.spinnerPrintingDevice.selectedItem.toString()
                paymentSettings.printReceipt = binding.spinnerPrintReceipt.selectedItem.toString()
            }
            getString(R.string.payment_integration_name_cayan) -> {
                paymentSettings.deviceIPOrHost = binding.edtIPCayan.text?.toString() ?: ""
                paymentSettings.merchantKey = binding.edtMerchantKey.text?.toString() ?: ""
                paymentSettings.merchantName = binding.edtMerchantName.text?.toString() ?: ""
                paymentSettings.merchantSiteID = binding.edtMerchantSiteID.text?.toString() ?: ""
                paymentSettings.secureDeviceConnection = binding.secureDeviceConnection.isChecked
            }
            getString(R.string.payment_integration_name_pax) -> {
                // PAX writes the same deviceIPOrHost and devicePort that the Cayan IP and Swedbank
                // port fields use, so saving under PAX changes what those fields show next time.
                paymentSettings.deviceIPOrHost = binding.edtTerminalIpPax.text?.toString() ?: ""
                paymentSettings.devicePort = binding.edtTerminalPortPax.text?.toString() ?: ""
            }
        }
    }

    private fun initSavePaymentSettingButton() {
        binding.btnSavePaymentSetting.setOnClickListener {
            // Runs first so that both the reconfiguration and the JSON sent below see the new
            // values.
            updateSPFromFields()
            // The provider reads the stored settings, so it is updated only after they are saved.
            paymentSettingController.updateWrapperConfiguration()

            Log.d(TAG, generalSettings.newBaseUrl)
            // The settings JSON is sent as a PUT to newBaseUrl + "v3/configuration"; the reply
            // only reaches responseResult(), which logs it.
            presenter.callPutApplication(
                generalSettings.newBaseUrl + "v3/configuration",
                generalSettings.clientCode,
                generalSettings.sessionKey,
                paymentSettingController.processPaymentSettingsRequest(paymentSettings.json)
            )

            // Shown as soon as the request is made, whatever the server later answers.
            UiUtil.showToast("success", requireContext(), "Save Payment Setting", Toast.LENGTH_LONG)
        }
    }

    /**
     * Called by the presenter with the server's reply to the save request; it is only logged.
     */
    override fun responseResult(result: String) {
        Log.d(TAG, result)
    }
}
