/*
 * Supplies ConfigurableCitizenPrintNative objects as a Dagger Factory: get() pulls a Context and
 * PrinterSettings from their providers and passes them, with the module, to the static provide
 * method. That method calls the module's own provideConfigurableCitizenPrintNative and rejects a
 * null result, so a module that returns null fails at injection time rather than at first use.
 */
package com.talnerix.apps.superwrapper.service.printing.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.ConfigurableCitizenPrintNative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintingIntegrationModule_ProvideConfigurableCitizenPrintNativeFactory implements Factory<ConfigurableCitizenPrintNative> {
   /**
    * Module instance that actually builds the printer object; kept for the factory's lifetime and
    * called on every get().
    */
   private final PrintingIntegrationModule module;

   private final Provider<Context> contextProvider;

   private final Provider<PrinterSettings> settingProvider;

   public PrintingIntegrationModule_ProvideConfigurableCitizenPrintNativeFactory(
       PrintingIntegrationModule module, Provider<Context> contextProvider,
       Provider<PrinterSettings> settingProvider) {
     this.module = module;
     this.contextProvider = contextProvider;
     this.settingProvider = settingProvider;
   }

   @Override
   public ConfigurableCitizenPrintNative get() {
     // Both providers are asked again on each call and the module is called again, so this factory
     // itself never caches a result; Java evaluates the arguments left to right, so the context is
     // fetched before the settings.
     return provideConfigurableCitizenPrintNative(module, contextProvider.get(), settingProvider.get());
   }

   public static PrintingIntegrationModule_ProvideConfigurableCitizenPrintNativeFactory create(
       PrintingIntegrationModule module, Provider<Context> contextProvider,
       Provider<PrinterSettings> settingProvider) {
     return new PrintingIntegrationModule_ProvideConfigurableCitizenPrintNativeFactory(module, contextProvider, settingProvider);
   }

   public static ConfigurableCitizenPrintNative provideConfigurableCitizenPrintNative(
       PrintingIntegrationModule instance, Context context, PrinterSettings setting) {
     // checkNotNullFromProvides throws NullPointerException if the module method returns null, and
     // otherwise returns the value unchanged.
     return Preconditions.checkNotNullFromProvides(instance.provideConfigurableCitizenPrintNative(context, setting));
   }
}
