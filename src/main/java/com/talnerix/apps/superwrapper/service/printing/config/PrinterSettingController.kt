/*
 * Finds printers from four vendors and publishes each vendor's results through its own LiveData.
 * It also passes connect, disconnect, test-page and settings requests on to other services.
 * findAvailablePrinters picks a discovery routine by vendor name. Star, Citizen and the Epson
 * listener callbacks work on IO coroutines and post their lists from there, while Rongta reads
 * bonded Bluetooth devices on the calling thread. Epson discovery keeps its filter in
 * mFilterOption and stops any running discovery before it starts a new one. Callers get results
 * only by observing the LiveData, and most failures are logged rather than returned.
 */
package com.talnerix.apps.superwrapper.service.printing.config

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.citizen.sdk.CitizenPrinterInfo
import com.citizen.sdk.ESCPOSConst
import com.citizen.sdk.ESCPOSPrinter
import com.epson.epos2.Epos2Exception
import com.epson.epos2.discovery.Discovery
import com.epson.epos2.discovery.DiscoveryListener
import com.epson.epos2.discovery.FilterOption
import com.talnerix.apps.superwrapper.model.remot.ResponsesCreateApplication
import com.talnerix.apps.superwrapper.service.cafa.CafaHelper
import com.talnerix.apps.superwrapper.service.printing.PrintingService
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.CitizenPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.epson.EpsonPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrinters
import com.starmicronics.stario.PortInfo
import com.starmicronics.stario.StarIOPort
import com.starmicronics.stario.StarIOPortException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrinterSettingController @Inject constructor(
    private val context: Context,
    private val printingService: PrintingService,
    private var cafaHelper: CafaHelper
) {
    companion object {
        const val TAG = "PrinterController"
    }
    /**
     * Epson discovery creates this filter on each run, and stopDiscovery sets it back to null.
     */
    private var mFilterOption: FilterOption? = null // Epson
    private val BLUETOOTH_PERMISSION_CODE = 100

    /**
     * Each LiveData below gets a new list for each discovery run, except Epson's, which gets a
     * growing copy each time a matching device is found.
     */
    val printerListLiveDataStar = MutableLiveData<ArrayList<PortInfo>>()
    val printerListLiveDataEpson = MutableLiveData<ArrayList<String>>()
    val printerListLiveDataCitizen = MutableLiveData<ArrayList<CitizenPrinterInfo>>()
    val printerListLiveDataRongta = MutableLiveData<ArrayList<BluetoothDevice>>()

    @Inject
    lateinit var starPrintNativeImpl: StarPrintNativeImpl

    @Inject
    lateinit var epsonPrintNativeImpl: EpsonPrintNativeImpl

    @Inject
    lateinit var citizenPrintNativeImpl: CitizenPrintNativeImpl

    val alertLiveData = MutableLiveData<String>()

    fun setProvider(name: String) {
        printingService.setProvider(name)
    }

    /**
     * An unknown vendor name does nothing. Rongta ignores type, and the other vendors use it as
     * their own port or interface selector.
     */
    fun findAvailablePrinters(vendor: String, type: String) {
        when (vendor) {
            "Epson" -> epsonPrintDiscovery(type)
            "Star" -> starPrintDiscovery(type)
            "Rongta" -> rongtaPrintDiscovery()
            "Citizen" -> citizenPrintDiscovery(type)
        }
    }

    fun disConnectPrinter(){
        printingService.disConnectPrinter()
    }

    /**
     * Returns at once, and the test page runs on an IO coroutine. Its outcome is not reported back
     * through this class.
     */
    fun testPrinterCommunication() {
        CoroutineScope(Dispatchers.IO).launch {
            printingService.processTestPage()
        }
    }

    /**
     * Disconnecting first drops any earlier connection before the service connects with the enum
     * name of the model.
     */
    fun setupStarPrinter(model: StarPrinters.PrinterModel, portName: String, portSetting: String) {
        printingService.disConnectPrinter()
        printingService.connectPrinter(model.name, portName, portSetting)
    }

    /**
     * Posts a list even when the search throws or returns null, so an observer still sees an empty
     * result instead of nothing.
     */
    private fun starPrintDiscovery(type: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val printerList = ArrayList<PortInfo>()
            try {
                val port = StarIOPort.searchPrinter(type, context)
                if (port != null) {
                    printerList.addAll(port)
                }
            } catch (e: StarIOPortException) {
                Log.e(TAG, e.message.toString())
            }
            printerListLiveDataStar.postValue(printerList)
        }
    }

    /**
     * Unlike Star, Epson connects straight through epsonPrintNativeImpl rather than
     * printingService, and its success flag is returned to the caller.
     */
    fun setupEpsonPrinter(target: String): Boolean {
        return epsonPrintNativeImpl.connectPrinter(target)
    }

    /**
     * Stops any earlier discovery first, because stopDiscovery also clears mFilterOption, which is
     * then rebuilt here.
     */
    private fun epsonPrintDiscovery(type: String) {
        stopDiscovery()
        mFilterOption = FilterOption()
        mFilterOption!!.setDeviceType(1)
        mFilterOption!!.setEpsonFilter(0)
        mFilterOption!!.setUsbDeviceName(1)
        // This list is captured by the listener and shared by every callback of this run, so each
        // new discovery starts from an empty list.
        val printerList = ArrayList<String>()
        printerList.clear()
        val discoveryListener =
            DiscoveryListener { deviceInfo ->
                // Callbacks run side by side: one at a time adds to the list, and each posts a copy.
                CoroutineScope(Dispatchers.IO).launch { synchronized(printerList) {
                    val itemInfo = "Epson - ${deviceInfo.target}|${deviceInfo.deviceName}"

                    // A device is kept only when its target contains the same prefix as the
                    // requested type. A type other than "BT:", "TCP:" or "USB:" adds nothing, but
                    // each device is still logged.
                    if (type == "BT:") {
                        if (deviceInfo.target.contains("BT:")) {
                            printerList.add(itemInfo)
                            printerListLiveDataEpson.postValue(ArrayList(printerList))
                        }
                    }else if (type == "TCP:"){
                        if (deviceInfo.target.contains("TCP:")) {
                            printerList.add(itemInfo)
                            printerListLiveDataEpson.postValue(ArrayList(printerList))
                        }
                    }else if (type == "USB:"){
                        if (deviceInfo.target.contains("USB:")) {
                            printerList.add(itemInfo)
                            printerListLiveDataEpson.postValue(ArrayList(printerList))
                        }
                    }

                    Log.d("Epson item :", itemInfo)
                } }
            }
        try {
            // If the start fails, the error is only logged and no list is posted, so observers
            // keep their previous value.
            Discovery.start(context, mFilterOption, discoveryListener)
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }

    }

    /**
     * Keeps calling stop for as long as the SDK reports ERR_PROCESSING. It returns after the first
     * success or after any other error.
     */
    private fun stopDiscovery() {
        while (true) {
            try {
                Discovery.stop()
                break
            } catch (e: Epos2Exception) {
                if (e.errorStatus == Epos2Exception.ERR_PROCESSING) {
                    // Discovery is still busy, try stopping again
                    continue
                }
                break
            }
        }
        mFilterOption = null
    }

    /**
     * Nothing is posted when the interface is USB or the search finds no printers, so observers
     * keep the previous list in those cases.
     */
    private fun citizenPrintDiscovery(type: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val printerList: ArrayList<CitizenPrinterInfo> = ArrayList()
            printerList.clear()
            val errorCode = IntArray(1)
            val portType: Int
            val printer = ESCPOSPrinter()
            printer.disconnect()
            // Turns the vendor type string into the SDK's port constant, and that constant sets
            // both the branch taken and the search timeout.
            portType = citizenPrintNativeImpl.getSelectedInterface(type)
            // The USB interface cannot be searched
            if (portType == ESCPOSConst.CMP_PORT_USB) {
                Log.e(TAG, "USB interface is Automatic Detection only")
            } else {
                printer.setContext(context)
                val timeout = citizenPrintNativeImpl.getSearchTime(portType)
                // The SDK may fill errorCode, but it is not read here. An empty result is handled
                // only by the check below.
                val searchPrinter = printer.searchCitizenPrinter(portType, timeout, errorCode)
                if (searchPrinter.isNotEmpty()) {
                    for (info in searchPrinter) {
                        // Devices whose name starts with "TM_" are left out of the Citizen list.
                        if (!info.deviceName.startsWith("TM_")) {
                            printerList.add(info)
                        }
                    }
                    printerListLiveDataCitizen.postValue(printerList)
                }
            }
        }
    }

    /**
     * Runs on the caller's thread. Below Android S it checks the legacy BLUETOOTH permission, and
     * from S on it needs both BLUETOOTH_CONNECT and BLUETOOTH_SCAN. A build whose codename is "S"
     * takes the newer branch even when its SDK level is lower.
     */
    private fun rongtaPrintDiscovery() {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && "S" != Build.VERSION.CODENAME) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH
                ) != PackageManager.PERMISSION_GRANTED) {
                // Discovery does not run again after the permission request, so the caller must
                // call findAvailablePrinters once permission is granted.
                requestBluetoothPermission()
            } else {
                if (bluetoothAdapter == null) {
                    Log.d(TAG, "Bluetooth is Not available")
                } else {
                    val realPrinterDevices = ArrayList<BluetoothDevice>()
                    realPrinterDevices.clear()
                    if (bluetoothAdapter.isEnabled) {
                        val bluetoothDevices =
                            bluetoothAdapter.bondedDevices
                        // Only already bonded devices whose name starts with "RP" are listed (a
                        // device without a name is left out); no scan is run.
                        for (device in bluetoothDevices) {
                            if (device.name?.startsWith("RP") == true) {
                                realPrinterDevices.add(device)
                            }
                        }
                        Log.d(TAG, realPrinterDevices.toString())
                        // A bonded list with no "RP" names still posts an empty list, while a
                        // missing or disabled adapter posts nothing.
                        printerListLiveDataRongta.postValue(realPrinterDevices)
                    } else {
                        Log.d(TAG, "Turn on bluetooth first")
                    }
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is requested if either of the two permissions is missing.
                requestBluetoothPermission()
            } else {
                if (bluetoothAdapter == null) {
                    Log.d(TAG, "Bluetooth is Not available")
                } else {
                    val realPrinterDevices = ArrayList<BluetoothDevice>()
                    // Same bonded-device filter as the legacy branch: only names starting with
                    // "RP", with unnamed devices left out.
                    realPrinterDevices.clear()
                    if (bluetoothAdapter.isEnabled) {
                        val bluetoothDevices =
                            bluetoothAdapter.bondedDevices
                        for (device in bluetoothDevices) {
                            if (device.name?.startsWith("RP") == true) {
                                realPrinterDevices.add(device)
                            }
                        }
                        Log.d(TAG, realPrinterDevices.toString())
                        printerListLiveDataRongta.postValue(realPrinterDevices)
                    } else {
                        Log.d(TAG, "Turn on bluetooth first")
                    }
                }
            }
        }
    }
    /**
     * Casts context to Activity, so this path needs the controller to have been built with an
     * Activity context. If the system says a rationale should be shown, a dialog asks first, and
     * only "Ok" sends the request. The grant result goes to the Activity's permission callback
     * with code 100, not to this class.
     */
    private fun requestBluetoothPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            AlertDialog.Builder(context)
                .setTitle("Permission needed")
                .setMessage("Permission is needed for connecting to the nearly device.")
                .setPositiveButton("Ok") { dialog: DialogInterface?, which: Int ->
                    ActivityCompat
                        .requestPermissions(
                            context,
                            arrayOf(
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN
                            ),
                            BLUETOOTH_PERMISSION_CODE
                        )
                }
                .setNegativeButton(
                    "Cancel"
                ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .create().show()
        } else {
            // Requests both permissions under BLUETOOTH_PERMISSION_CODE with no dialog first.
            ActivityCompat.requestPermissions(
                context,
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ),
                BLUETOOTH_PERMISSION_CODE
            )
        }
    }

    /**
     * Sends the given JSON to cafaHelper under fixed application and action names and returns its
     * response unchanged.
     */
    fun processPrinterSettingsRequest(json: JSONObject): ResponsesCreateApplication {
        return cafaHelper.generateApiRequest("AndroidSupperWrapper", "android-printer-setting", json)
    }
}
