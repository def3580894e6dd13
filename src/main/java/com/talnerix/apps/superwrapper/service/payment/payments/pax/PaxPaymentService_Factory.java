/*
 * Creates PaxPaymentService objects by drawing a context, payment settings, Go SDK wrapper and POS
 * message producer from their providers when get() runs and handing them to the constructor.
 * create stores the providers without calling them, and newInstance builds the service from ready
 * values, so both paths end at the same four-argument constructor.
 */
package com.talnerix.apps.superwrapper.service.payment.payments.pax;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.PosMessagesProducer;
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaxPaymentService_Factory implements Factory<PaxPaymentService> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentSettings> settingsProvider;

  private final Provider<GoSdkWrapper> goSdkWrapperProvider;

  private final Provider<PosMessagesProducer> posMessagesProducerProvider;

  public PaxPaymentService_Factory(Provider<Context> contextProvider,
      Provider<PaymentSettings> settingsProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<PosMessagesProducer> posMessagesProducerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.goSdkWrapperProvider = goSdkWrapperProvider;
    this.posMessagesProducerProvider = posMessagesProducerProvider;
  }

  @Override
  public PaxPaymentService get() {
    // Every call yields a new PaxPaymentService; whether the four dependencies are shared between
    // calls depends on how their providers are bound.
    return newInstance(contextProvider.get(), settingsProvider.get(), goSdkWrapperProvider.get(), posMessagesProducerProvider.get());
  }

  public static PaxPaymentService_Factory create(Provider<Context> contextProvider,
      Provider<PaymentSettings> settingsProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<PosMessagesProducer> posMessagesProducerProvider) {
    return new PaxPaymentService_Factory(contextProvider, settingsProvider, goSdkWrapperProvider, posMessagesProducerProvider);
  }

  public static PaxPaymentService newInstance(Context context, PaymentSettings settings,
      GoSdkWrapper goSdkWrapper, PosMessagesProducer posMessagesProducer) {
    // This parameter order sets the order in which the constructor receives its arguments, so a
    // new dependency has to be added to this signature, get() and create together.
    return new PaxPaymentService(context, settings, goSdkWrapper, posMessagesProducer);
  }
}
