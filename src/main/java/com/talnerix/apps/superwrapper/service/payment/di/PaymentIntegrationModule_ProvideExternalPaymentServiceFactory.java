/*
 * Produces the external PaymentService by passing a Context, PaymentSettings and a GoSdkWrapper,
 * each drawn from its provider, to PaymentIntegrationModule.provideExternalPaymentService. Unlike
 * most factories beside it that build other PaymentService variants, it needs no WebViewWrapper.
 * get() delegates to the static helper, which performs the module call and the non-null check.
 */
package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.payment.PaymentService;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentIntegrationModule_ProvideExternalPaymentServiceFactory implements Factory<PaymentService> {
  private final PaymentIntegrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentSettings> settingsProvider;

  private final Provider<GoSdkWrapper> goSdkWrapperProvider;

  public PaymentIntegrationModule_ProvideExternalPaymentServiceFactory(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<PaymentSettings> settingsProvider, Provider<GoSdkWrapper> goSdkWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.goSdkWrapperProvider = goSdkWrapperProvider;
  }

  @Override
  public PaymentService get() {
    // All three providers are looked up afresh on each call, in the order context, settings,
    // wrapper, and the result is not stored.
    return provideExternalPaymentService(module, contextProvider.get(), settingsProvider.get(), goSdkWrapperProvider.get());
  }

  public static PaymentIntegrationModule_ProvideExternalPaymentServiceFactory create(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<PaymentSettings> settingsProvider, Provider<GoSdkWrapper> goSdkWrapperProvider) {
    return new PaymentIntegrationModule_ProvideExternalPaymentServiceFactory(module, contextProvider, settingsProvider, goSdkWrapperProvider);
  }

  public static PaymentService provideExternalPaymentService(PaymentIntegrationModule module,
      Context context, PaymentSettings settings, GoSdkWrapper goSdkWrapper) {
    // A null from the module is turned into a NullPointerException here, so callers of get() never
    // see null.
    return Preconditions.checkNotNullFromProvides(module.provideExternalPaymentService(context, settings, goSdkWrapper));
  }
}
