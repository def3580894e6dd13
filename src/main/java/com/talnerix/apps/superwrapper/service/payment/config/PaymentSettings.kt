/*
 * Holds payment terminal settings as delegated properties, each bound through stringPref, intPref
 * or booleanPref on the base class to a key and a default value; most keys come from string
 * resources, and the rest are literal names. getPaxCommSetting turns the connection fields into a
 * PAX CommSetting. getJson exports only the fields that belong to the selected paymentProvider,
 * using each property's Kotlin name as its JSON key.
 */
package com.talnerix.apps.superwrapper.service.payment.config

import android.content.Context
import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.config.SharedPreferenceConsumable
import com.pax.poslink.CommSetting
import org.json.JSONObject

class PaymentSettings(context: Context) : SharedPreferenceConsumable(context) {

    var deviceIp: String by this.stringPref(context.getString(R.string.param_terminal_ip), "")
    var deviceIPOrHost: String by this.stringPref(context.getString(R.string.param_terminal_ip_host), "")
    var printingDevice: String by this.stringPref(context.getString(R.string.param_terminal_printing_device), context.getString(R.string.val_terminal_printing_device_default))
    var printReceipt: String by this.stringPref(context.getString(R.string.param_terminal_print_receipt), context.getString(R.string.val_terminal_print_receipt_default))
    /**
     * The default is parsed from a string resource with toInt() when the object is built, so a
     * non-numeric resource value throws NumberFormatException in the constructor.
     */
    var charsPerLine: Int by this.intPref(context.getString(R.string.param_chars_per_line), context.getString(R.string.val_terminal_print_chars_per_line_default).toInt())

    /**
     * The default is the external provider, and for that provider getJson exports an empty object.
     */
    var paymentProvider: String by this.stringPref(context.getString(R.string.param_payment_provider), context.getString(R.string.payment_integration_name_external))

    var devicePort: String by this.stringPref("devicePort", "")

    var merchantKey: String by this.stringPref("merchantKey", "")
    var merchantName: String by this.stringPref("merchantName", "")
    var merchantSiteID: String by this.stringPref("merchantSiteID", "")
    var secureDeviceConnection: Boolean by this.booleanPref("secureDeviceConnection", false)
    var allowDuplicates: Boolean by this.booleanPref("allowDuplicates", true)
    var useMiniNativeInterface: Boolean by this.booleanPref("useMiniNativeInterface", false)

    var commType: String by this.stringPref(context.getString(R.string.param_comm_type), context.getString(R.string.comm_type_TCP_default_value))


    /**
     * -1 is the default, and it reaches PAX and the JSON export as the string "-1".
     */
    var terminalTimeout: Int by this.intPref(context.getString(R.string.param_payment_terminal_timeout), -1)



    /**
     * Builds a new CommSetting on each call from the current stored values, so later changes to
     * the properties do not affect settings already returned.
     */
    fun getPaxCommSetting(): CommSetting {
        val commSetting = CommSetting()
        commSetting.type = commType
        commSetting.destIP = deviceIPOrHost
        commSetting.destPort = devicePort
        commSetting.timeOut = terminalTimeout.toString()
        return commSetting
    }


    /**
     * Picks fields by comparing paymentProvider with resource strings, so the resource texts must
     * match the values that were stored.
     */
    override fun getJson(): JSONObject {
        val jsonObject = JSONObject()

        // Reads the delegate once, so every branch below compares against the same value.
        val paymentProvider = paymentProvider

        when {
            paymentProvider == (context.getString(R.string.payment_integration_name_external)) -> {
                // External provider exports no settings
            }
            paymentProvider == context.getString(R.string.payment_integration_name_swedbank) -> {
                // this::deviceIp.name gives the key "deviceIp", so renaming a property changes the
                // exported key.
                jsonObject.put(this::deviceIp.name, this.deviceIp)
                jsonObject.put(this::devicePort.name, this.devicePort)
                jsonObject.put(this::printingDevice.name, this.printingDevice)
                jsonObject.put(this::printReceipt.name, this.printReceipt)
                // Integers are exported as strings, while the Cayan booleans below stay JSON
                // booleans.
                jsonObject.put(this::charsPerLine.name, this.charsPerLine.toString())
            }
            paymentProvider == context.getString(R.string.payment_integration_name_cayan) -> {
                jsonObject.put(this::deviceIPOrHost.name, this.deviceIPOrHost)
                jsonObject.put(this::devicePort.name, this.devicePort)
                jsonObject.put(this::merchantKey.name, this.merchantKey)
                jsonObject.put(this::merchantName.name, this.merchantName)
                jsonObject.put(this::merchantSiteID.name, this.merchantSiteID)
                jsonObject.put(this::secureDeviceConnection.name, this.secureDeviceConnection)
                jsonObject.put(this::useMiniNativeInterface.name, this.useMiniNativeInterface)
                jsonObject.put(this::allowDuplicates.name, this.allowDuplicates)
            }
            paymentProvider == context.getString(R.string.payment_integration_name_pax) -> {
                jsonObject.put(this::commType.name, this.commType)
                jsonObject.put(this::deviceIPOrHost.name, this.deviceIPOrHost)
                jsonObject.put(this::devicePort.name, this.devicePort)
                jsonObject.put(this::terminalTimeout.name, this.terminalTimeout.toString())
            }
        }

        // A provider that matches none of the branches gets an empty object, the same result as
        // the external provider.
        return jsonObject
    }
}
