/*
 * Provides a PaymentService built by PaymentIntegrationModule.provideGoWrapperPaymentService from
 * a Context, a WebViewWrapper and PaymentSettings. Its inputs match
 * GoWrapperPaymentService_Factory. It differs in going through the module method and its null
 * check instead of calling a constructor, and in being typed as the PaymentService interface
 * rather than the concrete class. get() resolves the providers, and the static helper makes the
 * module call.
 */
package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.payment.PaymentService;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentIntegrationModule_ProvideGoWrapperPaymentServiceFactory implements Factory<PaymentService> {
  /**
   * Held for every get(), and create stores the instance it is given. All services this factory
   * yields therefore come from one module object.
   */
  private final PaymentIntegrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  private final Provider<PaymentSettings> settingsProvider;

  public PaymentIntegrationModule_ProvideGoWrapperPaymentServiceFactory(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<PaymentSettings> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PaymentService get() {
    return provideGoWrapperPaymentService(module, contextProvider.get(), webViewWrapperProvider.get(), settingsProvider.get());
  }

  public static PaymentIntegrationModule_ProvideGoWrapperPaymentServiceFactory create(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<PaymentSettings> settingsProvider) {
    return new PaymentIntegrationModule_ProvideGoWrapperPaymentServiceFactory(module, contextProvider, webViewWrapperProvider, settingsProvider);
  }

  public static PaymentService provideGoWrapperPaymentService(PaymentIntegrationModule module,
      Context context, WebViewWrapper webViewWrapper, PaymentSettings settings) {
    // The module method's result is checked for null before it is returned as a PaymentService.
    return Preconditions.checkNotNullFromProvides(module.provideGoWrapperPaymentService(context, webViewWrapper, settings));
  }
}
