/*
 * Builds the PrintingService by gathering its eight dependencies from providers: the Android
 * Context, the WebViewWrapper, PrinterSettings, a GoSdkWrapper and one printer-specific object
 * each for Star, Epson, Citizen and Rongta. get() resolves every provider, then the static helper
 * passes the values to the module's providePrintingService and rejects a null result. All four
 * brand objects are requested on each get(), whichever printer is used.
 */
package com.talnerix.apps.superwrapper.service.printing.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.printing.PrintingService;
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.ConfigurableCitizenPrintNative;
import com.talnerix.apps.superwrapper.service.printing.printers.epson.ConfigurableEpsonPrintNative;
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.ConfigurableRongtaPrintNative;
import com.talnerix.apps.superwrapper.service.printing.printers.star.ConfigurableStarPrintNative;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintingIntegrationModule_ProvidePrintingServiceFactory implements Factory<PrintingService> {
   /**
    * Module that assembles the PrintingService from the resolved dependencies.
    */
   private final PrintingIntegrationModule module;

   private final Provider<Context> contextProvider;

   private final Provider<WebViewWrapper> webViewWrapperProvider;

   private final Provider<PrinterSettings> settingProvider;

   private final Provider<GoSdkWrapper> goSdkWrapperProvider;

   /**
    * Source of the Star printer object; if it is the Star factory in this package, each get() here
    * builds a fresh one, since that factory keeps no instance.
    */
   private final Provider<ConfigurableStarPrintNative> starProvider;

   private final Provider<ConfigurableEpsonPrintNative> epsonProvider;

   private final Provider<ConfigurableCitizenPrintNative> citizenProvider;

   /**
    * Last of the four brand providers; like the other three, it is resolved eagerly on every
    * get().
    */
   private final Provider<ConfigurableRongtaPrintNative> rongtaPrintNativeProvider;

   public PrintingIntegrationModule_ProvidePrintingServiceFactory(PrintingIntegrationModule module,
       Provider<Context> contextProvider, Provider<WebViewWrapper> webViewWrapperProvider,
       Provider<PrinterSettings> settingProvider, Provider<GoSdkWrapper> goSdkWrapperProvider,
       Provider<ConfigurableStarPrintNative> starProvider,
       Provider<ConfigurableEpsonPrintNative> epsonProvider,
       Provider<ConfigurableCitizenPrintNative> citizenProvider,
       Provider<ConfigurableRongtaPrintNative> rongtaPrintNativeProvider) {
     this.module = module;
     this.contextProvider = contextProvider;
     this.webViewWrapperProvider = webViewWrapperProvider;
     this.settingProvider = settingProvider;
     this.goSdkWrapperProvider = goSdkWrapperProvider;
     this.starProvider = starProvider;
     this.epsonProvider = epsonProvider;
     this.citizenProvider = citizenProvider;
     this.rongtaPrintNativeProvider = rongtaPrintNativeProvider;
   }

   @Override
   public PrintingService get() {
     // Arguments are evaluated left to right, so the providers run in the order context, web view
     // wrapper, settings, GoSdkWrapper, Star, Epson, Citizen, Rongta. An exception from any one of
     // them, including a null check in a brand factory, aborts the call before the module runs.
     // Nothing is cached, so two calls give two module invocations.
     return providePrintingService(module, contextProvider.get(), webViewWrapperProvider.get(), settingProvider.get(), goSdkWrapperProvider.get(), starProvider.get(), epsonProvider.get(), citizenProvider.get(), rongtaPrintNativeProvider.get());
   }

   /**
    * Static alternative to the constructor that takes the same nine arguments in the same order;
    * callers must keep the providers in this order because the module method's parameters follow
    * it.
    */
   public static PrintingIntegrationModule_ProvidePrintingServiceFactory create(
       PrintingIntegrationModule module, Provider<Context> contextProvider,
       Provider<WebViewWrapper> webViewWrapperProvider,
       Provider<PrinterSettings> settingProvider, Provider<GoSdkWrapper> goSdkWrapperProvider,
       Provider<ConfigurableStarPrintNative> starProvider,
       Provider<ConfigurableEpsonPrintNative> epsonProvider,
       Provider<ConfigurableCitizenPrintNative> citizenProvider,
       Provider<ConfigurableRongtaPrintNative> rongtaPrintNativeProvider) {
     return new PrintingIntegrationModule_ProvidePrintingServiceFactory(module, contextProvider, webViewWrapperProvider, settingProvider, goSdkWrapperProvider, starProvider, epsonProvider, citizenProvider, rongtaPrintNativeProvider);
   }

   public static PrintingService providePrintingService(PrintingIntegrationModule instance,
       Context context, WebViewWrapper webViewWrapper, PrinterSettings settings,
       GoSdkWrapper goSdkWrapper, ConfigurableStarPrintNative star,
       ConfigurableEpsonPrintNative epson, ConfigurableCitizenPrintNative citizen,
       ConfigurableRongtaPrintNative rongtaPrintNative) {
     // checkNotNullFromProvides throws NullPointerException when providePrintingService returns
     // null and otherwise returns the module's PrintingService unchanged.
     return Preconditions.checkNotNullFromProvides(instance.providePrintingService(context, webViewWrapper, settings, goSdkWrapper, star, epson, citizen, rongtaPrintNative));
   }
}
