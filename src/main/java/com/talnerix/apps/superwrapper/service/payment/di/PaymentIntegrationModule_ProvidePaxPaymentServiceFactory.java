/*
 * Produces a PaymentService from a module method that, among these factories, is the only one
 * taking a PosMessagesProducer. It collects four inputs from providers: a Context,
 * PaymentSettings, a GoSdkWrapper and a PosMessagesProducer. It forwards them through the static
 * helper and fails fast when the module returns null. The module and every provider are fixed at
 * construction and reused by each get().
 */
package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.PosMessagesProducer;
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.payment.PaymentService;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentIntegrationModule_ProvidePaxPaymentServiceFactory implements Factory<PaymentService> {
  private final PaymentIntegrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentSettings> settingsProvider;

  private final Provider<GoSdkWrapper> goSdkWrapperProvider;

  /**
   * Source of the messages producer; on each get() it is asked last, after the wrapper.
   */
  private final Provider<PosMessagesProducer> posMessagesProducerProvider;

  public PaymentIntegrationModule_ProvidePaxPaymentServiceFactory(PaymentIntegrationModule module,
      Provider<Context> contextProvider, Provider<PaymentSettings> settingsProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<PosMessagesProducer> posMessagesProducerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.goSdkWrapperProvider = goSdkWrapperProvider;
    this.posMessagesProducerProvider = posMessagesProducerProvider;
  }

  @Override
  public PaymentService get() {
    // All four providers are resolved before the module is called, so a failure in any of them
    // leaves the module method unrun. Nothing is cached between calls.
    return providePaxPaymentService(module, contextProvider.get(), settingsProvider.get(), goSdkWrapperProvider.get(), posMessagesProducerProvider.get());
  }

  public static PaymentIntegrationModule_ProvidePaxPaymentServiceFactory create(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<PaymentSettings> settingsProvider, Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<PosMessagesProducer> posMessagesProducerProvider) {
    return new PaymentIntegrationModule_ProvidePaxPaymentServiceFactory(module, contextProvider, settingsProvider, goSdkWrapperProvider, posMessagesProducerProvider);
  }

  public static PaymentService providePaxPaymentService(PaymentIntegrationModule module,
      Context context, PaymentSettings settings, GoSdkWrapper goSdkWrapper,
      PosMessagesProducer posMessagesProducer) {
    return Preconditions.checkNotNullFromProvides(module.providePaxPaymentService(context, settings, goSdkWrapper, posMessagesProducer));
  }
}
