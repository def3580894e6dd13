/*
 * Assembles WebViewWrapperImpl objects for Dagger. The factory holds providers for a Context, the
 * web view client, the chrome client, the JavaScript interface and the general settings. get()
 * resolves all five and passes them by position to the constructor through newInstance. The static
 * create and newInstance methods let other code reuse this wiring without holding a factory.
 */
package com.talnerix.apps.superwrapper.service.webinterface;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewWrapperImpl_Factory implements Factory<WebViewWrapperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PosWebViewClient> posWebViewClientProvider;

  private final Provider<PosWebChromeClient> posWebChromeClientProvider;

  /**
   * The field is named javaScriptInterfaceProvider, but it yields the PosJavaScriptInterface that
   * newInstance receives as its fourth argument.
   */
  private final Provider<PosJavaScriptInterface> javaScriptInterfaceProvider;

  private final Provider<GeneralSettings> generalSettingProvider;

  public WebViewWrapperImpl_Factory(Provider<Context> contextProvider,
      Provider<PosWebViewClient> posWebViewClientProvider,
      Provider<PosWebChromeClient> posWebChromeClientProvider,
      Provider<PosJavaScriptInterface> javaScriptInterfaceProvider,
      Provider<GeneralSettings> generalSettingProvider) {
    this.contextProvider = contextProvider;
    this.posWebViewClientProvider = posWebViewClientProvider;
    this.posWebChromeClientProvider = posWebChromeClientProvider;
    this.javaScriptInterfaceProvider = javaScriptInterfaceProvider;
    this.generalSettingProvider = generalSettingProvider;
  }

  @Override
  public WebViewWrapperImpl get() {
    // Java evaluates the arguments left to right, so the providers are read in declaration order.
    // A provider that throws stops construction before any later one is read.
    return newInstance(contextProvider.get(), posWebViewClientProvider.get(), posWebChromeClientProvider.get(), javaScriptInterfaceProvider.get(), generalSettingProvider.get());
  }

  public static WebViewWrapperImpl_Factory create(Provider<Context> contextProvider,
      Provider<PosWebViewClient> posWebViewClientProvider,
      Provider<PosWebChromeClient> posWebChromeClientProvider,
      Provider<PosJavaScriptInterface> javaScriptInterfaceProvider,
      Provider<GeneralSettings> generalSettingProvider) {
    return new WebViewWrapperImpl_Factory(contextProvider, posWebViewClientProvider, posWebChromeClientProvider, javaScriptInterfaceProvider, generalSettingProvider);
  }

  /**
   * Argument order must match the WebViewWrapperImpl constructor: context, view client, chrome
   * client, JavaScript interface, settings.
   */
  public static WebViewWrapperImpl newInstance(Context context, PosWebViewClient posWebViewClient,
      PosWebChromeClient posWebChromeClient, PosJavaScriptInterface javaScriptInterface,
      GeneralSettings generalSetting) {
    return new WebViewWrapperImpl(context, posWebViewClient, posWebChromeClient, javaScriptInterface, generalSetting);
  }
}
