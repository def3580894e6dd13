package com.talnerix.apps.superwrapper.service.goWrapperGeneral.di;

import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import contractsnative.MPosMessagesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MPosMessagesManager by delegating to GeneralIntegrationModule. Nothing is cached here,
 * so every get() asks the module again.
 */
public final class GeneralIntegrationModule_ProvideMPosMessagesManagerFactory implements Factory<MPosMessagesManager> {
  private final GeneralIntegrationModule module;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  public GeneralIntegrationModule_ProvideMPosMessagesManagerFactory(GeneralIntegrationModule module,
      Provider<WebViewWrapper> webViewWrapperProvider) {
    this.module = module;
    this.webViewWrapperProvider = webViewWrapperProvider;
  }

  @Override
  public MPosMessagesManager get() {
    // Resolves the web view wrapper on each call and passes it to the module.
    return provideMPosMessagesManager(module, webViewWrapperProvider.get());
  }

  public static GeneralIntegrationModule_ProvideMPosMessagesManagerFactory create(
      GeneralIntegrationModule module, Provider<WebViewWrapper> webViewWrapperProvider) {
    return new GeneralIntegrationModule_ProvideMPosMessagesManagerFactory(module, webViewWrapperProvider);
  }

  public static MPosMessagesManager provideMPosMessagesManager(GeneralIntegrationModule module,
      WebViewWrapper webViewWrapper) {
    // A null manager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideMPosMessagesManager(webViewWrapper));
  }
}
