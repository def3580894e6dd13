package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PaymentSettings through PaymentIntegrationModule, built from the context.
 */
public final class PaymentIntegrationModule_ProvidePaymentSettingFactory implements Factory<PaymentSettings> {
  private final PaymentIntegrationModule module;

  private final Provider<Context> contextProvider;

  public PaymentIntegrationModule_ProvidePaymentSettingFactory(PaymentIntegrationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentSettings get() {
    // Each call builds a new settings object; the component wraps this factory in DoubleCheck so
    // the graph shares one.
    return providePaymentSetting(module, contextProvider.get());
  }

  public static PaymentIntegrationModule_ProvidePaymentSettingFactory create(
      PaymentIntegrationModule module, Provider<Context> contextProvider) {
    return new PaymentIntegrationModule_ProvidePaymentSettingFactory(module, contextProvider);
  }

  public static PaymentSettings providePaymentSetting(PaymentIntegrationModule module,
      Context context) {
    // A null PaymentSettings from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePaymentSetting(context));
  }
}
