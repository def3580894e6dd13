/*
 * Supplies TransactionTask objects by handing a Context and PaymentSettings from their providers
 * to PaymentIntegrationModule.provideTransactionTask. Each get() repeats both lookups and the
 * module call, so a new task is made per request unless the module returns a shared one.
 */
package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.payment.payments.pax.TransactionTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentIntegrationModule_ProvideTransactionTaskFactory implements Factory<TransactionTask> {
  private final PaymentIntegrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentSettings> settingsProvider;

  public PaymentIntegrationModule_ProvideTransactionTaskFactory(PaymentIntegrationModule module,
      Provider<Context> contextProvider, Provider<PaymentSettings> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TransactionTask get() {
    // Context is read before settings, and both are fetched anew for this call.
    return provideTransactionTask(module, contextProvider.get(), settingsProvider.get());
  }

  public static PaymentIntegrationModule_ProvideTransactionTaskFactory create(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<PaymentSettings> settingsProvider) {
    return new PaymentIntegrationModule_ProvideTransactionTaskFactory(module, contextProvider, settingsProvider);
  }

  public static TransactionTask provideTransactionTask(PaymentIntegrationModule module,
      Context context, PaymentSettings settings) {
    // A null task from the module raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideTransactionTask(context, settings));
  }
}
