/*
 * Supplies the app-wide singletons for the web view layer, the POS controller, the general
 * settings and three Json configurations. The PosWebViewClient, the PosWebChromeClient and one
 * shared PosJavaScriptInterface go into WebViewWrapperImpl. The controller is then registered as a
 * response listener on that same interface instance. GoSdkWrapper, PaymentService,
 * PrintingService, ScanningService and EventBusManually are not provided here and must be bound
 * elsewhere in the component.
 */
package com.talnerix.apps.superwrapper.di

import android.content.Context

import com.talnerix.apps.superwrapper.config.EventBusManually
import com.talnerix.apps.superwrapper.constants.DI
import com.talnerix.apps.superwrapper.controller.PosWrapperController
import com.talnerix.apps.superwrapper.model.PosMessageBase
import com.talnerix.apps.superwrapper.model.PosMessageGeneric
import com.talnerix.apps.superwrapper.service.cafa.CafaHelper
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.payment.PaymentService
import com.talnerix.apps.superwrapper.service.printing.PrintingService
import com.talnerix.apps.superwrapper.service.scanning.ScanningService
import com.talnerix.apps.superwrapper.service.webinterface.PosJavaScriptInterface
import com.talnerix.apps.superwrapper.service.webinterface.PosWebChromeClient
import com.talnerix.apps.superwrapper.service.webinterface.PosWebViewClient
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapperImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

@Module
class AppModule {
    @Provides
    @Singleton
    fun providePosJavaScriptInterface(
        generalSettings: GeneralSettings
    ) = PosJavaScriptInterface(generalSettings)

    @Provides
    @Singleton
    fun providePosWebViewClient(context: Context) = PosWebViewClient(context)

    @Provides
    @Singleton
    fun providePosWebChromeClient(posEventBus: EventBusManually, context: Context) = PosWebChromeClient(posEventBus, context)

    @Provides
    @Singleton
    fun providePosWrapperController(
        context: Context,
        goSdkWrapper: GoSdkWrapper,
        paymentService: PaymentService,
        printingService: PrintingService,
        scanningService: ScanningService,
        webInterface: WebViewWrapper,
        posJavaScriptInterface: PosJavaScriptInterface,
    ) =
        PosWrapperController(
            context,
            goSdkWrapper,
            paymentService,
            printingService,
            scanningService,
            webInterface
        ).apply { posJavaScriptInterface.addResponseListener(this) }

    @Provides
    @Singleton
    fun provideWebViewWrapper(
        context: Context,
        posWebViewClient: PosWebViewClient,
        posWebChromeClient: PosWebChromeClient,
        posJavaScriptInterface: PosJavaScriptInterface,
        generalSettings: GeneralSettings,
    ): WebViewWrapper {
        // The concrete WebViewWrapperImpl is bound to the WebViewWrapper interface, so consumers
        // depend only on the interface type.
        return WebViewWrapperImpl(context, posWebViewClient, posWebChromeClient, posJavaScriptInterface, generalSettings)
    }

    @Provides
    @Singleton
    fun provideGeneralSettings(context: Context) = GeneralSettings(context)

    @Provides
    @Singleton
    @Named(DI.JSON_IGNORE_UNKNOWN_KEYS_SKIP_DEFAULTS)
    fun provideJsonIgnoreUnknownKeysSkipDefaults() = Json {
        ignoreUnknownKeys = true
        encodeDefaults = false
        coerceInputValues = true
        classDiscriminator = "discType"
        serializersModule  = serializerModule()
    }


    @Provides
    @Singleton
    @Named(DI.JSON_IGNORE_UNKNOWN_KEYS)
    fun provideJsonIgnoreUnknownKeys() = Json {
        ignoreUnknownKeys = true
        classDiscriminator = "discType"
        coerceInputValues = true
        serializersModule  = serializerModule()
    }

    @Provides
    @Singleton
    @Named(DI.JSON_STABLE)
    fun provideJsonStable() = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        coerceInputValues = true
        // Polymorphic values carry their type name under the key "discType", so peers must use
        // that key.
        classDiscriminator = "discType"
        serializersModule = serializerModule()
    }

    // Registers PosMessageGeneric as a polymorphic subclass of PosMessageBase
    private fun serializerModule(): SerializersModule {
        // Each Json configuration calls this separately and gets its own module with the same
        // registration. The generic parameter of PosMessageGeneric is serialized polymorphically
        // as Any.
        return SerializersModule {
            polymorphic(PosMessageBase::class) {
                subclass(
                    PosMessageGeneric.serializer(PolymorphicSerializer(Any::class))
                )
            }
        }
    }

    /**
     * A single CafaHelper instance is shared across the graph.
     */
    @Provides
    @Singleton
    fun provideCafaHelper(): CafaHelper = CafaHelper()
}
