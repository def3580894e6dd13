/*
 * Lets the user choose a printer brand, a connection type and a discovered device, stores each
 * choice in the injected PrinterSettings, and sends the result to the server on save. The vendor
 * spinner sets the brand and which sections are visible, then restores the stored connection type.
 * That type's listener starts a search through PrinterSettingController. Results come back through
 * four brand-specific LiveData observers, which fill one shared adapter and the matching port
 * lists. Picking an entry from that adapter writes the brand, vendor, port and provider, plus the
 * model defaults for Star. Bluetooth searches first pass permission and adapter checks, and resume
 * from the two result launchers once the user answers.
 */
package com.talnerix.apps.superwrapper.service.printing.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.citizen.sdk.CitizenPrinterInfo
import com.epson.epos2.Epos2Exception
import com.epson.epos2.discovery.Discovery
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.databinding.FragmentPrinterSettingsBinding
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.EventChangePrinter
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettingController
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.CitizenPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.epson.EpsonPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.RongtaPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrinters
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrinters.PrinterModel
import com.talnerix.apps.superwrapper.util.UiUtil
import com.talnerix.apps.superwrapper.util.setSpinnerPosition
import com.talnerix.apps.superwrapper.view.common.CommonContracts
import com.talnerix.apps.superwrapper.view.common.CommonPresenter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.starmicronics.stario.PortInfo
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the CommonContracts.View for its own CommonPresenter, so the reply to the save request
 * comes back into responseResult.
 */
class PrinterSettingsFragment : Fragment(), CommonContracts.View {

    private lateinit var binding: FragmentPrinterSettingsBinding

    /**
     * These lists hold the device records behind the entries of availablePrintersAdapter, in the
     * same order, so the printer listener can map a spinner position straight to a record. Epson
     * has no such list because its entries are strings that getTarget parses back.
     */
    private val portListStar = arrayListOf<PortInfo>()
    private val portListCitizen = arrayListOf<CitizenPrinterInfo>()
    private val portListRongta = arrayListOf<BluetoothDevice>()
    /**
     * Shared by all brands: every observer clears and refills it, and the connection-type and
     * refresh handlers clear it before a new search. It is created in
     * initAvailablePrintersSpinner.
     */
    private lateinit var availablePrintersAdapter: ArrayAdapter<String>
    /**
     * Request code for the requestPermissions calls in requestRuntimePermission, which
     * onRequestPermissionsResult checks. The Bluetooth permissions go through
     * requestPermissionsLauncher instead.
     */
    private val REQUEST_PERMISSION = 100
    /**
     * Created on first use, with this fragment as its view; that first use is the Save button
     * calling callPutApplication.
     */
    private val presenter: CommonPresenter by lazy { CommonPresenter(this) }

    /**
     * Filled by Injector in onCreate. The view setup and the listeners read every injected field
     * below, so none may be touched before onCreate has run.
     */
    @Inject
    lateinit var paymentSetting: PaymentSettings

    @Inject
    lateinit var printerSettings: PrinterSettings

    @Inject
    lateinit var generalSettings: GeneralSettings

    @Inject
    lateinit var printerSettingController: PrinterSettingController

    @Inject
    lateinit var epsonPrintNativeImpl: EpsonPrintNativeImpl

    @Inject
    lateinit var citizenPrintNativeImpl: CitizenPrintNativeImpl

    @Inject
    lateinit var rongtaPrintNativeImpl: RongtaPrintNativeImpl


    companion object {
        const val TAG = "PrinterSettingsFragment"
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. Only when every requested permission is granted does it
     * check the adapter and repeat the Bluetooth search that searchForBluetoothPrinters abandoned.
     * ensureBTActive may itself ask to turn Bluetooth on, and then enableBluetoothLauncher resumes
     * the search. A refusal does nothing.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allPermissionsGranted = permissions.all { it.value }
            if (allPermissionsGranted && ensureBTActive()) {
                printerSettingController.findAvailablePrinters(
                    printerSettings.printerBrand, "BT:"
                )
            }
        }

