package com.talnerix.apps.superwrapper.service.printing.printers.star;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a StarPrintNativeImpl from three providers and keeps no instance itself, so every get()
 * constructs a new object with no port open.
 */
public final class StarPrintNativeImpl_Factory implements Factory<StarPrintNativeImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  private final Provider<PrinterSettings> settingProvider;

  public StarPrintNativeImpl_Factory(Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider, Provider<PrinterSettings> settingProvider) {
    this.contextProvider = contextProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
    this.settingProvider = settingProvider;
  }

  @Override
  public StarPrintNativeImpl get() {
    // Providers are asked left to right, once per call: context, web view wrapper, settings.
    return newInstance(contextProvider.get(), webViewWrapperProvider.get(), settingProvider.get());
  }

  public static StarPrintNativeImpl_Factory create(Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider, Provider<PrinterSettings> settingProvider) {
    return new StarPrintNativeImpl_Factory(contextProvider, webViewWrapperProvider, settingProvider);
  }

  public static StarPrintNativeImpl newInstance(Context context, WebViewWrapper webViewWrapper,
      PrinterSettings setting) {
    return new StarPrintNativeImpl(context, webViewWrapper, setting);
  }
}
