/*
 * Builds EpsonPrintNativeImpl objects for Dagger injection. It holds one Provider per constructor
 * argument, and get() pulls a context, the printer settings and a web view wrapper from them and
 * passes them to the constructor in that order. The static create and newInstance methods let
 * callers build the factory, or the printer object itself, without an existing factory instance.
 */
package com.talnerix.apps.superwrapper.service.printing.printers.epson;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpsonPrintNativeImpl_Factory implements Factory<EpsonPrintNativeImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PrinterSettings> settingProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  public EpsonPrintNativeImpl_Factory(Provider<Context> contextProvider,
      Provider<PrinterSettings> settingProvider, Provider<WebViewWrapper> webViewWrapperProvider) {
    this.contextProvider = contextProvider;
    this.settingProvider = settingProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
  }

  @Override
  public EpsonPrintNativeImpl get() {
    // Each call asks all three providers again, so whether separate printer objects share the same
    // settings or wrapper depends on how those providers are bound.
    return newInstance(contextProvider.get(), settingProvider.get(), webViewWrapperProvider.get());
  }

  public static EpsonPrintNativeImpl_Factory create(Provider<Context> contextProvider,
      Provider<PrinterSettings> settingProvider, Provider<WebViewWrapper> webViewWrapperProvider) {
    return new EpsonPrintNativeImpl_Factory(contextProvider, settingProvider, webViewWrapperProvider);
  }

  public static EpsonPrintNativeImpl newInstance(Context context, PrinterSettings setting,
      WebViewWrapper webViewWrapper) {
    return new EpsonPrintNativeImpl(context, setting, webViewWrapper);
  }
}
