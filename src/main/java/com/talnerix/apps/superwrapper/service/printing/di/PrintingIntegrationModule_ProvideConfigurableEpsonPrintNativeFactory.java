/*
 * Supplies ConfigurableEpsonPrintNative objects as a Dagger Factory, resolving a Context,
 * PrinterSettings and a WebViewWrapper and forwarding them to the module's
 * provideConfigurableEpsonPrintNative. get() gathers the three values from their providers and
 * goes through the static helper, which checks that the module did not return null. Unlike the
 * Citizen and Rongta factories, this one also needs the web view wrapper.
 */
package com.talnerix.apps.superwrapper.service.printing.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.printing.printers.epson.ConfigurableEpsonPrintNative;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintingIntegrationModule_ProvideConfigurableEpsonPrintNativeFactory implements Factory<ConfigurableEpsonPrintNative> {
   private final PrintingIntegrationModule module;

   private final Provider<Context> contextProvider;

   private final Provider<PrinterSettings> settingProvider;

   /**
    * Extra dependency over the Citizen and Rongta factories; it is resolved last, after the
    * context and settings.
    */
   private final Provider<WebViewWrapper> webViewWrapperProvider;

   public PrintingIntegrationModule_ProvideConfigurableEpsonPrintNativeFactory(
       PrintingIntegrationModule module, Provider<Context> contextProvider,
       Provider<PrinterSettings> settingProvider,
       Provider<WebViewWrapper> webViewWrapperProvider) {
     this.module = module;
     this.contextProvider = contextProvider;
     this.settingProvider = settingProvider;
     this.webViewWrapperProvider = webViewWrapperProvider;
   }

   @Override
   public ConfigurableEpsonPrintNative get() {
     // Every call re-reads all three providers and re-invokes the module, so no instance is held
     // here; the arguments are fetched in the order context, settings, web view wrapper.
     return provideConfigurableEpsonPrintNative(module, contextProvider.get(), settingProvider.get(), webViewWrapperProvider.get());
   }

   public static PrintingIntegrationModule_ProvideConfigurableEpsonPrintNativeFactory create(
       PrintingIntegrationModule module, Provider<Context> contextProvider,
       Provider<PrinterSettings> settingProvider,
       Provider<WebViewWrapper> webViewWrapperProvider) {
     // Static alternative to the constructor; the parameter order matches the constructor exactly.
     return new PrintingIntegrationModule_ProvideConfigurableEpsonPrintNativeFactory(module, contextProvider, settingProvider, webViewWrapperProvider);
   }

   public static ConfigurableEpsonPrintNative provideConfigurableEpsonPrintNative(
       PrintingIntegrationModule instance, Context context, PrinterSettings setting,
       WebViewWrapper webViewWrapper) {
     // Throws NullPointerException if the module's method returns null.
     return Preconditions.checkNotNullFromProvides(instance.provideConfigurableEpsonPrintNative(context, setting, webViewWrapper));
   }
}
