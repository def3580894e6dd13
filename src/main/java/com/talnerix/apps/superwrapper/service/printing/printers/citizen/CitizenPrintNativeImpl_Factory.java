package com.talnerix.apps.superwrapper.service.printing.printers.citizen;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CitizenPrintNativeImpl from two providers and keeps no instance itself, so every get()
 * constructs a new object.
 */
public final class CitizenPrintNativeImpl_Factory implements Factory<CitizenPrintNativeImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PrinterSettings> settingProvider;

  public CitizenPrintNativeImpl_Factory(Provider<Context> contextProvider,
      Provider<PrinterSettings> settingProvider) {
    this.contextProvider = contextProvider;
    this.settingProvider = settingProvider;
  }

  @Override
  public CitizenPrintNativeImpl get() {
    // Providers are asked once per call, context first, then settings.
    return newInstance(contextProvider.get(), settingProvider.get());
  }

  public static CitizenPrintNativeImpl_Factory create(Provider<Context> contextProvider,
      Provider<PrinterSettings> settingProvider) {
    return new CitizenPrintNativeImpl_Factory(contextProvider, settingProvider);
  }

  public static CitizenPrintNativeImpl newInstance(Context context, PrinterSettings setting) {
    return new CitizenPrintNativeImpl(context, setting);
  }
}
