package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.BroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Genius BroadcastReceiver through PaymentIntegrationModule. It takes no
 * dependencies, so only the module is kept.
 */
public final class PaymentIntegrationModule_ProvideGeniusReceiverFactory implements Factory<BroadcastReceiver> {
  private final PaymentIntegrationModule module;

  public PaymentIntegrationModule_ProvideGeniusReceiverFactory(PaymentIntegrationModule module) {
    this.module = module;
  }

  @Override
  public BroadcastReceiver get() {
    // Asks the module on every call. Sharing one receiver is left to the DoubleCheck wrapped
    // around this factory in the component.
    return provideGeniusReceiver(module);
  }

  public static PaymentIntegrationModule_ProvideGeniusReceiverFactory create(
      PaymentIntegrationModule module) {
    return new PaymentIntegrationModule_ProvideGeniusReceiverFactory(module);
  }

  public static BroadcastReceiver provideGeniusReceiver(PaymentIntegrationModule module) {
    // A null receiver from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGeniusReceiver());
  }
}
