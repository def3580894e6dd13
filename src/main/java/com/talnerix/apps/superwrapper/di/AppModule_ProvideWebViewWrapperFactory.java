/*
 * Builds the WebViewWrapper that the controller posts answers through. It keeps five providers
 * alongside the module and resolves all of them on each get(), in the order of the module method's
 * parameters. The module's result is returned only after a non-null check.
 */
package com.talnerix.apps.superwrapper.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings;
import com.talnerix.apps.superwrapper.service.webinterface.PosJavaScriptInterface;
import com.talnerix.apps.superwrapper.service.webinterface.PosWebChromeClient;
import com.talnerix.apps.superwrapper.service.webinterface.PosWebViewClient;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WebViewWrapper through AppModule, which builds a WebViewWrapperImpl from the web
 * clients, the JavaScript interface and the general settings.
 */
public final class AppModule_ProvideWebViewWrapperFactory implements Factory<WebViewWrapper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get(), so with an unscoped provider each wrapper receives its own web view
   * client.
   */
  private final Provider<PosWebViewClient> posWebViewClientProvider;

  /**
   * The chrome client comes from a provider that itself needs the event bus and a Context, so
   * resolving it here may build those first.
   */
  private final Provider<PosWebChromeClient> posWebChromeClientProvider;

  /**
   * The same interface type the controller factory also receives. Whether both get one instance
   * depends on the component's scoping of this provider.
   */
  private final Provider<PosJavaScriptInterface> posJavaScriptInterfaceProvider;

  private final Provider<GeneralSettings> generalSettingsProvider;

  public AppModule_ProvideWebViewWrapperFactory(AppModule module,
      Provider<Context> contextProvider, Provider<PosWebViewClient> posWebViewClientProvider,
      Provider<PosWebChromeClient> posWebChromeClientProvider,
      Provider<PosJavaScriptInterface> posJavaScriptInterfaceProvider,
      Provider<GeneralSettings> generalSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.posWebViewClientProvider = posWebViewClientProvider;
    this.posWebChromeClientProvider = posWebChromeClientProvider;
    this.posJavaScriptInterfaceProvider = posJavaScriptInterfaceProvider;
    this.generalSettingsProvider = generalSettingsProvider;
  }

  /**
   * If any provider throws, the module is never called and no wrapper is built.
   */
  @Override
  public WebViewWrapper get() {
    // Each call builds a new wrapper and WebView; only the component's DoubleCheck makes it shared.
    return provideWebViewWrapper(module, contextProvider.get(), posWebViewClientProvider.get(), posWebChromeClientProvider.get(), posJavaScriptInterfaceProvider.get(), generalSettingsProvider.get());
  }

  /**
   * Equivalent to the constructor; only stores the module and providers.
   */
  public static AppModule_ProvideWebViewWrapperFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<PosWebViewClient> posWebViewClientProvider,
      Provider<PosWebChromeClient> posWebChromeClientProvider,
      Provider<PosJavaScriptInterface> posJavaScriptInterfaceProvider,
      Provider<GeneralSettings> generalSettingsProvider) {
    return new AppModule_ProvideWebViewWrapperFactory(module, contextProvider, posWebViewClientProvider, posWebChromeClientProvider, posJavaScriptInterfaceProvider, generalSettingsProvider);
  }

  /**
   * Static, so the component can pass instances it has already resolved. This method neither
   * stores nor caches them; it only forwards them and rejects a null result.
   */
  public static WebViewWrapper provideWebViewWrapper(AppModule module, Context context,
      PosWebViewClient posWebViewClient, PosWebChromeClient posWebChromeClient,
      PosJavaScriptInterface posJavaScriptInterface, GeneralSettings generalSettings) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideWebViewWrapper(context, posWebViewClient, posWebChromeClient, posJavaScriptInterface, generalSettings));
  }
}
