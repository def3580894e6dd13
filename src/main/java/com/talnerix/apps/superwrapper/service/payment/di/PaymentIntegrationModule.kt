/*
 * Provides the payment front service and four provider-specific PaymentService implementations,
 * told apart only by @Named qualifiers from DI, along with the PAX transaction task and PosLink,
 * the Cayan native bridge and the shared settings, producer and receiver. The front service and
 * the named ones share the PaymentService type, so the qualifier alone decides which
 * implementation an injection site receives. Every named provider is handed the Go SDK wrapper and
 * the shared PaymentSettings.
 */
package com.talnerix.apps.superwrapper.service.payment.di

import android.content.BroadcastReceiver
import android.content.Context
import com.talnerix.apps.superwrapper.constants.DI
import com.talnerix.apps.superwrapper.service.PosMessagesProducer
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.payment.GoWrapperPaymentService
import com.talnerix.apps.superwrapper.service.payment.PaymentService
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings
import com.talnerix.apps.superwrapper.service.payment.payments.cayan.CayanMiniNativeImpl
import com.talnerix.apps.superwrapper.service.payment.payments.cayan.CayanPaymentService
import com.talnerix.apps.superwrapper.service.payment.payments.cayan.receiver.GeniusReceiver
import com.talnerix.apps.superwrapper.service.payment.payments.external.ExternalPaymentService
import com.talnerix.apps.superwrapper.service.payment.payments.pax.PaxPaymentService
import com.talnerix.apps.superwrapper.service.payment.payments.pax.TransactionTask
import com.talnerix.apps.superwrapper.service.payment.payments.swedbank.SwedBankPaymentService
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import com.pax.poslink.PosLink
import com.pax.poslink.poslink.POSLinkCreator
import contractsnative.CayanMiniNativeInterface
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The providers and the front service are unscoped: every request builds a new one. Settings, the
 * messages producer and the Genius receiver are shared.
 */
@Module
class PaymentIntegrationModule {

    /**
     * The front service the POS talks to; it picks one of the named providers below.
     */
    @Provides
    fun provideGoWrapperPaymentService(
        context: Context,
        webViewWrapper: WebViewWrapper,
        settings: PaymentSettings
    ): PaymentService = GoWrapperPaymentService(context, webViewWrapper, settings)

    @Provides
    @Named(DI.PAYMENT_PROVIDER_EXTERNAL)
    fun provideExternalPaymentService(
        context: Context,
        settings: PaymentSettings,
        goSdkWrapper: GoSdkWrapper
    ): PaymentService = ExternalPaymentService(context, settings, goSdkWrapper)

    /**
     * The only provider that also receives PrinterSettings.
     */
    @Provides
    @Named(DI.PAYMENT_PROVIDER_POS_XML)
    fun provideSwedBankPaymentService(
        context: Context,
        webViewWrapper: WebViewWrapper,
        paymentSettings: PaymentSettings,
        goSdkWrapper: GoSdkWrapper,
        printerSettings: PrinterSettings
    ): PaymentService = SwedBankPaymentService(context, webViewWrapper, paymentSettings, goSdkWrapper, printerSettings)

    /**
     * The parameter order differs from CayanPaymentService's constructor.
     */
    @Provides
    @Named(DI.PAYMENT_PROVIDER_CAYAN)
    fun provideCayanPaymentService(
        goSdkWrapper: GoSdkWrapper,
        webViewWrapper: WebViewWrapper,
        settings: PaymentSettings,
        context: Context,
        receiver: BroadcastReceiver
    ): PaymentService = CayanPaymentService(context, webViewWrapper, settings, goSdkWrapper, receiver)

    /**
     * Takes the PosMessagesProducer singleton by its concrete type, not the MPosMessagesManager
     * binding.
     */
    @Provides
    @Named(DI.PAYMENT_PROVIDER_PAX)
    fun providePaxPaymentService(
        context: Context,
        settings: PaymentSettings,
        goSdkWrapper: GoSdkWrapper,
        posMessagesProducer: PosMessagesProducer
    ): PaymentService = PaxPaymentService(context, settings, goSdkWrapper, posMessagesProducer)

    /**
     * Its paymentSettingController field is left unset; the task does not read it.
     */
    @Provides
    fun provideTransactionTask(context: Context, settings: PaymentSettings): TransactionTask {
        // Unscoped, so every injection gets a new task.
        return TransactionTask(context, settings)
    }

    /**
     * A PosLink already set to the PAX comm settings saved at this moment.
     */
    @Provides
    fun providePosPax(ctx: Context, settings: PaymentSettings): PosLink {
        // Unscoped, so a later injection picks up newly saved comm settings while an earlier
        // PosLink keeps the old ones.
        val posLink = POSLinkCreator.createPoslink(ctx)
        posLink.SetCommSetting(settings.getPaxCommSetting())
        return posLink
    }

    @Provides
    @Singleton
    fun providePaymentSetting(context: Context): PaymentSettings {
        // Singleton, so every service, task and controller reads and writes one PaymentSettings
        // instance.
        return PaymentSettings(context)
    }

    @Provides
    @Singleton
    fun providePosMessagesProducer(webViewWrapper: WebViewWrapper): PosMessagesProducer {
        // A separate instance from the MPosMessagesManager of GeneralIntegrationModule; both post
        // to whatever WebViewWrapper the graph supplies.
        return PosMessagesProducer(webViewWrapper)
    }

    @Provides
    @Singleton
    fun provideGeniusReceiver(): BroadcastReceiver {
        // An unqualified binding: every BroadcastReceiver injected in this graph, the Cayan
        // service and native bridge included, is this one GeniusReceiver.
        return GeniusReceiver()
    }

    /**
     * Unscoped, so each injection builds a new bridge, yet all of them share the singleton
     * receiver.
     */
    @Provides
    fun provideCayanMiniNativeInterface(
        context: Context,
        broadcastReceiver: BroadcastReceiver
    ): CayanMiniNativeInterface = CayanMiniNativeImpl(context, broadcastReceiver)
}
