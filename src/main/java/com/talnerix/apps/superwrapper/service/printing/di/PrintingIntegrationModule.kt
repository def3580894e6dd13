/*
 * Wires the printing stack for Dagger: one PrinterSettings, four vendor-specific print
 * implementations that read it, and a PrintingService that receives all four. The service also
 * gets the web view wrapper and the general SDK wrapper. Every provider here is marked Singleton,
 * so within the component each type is built once. The same PrinterSettings object is therefore
 * shared by the service and all four implementations. Dagger resolves the build order itself:
 * settings first, then the implementations, then the service.
 */
package com.talnerix.apps.superwrapper.service.printing.di

import android.content.Context
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.printing.GoWrapperPrintingService
import com.talnerix.apps.superwrapper.service.printing.PrintingService
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.CitizenPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.ConfigurableCitizenPrintNative
import com.talnerix.apps.superwrapper.service.printing.printers.epson.ConfigurableEpsonPrintNative
import com.talnerix.apps.superwrapper.service.printing.printers.epson.EpsonPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.ConfigurableRongtaPrintNative
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.RongtaPrintNativeImpl
import com.talnerix.apps.superwrapper.service.printing.printers.star.ConfigurableStarPrintNative
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrintNativeImpl
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PrintingIntegrationModule {

    /**
     * Exposes the concrete GoWrapperPrintingService only through the PrintingService interface.
     * The constructor call is positional, so its argument order must match that class's parameter
     * order.
     */
    @Provides
    @Singleton
    fun providePrintingService(
        context: Context,
        webViewWrapper: WebViewWrapper,
        setting: PrinterSettings,
        goSdkWrapper: GoSdkWrapper,
        star: ConfigurableStarPrintNative,
        epson: ConfigurableEpsonPrintNative,
        citizen: ConfigurableCitizenPrintNative,
        rongtaPrintNative: ConfigurableRongtaPrintNative,
    ): PrintingService = GoWrapperPrintingService(context, webViewWrapper, setting, goSdkWrapper, star, epson, citizen, rongtaPrintNative)

    /**
     * The single settings instance that every other provider in this module depends on.
     */
    @Provides
    @Singleton
    fun providePrinterSetting(context: Context): PrinterSettings {
        return PrinterSettings(context)
    }

    /**
     * The Star and Epson implementations also receive the WebViewWrapper. Each constructor takes
     * its arguments in a different order than the provider's parameter list, so the call lines fix
     * that order.
     */
    @Provides
    @Singleton
    fun provideConfigurableStarPrintNative(
        webViewWrapper: WebViewWrapper,
        context: Context,
        setting: PrinterSettings
    ): ConfigurableStarPrintNative {
        return StarPrintNativeImpl(context, webViewWrapper, setting)
    }

    @Provides
    @Singleton
    fun provideConfigurableEpsonPrintNative(
        context: Context,
        setting: PrinterSettings,
        webViewWrapper: WebViewWrapper
    ): ConfigurableEpsonPrintNative {
        return EpsonPrintNativeImpl(context, setting, webViewWrapper)
    }

    /**
     * The Citizen and Rongta implementations are built from context and settings only, without the
     * WebViewWrapper.
     */
    @Provides
    @Singleton
    fun provideConfigurableCitizenPrintNative(
        context: Context,
        setting: PrinterSettings
    ): ConfigurableCitizenPrintNative {
        return CitizenPrintNativeImpl(context, setting)
    }

    @Provides
    @Singleton
    fun provideConfigurableRongtaPrintNative(
        context: Context,
        setting: PrinterSettings
    ): ConfigurableRongtaPrintNative {
        return RongtaPrintNativeImpl(context, setting)
    }
}
