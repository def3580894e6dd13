/*
 * Declares the application-wide Dagger graph. It combines the context, app, ApiClient and the
 * printing, payment, scanning and general integration modules into one singleton-scoped component.
 * The inject methods fill the fields of the activity and the fragments. The provision methods let
 * code that Dagger does not construct pull objects straight from the graph. Payment services and
 * Json instances share a type, so every accessor for them carries a DI qualifier, and that
 * qualifier must match the one on its provider.
 */
package com.talnerix.apps.superwrapper.di

import com.talnerix.apps.superwrapper.constants.DI
import com.talnerix.apps.superwrapper.service.cafa.ApiClient
import com.talnerix.apps.superwrapper.service.generalSettings.view.GeneralSettingsFragment
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.di.GeneralIntegrationModule
import com.talnerix.apps.superwrapper.service.payment.PaymentService
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule
import com.talnerix.apps.superwrapper.service.payment.payments.pax.TransactionTask
import com.talnerix.apps.superwrapper.service.payment.view.PaymentSettingsFragment
import com.talnerix.apps.superwrapper.service.printing.di.PrintingIntegrationModule
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarCommunication
import com.talnerix.apps.superwrapper.service.printing.view.PrinterSettingsFragment
import com.talnerix.apps.superwrapper.service.scanning.di.ScanningIntegrationModule
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import com.talnerix.apps.superwrapper.view.main.MainActivity
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment

import dagger.Component

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.serialization.json.Json

/**
 * Singleton-scoped bindings live as long as this component instance, so there is one copy per
 * component, not per process.
 */
@Singleton
@Component(
    modules = [
        ContextModule::class, AppModule::class, ApiClient::class,
        PrintingIntegrationModule::class,
        PaymentIntegrationModule::class,
        ScanningIntegrationModule::class,
        GeneralIntegrationModule::class
    ]
)
interface AppComponent {
    fun inject(mainActivity: MainActivity)
    fun inject(settingDialogFragment: SettingDialogFragment)
    fun inject(printerSettingsFragment: PrinterSettingsFragment)
    fun inject(paymentSettingsFragment: PaymentSettingsFragment)
    fun inject(generalSettingsFragment: GeneralSettingsFragment)
    fun transactionTask(): TransactionTask
    /**
     * The accessor name does not matter to Dagger; only the qualifier picks which PaymentService
     * binding is returned.
     */
    @Named(DI.PAYMENT_PROVIDER_POS_XML)
    fun swedBankPaymentService(): PaymentService
    @Named(DI.PAYMENT_PROVIDER_PAX)
    fun paxPaymentService(): PaymentService
    @Named(DI.PAYMENT_PROVIDER_CAYAN)
    fun cayanPaymentService(): PaymentService
    @Named(DI.PAYMENT_PROVIDER_EXTERNAL)
    fun externalPaymentService(): PaymentService
    /**
     * These three Json accessors return the singleton instances built in AppModule, which differ
     * only in how they encode default values.
     */
    @Named(DI.JSON_STABLE)
    fun jsonStable(): Json
    @Named(DI.JSON_IGNORE_UNKNOWN_KEYS)
    fun jsonIgnoreUnknownKeys(): Json
    @Named(DI.JSON_IGNORE_UNKNOWN_KEYS_SKIP_DEFAULTS)
    fun jsonIgnoreUnknownKeysSkipDefaults(): Json
    /**
     * StarCommunication and WebViewWrapper are exposed so that objects built outside injection can
     * reach the same scoped instances.
     */
    fun starCommunication(): StarCommunication
    fun webViewWrapper(): WebViewWrapper
}
