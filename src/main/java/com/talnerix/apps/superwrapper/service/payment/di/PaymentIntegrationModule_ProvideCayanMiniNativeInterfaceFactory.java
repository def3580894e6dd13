/*
 * Supplies the native interface object by fetching a Context and a BroadcastReceiver from their
 * providers and handing both to PaymentIntegrationModule. get() does the provider lookups on each
 * request. The static create and provide methods let the same wiring run either with a prebuilt
 * factory or with ready values.
 */
package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.BroadcastReceiver;
import android.content.Context;

import contractsnative.CayanMiniNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentIntegrationModule_ProvideCayanMiniNativeInterfaceFactory implements Factory<CayanMiniNativeInterface> {
  private final PaymentIntegrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BroadcastReceiver> broadcastReceiverProvider;

  public PaymentIntegrationModule_ProvideCayanMiniNativeInterfaceFactory(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<BroadcastReceiver> broadcastReceiverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.broadcastReceiverProvider = broadcastReceiverProvider;
  }

  @Override
  public CayanMiniNativeInterface get() {
    // Context is resolved before the receiver. The module method runs again on every get(), since
    // no result is kept here.
    return provideCayanMiniNativeInterface(module, contextProvider.get(), broadcastReceiverProvider.get());
  }

  public static PaymentIntegrationModule_ProvideCayanMiniNativeInterfaceFactory create(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<BroadcastReceiver> broadcastReceiverProvider) {
    return new PaymentIntegrationModule_ProvideCayanMiniNativeInterfaceFactory(module, contextProvider, broadcastReceiverProvider);
  }

  public static CayanMiniNativeInterface provideCayanMiniNativeInterface(
      PaymentIntegrationModule module, Context context, BroadcastReceiver broadcastReceiver) {
    // The module's return value must be non-null; a null stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCayanMiniNativeInterface(context, broadcastReceiver));
  }
}
