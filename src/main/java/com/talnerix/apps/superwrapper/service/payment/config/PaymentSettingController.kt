/*
 * Backs the payment settings screen: switching providers, testing the terminal connection, listing
 * paired Bluetooth terminals and sending settings to a remote API. setProvider switches both the
 * injected PaymentService and a provider instance held here. The connection test and the
 * configuration update go through the injected PaymentService. findAvailableDevice either asks for
 * Bluetooth permissions or publishes matching paired devices through deviceListLiveData, and
 * getPaxDeviceInfo splits those entries back into name and address.
 */
package com.talnerix.apps.superwrapper.service.payment.config

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.model.PosMessageGeneric
import com.talnerix.apps.superwrapper.model.PosNotification
import com.talnerix.apps.superwrapper.model.enums.NotificationLevel
import com.talnerix.apps.superwrapper.model.enums.PosToWrapperMessageType
import com.talnerix.apps.superwrapper.model.remot.ResponsesCreateApplication
import com.talnerix.apps.superwrapper.service.cafa.CafaHelper
import com.talnerix.apps.superwrapper.service.payment.PaymentService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.decodeFromString

import org.json.JSONObject

@Singleton
class PaymentSettingController @Inject constructor(
    private val context: Context,
    private val paymentSettings: PaymentSettings,
    private val paymentService: PaymentService,
    private val cafaHelper: CafaHelper
) {
    /**
     * Set in setProvider, which also calls its onInit; the connection test and the configuration
     * update use paymentService instead.
     */
    private lateinit var paymentNative: PaymentService
    lateinit var result: ResponsesCreateApplication
    val TAG: String = "PaymentController"
    /**
     * Gets a new list each time Bluetooth listing succeeds. Nothing is posted when permissions are
     * missing, Bluetooth is absent or off, or the OS is older than S.
     */
    val deviceListLiveData = MutableLiveData<ArrayList<String>>()
    private val BLUETOOTH_PERMISSION_CODE = 100;
    fun setProvider(name: String) {

        // The injected service is told first; then a provider instance for the same name is
        // fetched and initialised here. An unrecognised name changes nothing in this class.
        paymentService.setProvider(name)
        Log.d("setProvider",paymentSettings.paymentProvider);
        if (name == context.getString(R.string.payment_integration_name_external)) {
            paymentNative = Injector.get().externalPaymentService()
            paymentNative.onInit()
            Log.d("setProviderPayment",paymentNative.toString());

        } else if (name == context.getString(R.string.payment_integration_name_swedbank)) {
            paymentNative = Injector.get().swedBankPaymentService()
            paymentNative.onInit()
            Log.d("setProviderPayment",paymentNative.toString());

        }
        else if (name == context.getString(R.string.payment_integration_name_cayan)) {
            paymentNative = Injector.get().cayanPaymentService()
            paymentNative.onInit()
            Log.d("setProviderPayment",paymentNative.toString());
        }
        else if (name == context.getString(R.string.payment_integration_name_pax)) {
            paymentNative = Injector.get().paxPaymentService()
            paymentNative.onInit()
            Log.d("setProviderPayment",paymentNative.toString());
        }
    }

    fun isTerminalConnected(): Boolean {

        // Sends a press-button message with payload testConnection through the normal payment
        // path, and reads the terminal's answer from the response's error field.
        val response = paymentService.processPayment(
            "{\"type\":\"config:pressButton\",\"payload\":\"testConnection\"}",
            PosToWrapperMessageType.GENERAL_PRESS_BUTTON
        );

        response?.let {
            val error = it.error
            if (error != null) {
                try {
                    // The error text is decoded as a POS notification message. The result is true
                    // only when its payload type equals NotificationLevel.SUCCESS, so a null
                    // payload or any other level gives false.
                    return Injector.get().jsonIgnoreUnknownKeys().decodeFromString<PosMessageGeneric<PosNotification>>(error)
                        .payload?.type == NotificationLevel.SUCCESS.value
                } catch (e: Exception) {
                    // A decoding failure is printed and falls through to the log and false below,
                    // as does a null response or a null error.
                    e.printStackTrace()
                }
            }
        }
        Log.d(TAG, response?.error.toString())
        return false;
    }

    fun updateWrapperConfiguration() {
        paymentService.updateConfiguration()
    }
    fun findAvailableDevice() {
        //get the available device on bluetooth of payment controller.
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter

        // On releases below S nothing happens: there is no permission request and no listing.
        if (SDK_INT >= Build.VERSION_CODES.S || "S" == Build.VERSION.CODENAME)
        {
            // A permission request is made when CONNECT or SCAN is missing; listing goes ahead
            // only with both granted.
            if(!(ContextCompat.checkSelfPermission
                        (context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                ||!(ContextCompat.checkSelfPermission
                    (context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED))
                {
                    // Listing is not retried here after the request; this method must be called
                    // again once permissions are granted.
                    requestBluetoothPermission();

                }else{
                    if (bluetoothAdapter == null) {
                        Log.d(TAG,"Bluetooth is Not available")
                    }else{

                        val pairedSyncedDevices = ArrayList<String>()
                        pairedSyncedDevices.clear()

                        //check if bluetooth turned on
                        if (bluetoothAdapter.isEnabled) {
                            // Only bonded devices are listed, and only those whose names start
                            // with "D" (a device without a name is left out). Each entry has the
                            // form "Dev1 - AA:BB:CC:DD:EE:FF".
                            bluetoothAdapter.bondedDevices.forEach { device ->
                                val deviceName = device.name
                                if (deviceName?.startsWith("D") == true) {
                                    pairedSyncedDevices.add(device.name + " - " + device.address)
                                }
                            }
                            Log.d(TAG,pairedSyncedDevices.toString())

                            // postValue hands the list to the main thread, so observers see it
                            // after this method returns. If several lists are posted quickly, they
                            // may receive only the latest one.
                            deviceListLiveData.postValue(pairedSyncedDevices)
                        } else {
                            Log.d(TAG,"Turn on bluetooth first")
                        }

                    }
                }

        }

    }

    /**
     * The context must be an Activity, since it is cast to one for both the rationale check and
     * the request; the grant result arrives in that Activity with request code
     * BLUETOOTH_PERMISSION_CODE.
     */
    private fun requestBluetoothPermission() {
        // Only BLUETOOTH_CONNECT decides whether the explanation dialog is shown; both permissions
        // are requested either way.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                Manifest.permission.BLUETOOTH_CONNECT))
        {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle("Permission needed")
            builder.setMessage("Permission is needed for connecting to the nearly device.")
            builder.setPositiveButton("Ok",
                { dialog, which ->
                    ActivityCompat.requestPermissions(
                        context,arrayOf(Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN),
                        BLUETOOTH_PERMISSION_CODE)
                }
            )
            // Cancel closes the dialog without asking for any permission.
            builder.setNegativeButton("Cancel", { dialog, which -> dialog.dismiss()
        })
            builder.create().show()

        }
        else{
            ActivityCompat.requestPermissions(
                context,arrayOf(Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN),
                BLUETOOTH_PERMISSION_CODE)
        }

    }

    /**
     * Reverses the entry format built by findAvailableDevice: "Dev1 - AA:BB:CC:DD:EE:FF" gives
     * ["Dev1", "AA:BB:CC:DD:EE:FF"]. A string without " - " gives one element, and a name that
     * itself contains " - " gives more than two.
     */
    fun getPaxDeviceInfo(model: String): List<String> {
            return  model.split(" - ").toMutableList()
    }

    fun processPaymentSettingsRequest(json: JSONObject) : ResponsesCreateApplication {
      // Hands the settings JSON to cafaHelper along with two fixed identifier strings, and returns
      // the helper's response.
      return cafaHelper.generateApiRequest("AndroidSupperWrapper","android-payment-setting",json)
    }
}
