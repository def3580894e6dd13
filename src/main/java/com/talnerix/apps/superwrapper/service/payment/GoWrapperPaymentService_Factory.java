/*
 * Builds GoWrapperPaymentService objects by calling its constructor directly with a Context, a
 * WebViewWrapper and PaymentSettings taken from injected providers. Unlike the module-backed
 * factories beside it, no module object or null check is involved. newInstance is a plain
 * constructor call, and get() resolves the three providers first.
 */
package com.talnerix.apps.superwrapper.service.payment;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoWrapperPaymentService_Factory implements Factory<GoWrapperPaymentService> {
  private final Provider<Context> contextProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  private final Provider<PaymentSettings> paymentSettingsProvider;

  public GoWrapperPaymentService_Factory(Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<PaymentSettings> paymentSettingsProvider) {
    this.contextProvider = contextProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
    this.paymentSettingsProvider = paymentSettingsProvider;
  }

  @Override
  public GoWrapperPaymentService get() {
    // The providers are resolved left to right, context first. Nothing is cached, so each get()
    // constructs a new service.
    return newInstance(contextProvider.get(), webViewWrapperProvider.get(), paymentSettingsProvider.get());
  }

  public static GoWrapperPaymentService_Factory create(Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<PaymentSettings> paymentSettingsProvider) {
    return new GoWrapperPaymentService_Factory(contextProvider, webViewWrapperProvider, paymentSettingsProvider);
  }

  /**
   * Static so that callers holding the three values can build the service without a factory
   * instance.
   */
  public static GoWrapperPaymentService newInstance(Context context,
      WebViewWrapper webViewWrapper, PaymentSettings paymentSettings) {
    return new GoWrapperPaymentService(context, webViewWrapper, paymentSettings);
  }
}