    /**
     * Receives the answer to requestBluetoothActivation. Only RESULT_OK, returned when the user
     * turned Bluetooth on, repeats the Bluetooth search for the stored brand.
     */
    private val enableBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                printerSettingController.findAvailablePrinters(
                    printerSettings.printerBrand, "BT:"
                )
            }
        }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Collects whichever of the two permissions from requestRuntimePermission came back denied
        // and asks for them again. Other permissions and other request codes are ignored. An empty
        // grant array means the request was cancelled, so nothing is asked.
        if (requestCode == REQUEST_PERMISSION && grantResults.isNotEmpty()) {
            val permissionList = ArrayList<String>()
            for (i in permissions.indices) {
                if (permissions[i] == "android.permission.WRITE_EXTERNAL_STORAGE" && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionList.add(permissions[i])
                }

                if (permissions[i] == "android.permission.ACCESS_FINE_LOCATION" && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionList.add(permissions[i])
                }

            }
            if (permissionList.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    permissionList.toTypedArray(),
                    REQUEST_PERMISSION
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops Epson discovery when the fragment is destroyed. Discovery.stop is retried as long
        // as it throws ERR_PROCESSING; a normal return or any other error status ends the loop.
        while (true) {
            try {
                Discovery.stop()
                break
            } catch (e: Epos2Exception) {
                if (e.errorStatus != Epos2Exception.ERR_PROCESSING) {
                    break
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the view setup and the launcher callbacks read
        // the injected settings and controller.
        Injector.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPrinterSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both prompts start before the spinners are set up. Their answers arrive asynchronously
        // and do not hold back the rest of the setup.
        requestRuntimePermission()
        enableLocationSetting()

        // The vendor and connection-type listeners clear availablePrintersAdapter, which
        // initAvailablePrintersSpinner creates, so that adapter must exist before their selection
        // callbacks run.
        initVendorTypeSpinner()
        initConnectionTypeSpinner()
        initAvailablePrintersSpinner()
        initPrinterModelsSpinner()
        initCharsPerLineTextField()
        initGreyDepthTextField()
        initPrintTestPageButton()
        initSavePrinterSettingButton()
        initSearchPrinterButton()
        // Empties only the Star and Citizen lists; the Rongta list keeps its contents.
        clearList()

    }

    private fun clearList() {
        portListStar.clear()
        portListCitizen.clear()
    }

    /**
     * Builds the vendor list and preselects the stored brand. The selection indices assume
     * vendor_type_entries lists None, Star, Epson, Citizen and Rongta in that order. When the
     * payment provider equals the payment_integration_name_swedbank string, ignoring case, the
     * terminal entry is appended at index 5, and any stored brand outside the four names selects
     * it. Otherwise an unknown stored brand falls back to index 0.
     */
    @SuppressLint("SetTextI18n")
    fun initVendorTypeSpinner() {
        if (paymentSetting.paymentProvider.equals(
                getString(R.string.payment_integration_name_swedbank), ignoreCase = true
            )
        ) {
            val vendorArrayStringList =
                resources.getStringArray(R.array.vendor_type_entries).toMutableList()
            vendorArrayStringList.add(getString(R.string.val_connection_type_terminal))
            val vendorTypeSpinnerAdapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_item, vendorArrayStringList
            )
            vendorTypeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnrVendorType.adapter = vendorTypeSpinnerAdapter


            // Only pick a vendor position when the stored brand is not "None"
            if (printerSettings.printerBrand != getString(R.string.val_vendor_type_none)) {

                when (printerSettings.printerBrand) {
                    "Star" -> binding.spnrVendorType.setSelection(1)
                    "Epson" -> binding.spnrVendorType.setSelection(2)
                    "Citizen" -> binding.spnrVendorType.setSelection(3)
                    "Rongta" -> binding.spnrVendorType.setSelection(4)
                    else -> binding.spnrVendorType.setSelection(5)
                }
            } else {
                binding.spnrVendorType.setSelection(0) // Set to None (index 0)
            }
        } else {

            val vendorArrayStringList =
                resources.getStringArray(R.array.vendor_type_entries).toMutableList()
            val vendorTypeSpinnerAdapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_item, vendorArrayStringList
            )
            vendorTypeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnrVendorType.adapter = vendorTypeSpinnerAdapter

            // Only pick a vendor position when the stored brand is not "None"
            if (printerSettings.printerBrand != getString(R.string.val_vendor_type_none)) {
                when (printerSettings.printerBrand) {
                    "Star" -> binding.spnrVendorType.setSelection(1)
                    "Epson" -> binding.spnrVendorType.setSelection(2)
                    "Citizen" -> binding.spnrVendorType.setSelection(3)
                    "Rongta" -> binding.spnrVendorType.setSelection(4)
                    else -> binding.spnrVendorType.setSelection(0)
                }

            } else {
                binding.spnrVendorType.setSelection(0) // Set to None (index 0)
            }
        }
        // Handles a vendor pick. It sets section visibility, switches the provider for the
        // terminal entry, restores the stored connection type, and records the brand last.
        binding.spnrVendorType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long
            ) {


                val vendorType = binding.spnrVendorType.adapter.getItem(
                    position
                ) as String

                // Brand names match none of its cases and change nothing there. Only the terminal
                // entry hides the connection and setting sections.
                adjustLayoutContentVisibility(vendorType)

                if (position != 0) { // Not "None"
                    // Shown before the terminal check, which hides connectionTypeLayout again for
                    // the terminal entry.
                    binding.connectionTypeLayout.visibility = View.VISIBLE
                    binding.btnBody.visibility = View.VISIBLE

                    // Compared with the literal "Terminal", while the entry itself comes from
                    // val_connection_type_terminal. The two must stay equal for this branch to
                    // run.
                    if (vendorType == "Terminal") {
                        // Posted with true here, while every search path posts false before
                        // disconnecting.
                        EventBus.getDefault().post(EventChangePrinter(true))
                        updatePrintingProvider("printing_terminal_integration_name")

                        // The default is only shown in the field when that string resource exists.
                        // Nothing in this branch writes it to printerSettings.
                        val terminalPrintCharsPerLineDefault =
                            getStringResByIdName("val_terminal_print_chars_per_line_default")
                        if (terminalPrintCharsPerLineDefault != null) {
                            binding.edtCharsPerLine.setText(terminalPrintCharsPerLineDefault)
                            binding.progressBar.visibility = View.GONE
                        }
                        printerSettings.printerVendor = "star"
                        binding.connectionTypeLayout.visibility = View.GONE


                    }

                    if (printerSettings.connectionType.isNotEmpty()) {
                        binding.spinnerConnectionType.setSpinnerPosition(
                            printerSettings.connectionType
                        )
                    }

                } else { // "None" selected
                    // "None" hides every section, and the brand stored below becomes the title of
                    // the None entry.
                    binding.settingSection.visibility = View.GONE
                    binding.connectionTypeLayout.visibility = View.GONE
                    binding.btnBody.visibility = View.GONE
                }
                // Recorded after everything above. The LiveData observers compare against this
                // value to drop results that belong to other brands.
                printerSettings.printerBrand = vendorType

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


    }

    /**
     * Starts a search whenever a connection type is picked. Each known type does the same steps:
     * post EventChangePrinter(false), disconnect the current printer, and start discovery with the
     * prefix "BT:", "TCP:" or "USB:". It then empties the shared adapter and the Star and Citizen
     * lists, and shows the progress bar until an observer hides it. Any other entry hides the
     * progress bar and returns before the type is stored.
     */
    private fun initConnectionTypeSpinner() {
        binding.spinnerConnectionType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedConnectionType =
                    binding.spinnerConnectionType.adapter.getItem(position) as String

                adjustLayoutContentVisibility(selectedConnectionType)

                when (selectedConnectionType) {
                    getString(R.string.val_connection_type_bluetooth) -> {
                        EventBus.getDefault().post(EventChangePrinter(false))
                        printerSettingController.disConnectPrinter()
                        // Runs the permission and adapter checks first and may return without
                        // searching. The launchers repeat the search once the user grants the
                        // permissions or turns Bluetooth on.
                        searchForBluetoothPrinters()
                        availablePrintersAdapter.clear()
                        portListStar.clear()
                        portListCitizen.clear()
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    getString(R.string.val_connection_type_ethernet) -> {
                        EventBus.getDefault().post(EventChangePrinter(false))
                        printerSettingController.disConnectPrinter()
                        printerSettingController.findAvailablePrinters(
                            printerSettings.printerBrand, "TCP:"
                        )
                        availablePrintersAdapter.clear()
                        portListStar.clear()
                        portListCitizen.clear()
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    getString(R.string.val_connection_type_usb) -> {
                        EventBus.getDefault().post(EventChangePrinter(false))
                        printerSettingController.disConnectPrinter()
                        printerSettingController.findAvailablePrinters(
                            printerSettings.printerBrand, "USB:"
                        )
                        availablePrintersAdapter.clear()
                        portListStar.clear()
                        portListCitizen.clear()
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.progressBar.visibility = View.GONE
                        return
                    }
                }
                // Only the three searchable types reach this line, so only they are ever saved as
                // connectionType.
                if (printerSettings.connectionType != selectedConnectionType) {
                    printerSettings.connectionType = selectedConnectionType
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }



    /**
     * Creates the shared adapter, attaches one observer per brand, and adds the listener that
     * turns a picked entry into stored settings.
     */
    private fun initAvailablePrintersSpinner() {
        availablePrintersAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item)
        availablePrintersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        availablePrintersAdapter.notifyDataSetChanged()
        binding.spinnerAvailablePrinters.adapter = availablePrintersAdapter

        // Each observer leaves out the results of a search for another vendor, such as the last
        // ones handed to it again when the screen opens, and replaces the adapter's items with its own.
        printerSettingController.printerListLiveDataStar.observe(viewLifecycleOwner) { printers ->
            if (printerSettings.printerBrand != "Star") return@observe
            // With notify-on-change set, clear and addAll refresh the spinner immediately.
            availablePrintersAdapter.setNotifyOnChange(true)
            portListStar.clear() // Clear the existing list

            // An empty result leaves the adapter untouched and the progress bar as it is. It only
            // swaps the settings for the no-printers text.
            if (printers.isNotEmpty()) {
                // Map fetched items to start with "Star" and add to the adapter
                val starNames = printers.map { "Star - ${it.portName}" }
                availablePrintersAdapter.clear()
                availablePrintersAdapter.addAll(starNames)
                portListStar.addAll(printers) // Add the printer info to the port list

                // Reselects the stored port when it is among the results. The text must match the
                // format built above: a port named P gives the entry "Star - P".
                binding.spinnerAvailablePrinters.setSpinnerPosition("Star - ${printerSettings.portName}")
                binding.progressBar.visibility = View.GONE
                toggleSettings(true)
            } else {
                toggleSettings(false) // Hide settings if no printers are available
            }
        }


        printerSettingController.printerListLiveDataEpson.observe(viewLifecycleOwner) { printers ->
            if (printerSettings.printerBrand != "Epson") return@observe
            availablePrintersAdapter.setNotifyOnChange(true)

            // Each Epson result lists every printer found so far, so it replaces the adapter's items.
            if (printers.isNotEmpty()) {
                Log.d("Epson", printers.toString())
                availablePrintersAdapter.clear()
                availablePrintersAdapter.addAll(printers) // Add all Epson items to the adapter
                binding.spinnerAvailablePrinters.adapter = availablePrintersAdapter
                // Epson, Citizen and Rongta move to the first entry rather than to the stored
                // port.
                binding.spinnerAvailablePrinters.setSpinnerPosition(0)
                binding.progressBar.visibility = View.GONE
                toggleSettings(true)
            } else {
                toggleSettings(false) // Hide settings if no Epson printers are available
            }
        }

        printerSettingController.printerListLiveDataCitizen.observe(viewLifecycleOwner) { citizenPrinters ->
            if (printerSettings.printerBrand != "Citizen") return@observe
            availablePrintersAdapter.setNotifyOnChange(true)
            portListCitizen.clear() // Clear the existing list before adding new items

            if (citizenPrinters.isNotEmpty()) {
                // Map fetched items to start with "Citizen" and add to the adapter
                val citizenNames = citizenPrinters.map { "Citizen - ${it.deviceName}" }
                availablePrintersAdapter.clear()
                availablePrintersAdapter.addAll(citizenNames)
                portListCitizen.addAll(citizenPrinters) // Add the Citizen printer info to the port list
                binding.spinnerAvailablePrinters.adapter = availablePrintersAdapter
                binding.spinnerAvailablePrinters.setSpinnerPosition(0)
                binding.progressBar.visibility = View.GONE
                toggleSettings(true)
            } else {
                toggleSettings(false) // Hide settings if no Citizen printers are available
            }
        }

        printerSettingController.printerListLiveDataRongta.observe(viewLifecycleOwner) { rongtaPrinters ->
            if (printerSettings.printerBrand != "Rongta") return@observe
            availablePrintersAdapter.setNotifyOnChange(true)
            portListRongta.clear() // Clear the existing list before adding new items

            if (rongtaPrinters.isNotEmpty()) {
                Log.d("Rongta", rongtaPrinters.toString())
                // Map fetched items to start with "Rongta" and add to the adapter
                val rongtaNames = rongtaPrinters.map { "Rongta - ${it.name}" }
                availablePrintersAdapter.clear()
                availablePrintersAdapter.addAll(rongtaNames)
                portListRongta.addAll(rongtaPrinters) // Add the Rongta printer info to the port list
                binding.spinnerAvailablePrinters.adapter = availablePrintersAdapter
                binding.spinnerAvailablePrinters.setSpinnerPosition(0)
                binding.progressBar.visibility = View.GONE
                toggleSettings(true)
            } else {
                toggleSettings(false) // Hide settings if no Rongta printers are available
            }
        }



        // Turns the picked entry into stored settings, choosing the brand by the text prefix. Any
        // text that does not start with Epson, Star or Citizen is treated as Rongta. position
        // indexes that brand's port list, which the observers fill in the same order as the
        // entries.
        binding.spinnerAvailablePrinters.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentAdapter: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedPrinter = binding.spinnerAvailablePrinters.selectedItem.toString()
                    if (selectedPrinter.startsWith("Epson")) {
                        printerSettings.printerBrand = "Epson"
                        printerSettings.printerVendor = "epson"
                        // getTarget parses the entry text, and its first element is stored as
                        // targetEpson. The native object is then finalized and recreated before
                        // the full parsed result goes to updateEpsonLocalConfiguration.
                        printerSettings.targetEpson =
                            epsonPrintNativeImpl.getTarget(selectedPrinter)[0] as String
                        epsonPrintNativeImpl.finalizeObject()
                        epsonPrintNativeImpl.initializeObject()
                        epsonPrintNativeImpl.updateEpsonLocalConfiguration(epsonPrintNativeImpl.getTarget(selectedPrinter))
                        updatePrintingProvider("printing_integration_epson")
                    } else if (selectedPrinter.startsWith("Star")){
                        printerSettings.printerBrand = "Star"
                        printerSettings.printerVendor = "star"
                        binding.cmpPrinterModels.visibility = View.GONE

                        // Valid only while portListStar matches the adapter entries index for
                        // index.
                        val selectedPort = portListStar[position]
                        val printerModel = StarPrinters.getPrinterModel(selectedPort.portName)
                        // For an unknown model, the model spinner is shown and only the port is
                        // stored. Setup waits until the listener in initPrinterModelsSpinner
                        // stores a model and calls setupStarPrinter.
                        if (printerModel == StarPrinters.PrinterModel.NONE) {
                            binding.cmpPrinterModels.visibility = View.VISIBLE
                            updateLocalConfiguration(selectedPort)
                            return
                        }

                        // Model defaults are written only for a new port. Picking the stored port
                        // again therefore keeps a characters-per-line value the user edited.
                        if (printerSettings.portName != selectedPort.portName) {
                            updateLocalConfiguration(printerModel, selectedPort)
                        }

                        // Reads the model, portName and portSettings back from printerSettings, so
                        // it must come after the updates above.
                        setupStarPrinter()
                        updatePrintingProvider("printing_integration_star")
                    } else if (selectedPrinter.startsWith("Citizen")){
                        printerSettings.printerBrand = "Citizen"
                        printerSettings.printerVendor = "epson"
                        // Same index rule as the Star branch, applied to portListCitizen.
                        val selectedPort = portListCitizen[position]
                        citizenPrintNativeImpl.updateCitizenLocalConfiguration(selectedPort)
                        updatePrintingProvider("printing_integration_citizen")

                    }
                    else {
                        // Same index rule, applied to portListRongta.
                        val selectedPort = portListRongta[position]
                        printerSettings.printerBrand = "Rongta"
                        printerSettings.printerVendor = "rongta"
                        rongtaPrintNativeImpl.updateRongtaLocalConfiguration(selectedPort)
                        updatePrintingProvider("printing_integration_rongta")
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    /**
     * Lists the Star model titles in sorted order and preselects the stored modelName. Picking a
     * different title writes that model's defaults, including charactersPerLine and its text
     * field. Every pick, even of the current title, runs setupStarPrinter.
     */
    private fun initPrinterModelsSpinner() {
        val printerModelList = StarPrinters.modelsTitleList()
        printerModelList.sort()
        val printerModelsAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            printerModelList
        )

        binding.spinnerPrinterModels.adapter = printerModelsAdapter
        binding.spinnerPrinterModels.setSpinnerPosition(printerSettings.modelName)

        val spinnerListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentAdapter: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                val selectedModelTitle = binding.spinnerPrinterModels.selectedItem.toString()

                if (selectedModelTitle != printerSettings.modelName) {
                    updateLocalConfiguration(StarPrinters.printerModelFromTitle(selectedModelTitle))
                }

                setupStarPrinter()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.spinnerPrinterModels.onItemSelectedListener = spinnerListener
    }


    private fun initCharsPerLineTextField() {
        // Shows the stored value. Edits only clear the error left by updateSPFromTextFields, and
        // they reach printerSettings only when that method runs.
        binding.edtCharsPerLine.setText("${printerSettings.charactersPerLine}")

        binding.edtCharsPerLine.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tiCharsPerLine.error = null
            }
        })
    }

    private fun initGreyDepthTextField() {
        // Same pattern as the characters-per-line field, applied to greyDepth.
        binding.edtPrintGreyDepth.setText("${printerSettings.greyDepth}")

        binding.edtPrintGreyDepth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tiPrintGreyDepth.error = null
            }
        })
    }

    private fun initPrintTestPageButton() {
        binding.btnPrintTestPage.setOnClickListener {
            // For Star, the text fields are written to settings first so the test uses them. Other
            // brands are tested with whatever is already stored.
            if (printerSettings.printerBrand == "Star"){
                updateSPFromTextFields()
            }
            printerSettingController.testPrinterCommunication()
        }
    }

    private fun initSavePrinterSettingButton() {
        binding.btnSavePrinterSettings.setOnClickListener {
            // Sets the provider for the stored brand. A brand outside these five, such as None,
            // leaves the provider unchanged.
            when(printerSettings.printerBrand){
                "Citizen"->{
                    updatePrintingProvider("printing_integration_citizen")
                }
                "Rongta"->{
                    updatePrintingProvider("printing_integration_rongta")
                }
                "Terminal"->{
                    updatePrintingProvider("printing_terminal_integration_name")
                }
                "Star" ->{
                    updatePrintingProvider("printing_integration_star")
                    updateSPFromTextFields()
                }
                "Epson"->{
                    updatePrintingProvider("printing_integration_epson")
                }

            }

            Log.d(TAG, generalSettings.newBaseUrl)
            // PUTs the processed JSON of printerSettings to newBaseUrl plus "v3/configuration",
            // with the client code and session key. The reply goes to responseResult, which only
            // logs it. The toast below appears as soon as the call is issued.
            presenter.callPutApplication(
                generalSettings.newBaseUrl + "v3/configuration",
                generalSettings.clientCode,
                generalSettings.sessionKey,
                printerSettingController.processPrinterSettingsRequest(printerSettings.json)
            )

            UiUtil.showToast("success", requireContext(), "Save Printer Setting", Toast.LENGTH_LONG)
        }
    }

    /**
     * Repeats the search for the stored connection type, using the same steps as the
     * connection-type listener but storing nothing. If no searchable type is stored, it only hides
     * the progress bar.
     */
    private fun initSearchPrinterButton() {
        binding.btnRefresh.setOnClickListener {
            val connectionType = printerSettings.connectionType
            when {
                connectionType == getString(R.string.val_connection_type_bluetooth) -> {
                    EventBus.getDefault().post(EventChangePrinter(false))
                    printerSettingController.disConnectPrinter()
                    searchForBluetoothPrinters()
                    availablePrintersAdapter.clear()
                    portListStar.clear()
                    portListCitizen.clear()
                    binding.progressBar.visibility = View.VISIBLE
                }
                connectionType == getString(R.string.val_connection_type_ethernet) -> {
                    EventBus.getDefault().post(EventChangePrinter(false))
                    printerSettingController.disConnectPrinter()
                    printerSettingController.findAvailablePrinters(printerSettings.printerBrand, "TCP:")
                    availablePrintersAdapter.clear()
                    portListStar.clear()
                    portListCitizen.clear()
                    binding.progressBar.visibility = View.VISIBLE
                }
                connectionType == getString(R.string.val_connection_type_usb) -> {
                    EventBus.getDefault().post(EventChangePrinter(false))
                    printerSettingController.disConnectPrinter()
                    printerSettingController.findAvailablePrinters(printerSettings.printerBrand, "USB:")
                    availablePrintersAdapter.clear()
                    portListStar.clear()
                    portListCitizen.clear()

                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Copies the two text fields into printerSettings, with range checks and defaults. For
     * example, a value of 120 characters sets the error and keeps the old value. A value of 0
     * passes the range check and is then replaced by the model's default, which is also written
     * back into the field. An empty grey depth becomes 100. PrinterModel.valueOf needs a valid
     * stored model name.
     */
    private fun updateSPFromTextFields() {

        // Get values from EditText fields
        val charsPerLineStr = binding.edtCharsPerLine.text?.toString() ?: ""
        val greyDepthStr = binding.edtPrintGreyDepth.text?.toString() ?: ""

        // Update charactersPerLine if it has changed
        if (charsPerLineStr.isNotEmpty() && charsPerLineStr != printerSettings.charactersPerLine.toString()) {
            // A value outside 0..80 leaves the stored number unchanged and only shows the error.
            if (charsPerLineStr.toInt() in 0..80) {
                printerSettings.charactersPerLine = charsPerLineStr.toInt()
            } else {
                binding.tiCharsPerLine.error = "Characters Per Line number should be in the range of 0 - 80"
            }
        }

        // Set default value if charsPerLineStr is 0 or empty
        if (charsPerLineStr == "0" || charsPerLineStr.isEmpty()) {
            // Runs after the range check, so a 0 is stored briefly and then overwritten by the
            // default.
            printerSettings.charactersPerLine =
                StarPrinters.defaultCharsPerLine(PrinterModel.valueOf(printerSettings.model))
            binding.edtCharsPerLine.setText(
                StarPrinters.defaultCharsPerLine(PrinterModel.valueOf(printerSettings.model)).toString()
            )
        }

        // Update greyDepth if it has changed
        if (greyDepthStr.isNotEmpty() && greyDepthStr != printerSettings.greyDepth.toString()) {
            // A value outside 0..100 keeps the stored grey depth and only shows the error.
            if (greyDepthStr.toInt() in 0..100) {
                printerSettings.greyDepth = greyDepthStr.toInt()
            } else {
                binding.tiPrintGreyDepth.error = "Grey depth number should be in the range of 0 - 100"
            }
        }

        // Set default value if greyDepthStr is empty
        if (greyDepthStr.isEmpty()) {
            printerSettings.greyDepth = 100
            binding.edtPrintGreyDepth.setText("100")
        }
    }

    /**
     * On API 31 and later the search needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN. If either is
     * missing, or Bluetooth is off, this returns, and requestPermissionsLauncher or
     * enableBluetoothLauncher resumes the search. Otherwise it shows the pairing note and searches
     * with the "BT:" prefix.
     */
    private fun searchForBluetoothPrinters() {
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT && !ensureBluetoothPermissions()) {
            return
        }

        if (!ensureBTActive()) {
            return
        }
        binding.tvPairBluNote.visibility = View.VISIBLE

        printerSettingController.findAvailablePrinters(printerSettings.printerBrand, "BT:")
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it launches the
     * request and returns false, leaving the search to the launcher callback.
     */
    private fun ensureBluetoothPermissions(): Boolean {
        if (requireContext().checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED || requireContext().checkSelfPermission(
                android.Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_DENIED
        ) {
            requestPermissionsLauncher.launch(
                arrayOf(
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.BLUETOOTH_SCAN
                )
            )
            return false
        }
        return true
    }

    /**
     * Returns false when the device has no BluetoothManager or adapter. It also returns false when
     * Bluetooth is off, after asking the user to turn it on.
     */
    private fun ensureBTActive(): Boolean {
        val bluetoothManager =
            requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?

        if (bluetoothManager == null) {
            Log.d(TAG, "Device doesn't support Bluetooth")
            return false
        }

        val bluetoothAdapter: BluetoothAdapter = bluetoothManager.adapter ?: return false
        if (!bluetoothAdapter.isEnabled) {
            // Returns false after asking; the search resumes from enableBluetoothLauncher if the
            // user turns Bluetooth on.
            requestBluetoothActivation()
            return false
        }

        return true
    }

    private fun requestBluetoothActivation() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBluetoothLauncher.launch(enableBtIntent)
    }

    /**
     * Stores the model defaults, then the port. The model overload also rewrites the
     * characters-per-line field.
     */
    private fun updateLocalConfiguration(model: PrinterModel, portInfo: PortInfo) {
        updateLocalConfiguration(model)
        updateLocalConfiguration(portInfo)
    }

    /**
     * Resets every model-dependent Star setting from the StarPrinters defaults, overwriting any
     * characters-per-line value the user entered.
     */
    private fun updateLocalConfiguration(model: PrinterModel) {
        printerSettings.model = model.name
        printerSettings.modelName = StarPrinters.modelTitle(model)
        printerSettings.printableAreaType = StarPrinters.defaultPrintableArea(model).name
        printerSettings.emulation = StarPrinters.emulation(model).name
        printerSettings.portSettings = StarPrinters.defaultPortSettings(model)
        printerSettings.paperSize = StarPrinters.defaultPaperSize(model).name
        printerSettings.charactersPerLine = StarPrinters.defaultCharsPerLine(model)
        binding.edtCharsPerLine.setText(StarPrinters.defaultCharsPerLine(model).toString())
    }

    /**
     * Records only the port name and MAC address and leaves the model settings as they are.
     */
    private fun updateLocalConfiguration(portInfo: PortInfo) {
        printerSettings.portName = portInfo.portName
        printerSettings.macAddress = portInfo.macAddress
    }

    /**
     * PrinterModel.valueOf throws when the stored name is not an enum constant, so a model must
     * have been stored first.
     */
    private fun setupStarPrinter() {
        printerSettingController.setupStarPrinter(
            PrinterModel.valueOf(printerSettings.model),
            printerSettings.portName,
            printerSettings.portSettings
        )
    }

    private fun toggleSettings(isVisible: Boolean) {
        // true shows the settings and buttons and hides the no-printers text; false does the
        // reverse.
        binding.txtConnectionTypeNoPrinters.visibility = if (!isVisible) View.VISIBLE else View.GONE
        binding.settingSection.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnBody.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun responseResult(result: String) {
        Log.d(TAG, result)
    }

    /**
     * Only the three connection types and the terminal entry change anything. Other values, such
     * as brand names from the vendor spinner, leave visibility as it is. A connection type keeps
     * the settings hidden until an observer reports printers.
     */
    private fun adjustLayoutContentVisibility(connectionType: String) {
        when {
            connectionType == getString(R.string.val_connection_type_bluetooth) ||
                    connectionType == getString(R.string.val_connection_type_ethernet) ||
                    connectionType == getString(R.string.val_connection_type_usb) -> {
                // only connectionTypeLayout should be visible
                binding.txtConnectionTypeNoPrinters.visibility = View.GONE
                binding.connectionTypeLayout.visibility = View.VISIBLE
                binding.settingSection.visibility = View.GONE
                binding.btnBody.visibility = View.GONE
            }

            connectionType == getString(R.string.val_connection_type_terminal) -> {
                // settingSection and connectionTypeLayout should be gone
                binding.txtConnectionTypeNoPrinters.visibility = View.GONE
                binding.settingSection.visibility = View.GONE
                binding.connectionTypeLayout.visibility = View.GONE
                binding.btnBody.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Looks up the provider name by resource name. If that resource does not exist, neither the
     * controller nor the stored provider changes.
     */
    private fun updatePrintingProvider(resIdName: String) {
        val printingProviderName = getStringResByIdName(resIdName)
        if (printingProviderName != null){
            printerSettingController.setProvider(printingProviderName)
            printerSettings.printingProvider = printingProviderName
            Log.d(TAG, "updatePrintingProvider : $printingProviderName")
        }
    }


    private fun getStringResByIdName(resIdName: String): String? {

        // getIdentifier returns 0 when no string resource has that name, which becomes null here.
        val resId = resources.getIdentifier(resIdName, "string", requireContext().packageName)
        Log.d(TAG, "resId : $resId resIdName :$resIdName")
        return if (resId != 0) {
            getString(resId)
        } else {
            null
        }
    }

    /**
     * Asks Play services whether the device's location settings allow a high-accuracy request
     * every 10 s, with a fastest interval of 5 s. Success does nothing. A resolvable failure opens
     * the system dialog, and a failure to open it is ignored. The request object is used only for
     * this check.
     */
    @SuppressLint("RestrictedApi")
    private fun enableLocationSetting() {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = (10 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY


        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(requireActivity()) { }
        task.addOnFailureListener(requireActivity()) { e ->
            if (e is ResolvableApiException) {
                try {
                    // Ask the user to turn on location; 6 is the request code
                    e.startResolutionForResult(
                        requireActivity(),
                        6
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * Requests, in one call, whichever of WRITE_EXTERNAL_STORAGE and ACCESS_FINE_LOCATION is not
     * yet granted. Before API 23 permissions are granted at install, so the method returns early.
     * When both are already granted, nothing is requested.
     */
    private fun requestRuntimePermission() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val writeStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val permissionList = ArrayList<String>()
        if (writeStoragePermission == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }


        if (fineLocationPermission == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }


        if (permissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissionList.toTypedArray(),
                REQUEST_PERMISSION
            )
        }

    }

}
