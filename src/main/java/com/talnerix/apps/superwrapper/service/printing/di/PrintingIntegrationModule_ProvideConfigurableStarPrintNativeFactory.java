/*
 * Supplies ConfigurableStarPrintNative objects as a Dagger Factory, resolving a WebViewWrapper, a
 * Context and PrinterSettings and forwarding them to the module's
 * provideConfigurableStarPrintNative. get() pulls fresh values from the three providers and goes
 * through the static helper, which rejects a null return. The arguments are ordered web view
 * wrapper, context, settings to follow the module method's signature, which differs from the Epson
 * factory's order.
 */
package com.talnerix.apps.superwrapper.service.printing.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.printing.printers.star.ConfigurableStarPrintNative;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintingIntegrationModule_ProvideConfigurableStarPrintNativeFactory implements Factory<ConfigurableStarPrintNative> {
   private final PrintingIntegrationModule module;

   /**
    * Declared first among the providers because the module method takes the web view wrapper as
    * its first argument.
    */
   private final Provider<WebViewWrapper> webViewWrapperProvider;

   private final Provider<Context> contextProvider;

   private final Provider<PrinterSettings> settingProvider;

   public PrintingIntegrationModule_ProvideConfigurableStarPrintNativeFactory(
       PrintingIntegrationModule module, Provider<WebViewWrapper> webViewWrapperProvider,
       Provider<Context> contextProvider, Provider<PrinterSettings> settingProvider) {
     this.module = module;
     this.webViewWrapperProvider = webViewWrapperProvider;
     this.contextProvider = contextProvider;
     this.settingProvider = settingProvider;
   }

   @Override
   public ConfigurableStarPrintNative get() {
     // All three providers are queried on each call, in the order web view wrapper, context,
     // settings, and the module builds a new result each time unless those providers or the module
     // return a shared object.
     return provideConfigurableStarPrintNative(module, webViewWrapperProvider.get(), contextProvider.get(), settingProvider.get());
   }

   public static PrintingIntegrationModule_ProvideConfigurableStarPrintNativeFactory create(
       PrintingIntegrationModule module, Provider<WebViewWrapper> webViewWrapperProvider,
       Provider<Context> contextProvider, Provider<PrinterSettings> settingProvider) {
     // Static alternative to the constructor; it takes the same parameters in the same order.
     return new PrintingIntegrationModule_ProvideConfigurableStarPrintNativeFactory(module, webViewWrapperProvider, contextProvider, settingProvider);
   }

   public static ConfigurableStarPrintNative provideConfigurableStarPrintNative(
       PrintingIntegrationModule instance, WebViewWrapper webViewWrapper, Context context,
       PrinterSettings setting) {
     // Throws NullPointerException if the module yields null.
     return Preconditions.checkNotNullFromProvides(instance.provideConfigurableStarPrintNative(webViewWrapper, context, setting));
   }
}
