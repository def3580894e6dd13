/*
 * Supplies ConfigurableRongtaPrintNative objects as a Dagger Factory: get() resolves a Context and
 * PrinterSettings from their providers and hands them, with the module, to the static provide
 * method. That method delegates to the module's provideConfigurableRongtaPrintNative and rejects a
 * null result, so a null from the module surfaces where injection happens.
 */
package com.talnerix.apps.superwrapper.service.printing.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.ConfigurableRongtaPrintNative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintingIntegrationModule_ProvideConfigurableRongtaPrintNativeFactory implements Factory<ConfigurableRongtaPrintNative> {
   /**
    * Module whose provideConfigurableRongtaPrintNative builds each instance.
    */
   private final PrintingIntegrationModule module;

   private final Provider<Context> contextProvider;

   private final Provider<PrinterSettings> settingProvider;

   public PrintingIntegrationModule_ProvideConfigurableRongtaPrintNativeFactory(
       PrintingIntegrationModule module, Provider<Context> contextProvider,
       Provider<PrinterSettings> settingProvider) {
     this.module = module;
     this.contextProvider = contextProvider;
     this.settingProvider = settingProvider;
   }

   @Override
   public ConfigurableRongtaPrintNative get() {
     // Each call re-reads both providers and calls the module again; this factory stores no
     // instance, and the context is fetched before the settings.
     return provideConfigurableRongtaPrintNative(module, contextProvider.get(), settingProvider.get());
   }

   public static PrintingIntegrationModule_ProvideConfigurableRongtaPrintNativeFactory create(
       PrintingIntegrationModule module, Provider<Context> contextProvider,
       Provider<PrinterSettings> settingProvider) {
     return new PrintingIntegrationModule_ProvideConfigurableRongtaPrintNativeFactory(module, contextProvider, settingProvider);
   }

   public static ConfigurableRongtaPrintNative provideConfigurableRongtaPrintNative(
       PrintingIntegrationModule instance, Context context, PrinterSettings setting) {
     // checkNotNullFromProvides throws NullPointerException when the module returns null and
     // otherwise returns the module's object.
     return Preconditions.checkNotNullFromProvides(instance.provideConfigurableRongtaPrintNative(context, setting));
   }
}
