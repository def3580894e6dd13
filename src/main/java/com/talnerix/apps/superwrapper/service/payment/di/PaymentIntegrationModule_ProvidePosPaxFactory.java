/*
 * Supplies a PosLink instance by passing a Context and PaymentSettings from their providers to the
 * module, then refusing a null result. The ctx field is read only inside get().
 */
package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.pax.poslink.PosLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentIntegrationModule_ProvidePosPaxFactory implements Factory<PosLink> {
  private final PaymentIntegrationModule module;

  private final Provider<Context> ctxProvider;

  private final Provider<PaymentSettings> settingsProvider;

  public PaymentIntegrationModule_ProvidePosPaxFactory(PaymentIntegrationModule module,
      Provider<Context> ctxProvider, Provider<PaymentSettings> settingsProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PosLink get() {
    // Resolves the context, then the settings, and calls the module each time. Two get() calls may
    // therefore yield distinct PosLink objects unless the module itself reuses one.
    return providePosPax(module, ctxProvider.get(), settingsProvider.get());
  }

  public static PaymentIntegrationModule_ProvidePosPaxFactory create(PaymentIntegrationModule module,
      Provider<Context> ctxProvider, Provider<PaymentSettings> settingsProvider) {
    return new PaymentIntegrationModule_ProvidePosPaxFactory(module, ctxProvider, settingsProvider);
  }

  public static PosLink providePosPax(PaymentIntegrationModule module, Context ctx,
      PaymentSettings settings) {
    return Preconditions.checkNotNullFromProvides(module.providePosPax(ctx, settings));
  }
}
