/*
 * Produces TransactionTask objects in two steps: the constructor receives a context and payment
 * settings, and then the payment setting controller is assigned through
 * TransactionTask_MembersInjector.
 */
package com.talnerix.apps.superwrapper.service.payment.payments.pax;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettingController;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionTask_Factory implements Factory<TransactionTask> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentSettings> settingsProvider;

  /**
   * This provider is used only for the field injection after construction and is never passed to
   * the constructor.
   */
  private final Provider<PaymentSettingController> paymentSettingControllerProvider;

  public TransactionTask_Factory(Provider<Context> contextProvider,
      Provider<PaymentSettings> settingsProvider,
      Provider<PaymentSettingController> paymentSettingControllerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.paymentSettingControllerProvider = paymentSettingControllerProvider;
  }

  @Override
  public TransactionTask get() {
    TransactionTask instance = newInstance(contextProvider.get(), settingsProvider.get());
    // Field injection runs only after the constructor returns, so code inside the TransactionTask
    // constructor sees paymentSettingController unset. A caller that uses newInstance alone gets a
    // task without the controller unless it injects the controller itself.
    TransactionTask_MembersInjector.injectPaymentSettingController(instance, paymentSettingControllerProvider.get());
    return instance;
  }

  public static TransactionTask_Factory create(Provider<Context> contextProvider,
      Provider<PaymentSettings> settingsProvider,
      Provider<PaymentSettingController> paymentSettingControllerProvider) {
    return new TransactionTask_Factory(contextProvider, settingsProvider, paymentSettingControllerProvider);
  }

  public static TransactionTask newInstance(Context context, PaymentSettings settings) {
    return new TransactionTask(context, settings);
  }
}
