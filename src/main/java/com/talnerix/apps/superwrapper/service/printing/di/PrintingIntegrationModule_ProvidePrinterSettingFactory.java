package com.talnerix.apps.superwrapper.service.printing.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PrinterSettings through the module's provide method. No instance is kept here, so each
 * get() builds a new settings object; all of them read the same preferences file.
 */
public final class PrintingIntegrationModule_ProvidePrinterSettingFactory implements Factory<PrinterSettings> {
   private final PrintingIntegrationModule module;

   private final Provider<Context> contextProvider;

   public PrintingIntegrationModule_ProvidePrinterSettingFactory(PrintingIntegrationModule module,
       Provider<Context> contextProvider) {
     this.module = module;
     this.contextProvider = contextProvider;
   }

   @Override
   public PrinterSettings get() {
     return providePrinterSetting(module, contextProvider.get());
   }

   public static PrintingIntegrationModule_ProvidePrinterSettingFactory create(
       PrintingIntegrationModule module, Provider<Context> contextProvider) {
     return new PrintingIntegrationModule_ProvidePrinterSettingFactory(module, contextProvider);
   }

   public static PrinterSettings providePrinterSetting(PrintingIntegrationModule instance,
       Context context) {
     // A null from the module method throws NullPointerException instead of being returned.
     return Preconditions.checkNotNullFromProvides(instance.providePrinterSetting(context));
   }
}
