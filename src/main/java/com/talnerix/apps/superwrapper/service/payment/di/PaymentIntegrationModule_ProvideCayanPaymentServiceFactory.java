/*
 * Produces a PaymentService through a module method that needs five inputs: a GoSdkWrapper, a
 * WebViewWrapper, PaymentSettings, a Context and a BroadcastReceiver. The factory keeps one
 * provider per input plus the module. get() resolves all five and forwards them to the static
 * helper, which calls the module and rejects a null result. The declared type is the
 * PaymentService interface, so this is one of several factories here that fill that same type,
 * each backed by a different module method.
 */
package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.payment.PaymentService;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentIntegrationModule_ProvideCayanPaymentServiceFactory implements Factory<PaymentService> {
  /**
   * This module instance's provide method does the real construction; the factory adds only the
   * provider lookups and the null check.
   */
  private final PaymentIntegrationModule module;

  private final Provider<GoSdkWrapper> goSdkWrapperProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  private final Provider<PaymentSettings> settingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BroadcastReceiver> receiverProvider;

  public PaymentIntegrationModule_ProvideCayanPaymentServiceFactory(
      PaymentIntegrationModule module, Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<WebViewWrapper> webViewWrapperProvider, Provider<PaymentSettings> settingsProvider,
      Provider<Context> contextProvider, Provider<BroadcastReceiver> receiverProvider) {
    this.module = module;
    this.goSdkWrapperProvider = goSdkWrapperProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public PaymentService get() {
    // Arguments are evaluated in the order written, so the wrapper provider is asked first and the
    // receiver provider last. If any provider throws, the module method is never reached.
    return provideCayanPaymentService(module, goSdkWrapperProvider.get(), webViewWrapperProvider.get(), settingsProvider.get(), contextProvider.get(), receiverProvider.get());
  }

  public static PaymentIntegrationModule_ProvideCayanPaymentServiceFactory create(
      PaymentIntegrationModule module, Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<WebViewWrapper> webViewWrapperProvider, Provider<PaymentSettings> settingsProvider,
      Provider<Context> contextProvider, Provider<BroadcastReceiver> receiverProvider) {
    return new PaymentIntegrationModule_ProvideCayanPaymentServiceFactory(module, goSdkWrapperProvider, webViewWrapperProvider, settingsProvider, contextProvider, receiverProvider);
  }

  public static PaymentService provideCayanPaymentService(PaymentIntegrationModule module,
      GoSdkWrapper goSdkWrapper, WebViewWrapper webViewWrapper, PaymentSettings settings,
      Context context, BroadcastReceiver receiver) {
    return Preconditions.checkNotNullFromProvides(module.provideCayanPaymentService(goSdkWrapper, webViewWrapper, settings, context, receiver));
  }
}
