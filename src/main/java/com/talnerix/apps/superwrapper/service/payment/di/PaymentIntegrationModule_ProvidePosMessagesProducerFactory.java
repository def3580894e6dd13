package com.talnerix.apps.superwrapper.service.payment.di;

import com.talnerix.apps.superwrapper.service.PosMessagesProducer;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PosMessagesProducer through PaymentIntegrationModule. It posts through the
 * WebViewWrapper taken from the graph.
 */
public final class PaymentIntegrationModule_ProvidePosMessagesProducerFactory implements Factory<PosMessagesProducer> {
  private final PaymentIntegrationModule module;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  public PaymentIntegrationModule_ProvidePosMessagesProducerFactory(
      PaymentIntegrationModule module, Provider<WebViewWrapper> webViewWrapperProvider) {
    this.module = module;
    this.webViewWrapperProvider = webViewWrapperProvider;
  }

  @Override
  public PosMessagesProducer get() {
    // The web view wrapper is resolved on each call and passed straight to the module.
    return providePosMessagesProducer(module, webViewWrapperProvider.get());
  }

  public static PaymentIntegrationModule_ProvidePosMessagesProducerFactory create(
      PaymentIntegrationModule module, Provider<WebViewWrapper> webViewWrapperProvider) {
    return new PaymentIntegrationModule_ProvidePosMessagesProducerFactory(module, webViewWrapperProvider);
  }

  public static PosMessagesProducer providePosMessagesProducer(PaymentIntegrationModule module,
      WebViewWrapper webViewWrapper) {
    // A null producer from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePosMessagesProducer(webViewWrapper));
  }
}
