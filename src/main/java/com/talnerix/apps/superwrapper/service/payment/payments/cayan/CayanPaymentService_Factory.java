/*
 * Builds CayanPaymentService instances for Dagger by taking one value from each of five providers
 * and passing them to the service's constructor. The providers are only stored when the factory is
 * made; nothing is resolved until get() is called, and each get() asks every provider again and
 * builds a new service. The static newInstance lets a caller that already holds the five values
 * build the service without providers.
 */
package com.talnerix.apps.superwrapper.service.payment.payments.cayan;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CayanPaymentService_Factory implements Factory<CayanPaymentService> {
  private final Provider<Context> contextProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  private final Provider<PaymentSettings> settingsProvider;

  private final Provider<GoSdkWrapper> goSdkWrapperProvider;

  /**
   * The BroadcastReceiver comes through a provider like the other dependencies, so which receiver
   * the service gets is decided by that provider's binding, not here.
   */
  private final Provider<BroadcastReceiver> receiverProvider;

  public CayanPaymentService_Factory(Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<PaymentSettings> settingsProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider, Provider<BroadcastReceiver> receiverProvider) {
    this.contextProvider = contextProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
    this.settingsProvider = settingsProvider;
    this.goSdkWrapperProvider = goSdkWrapperProvider;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public CayanPaymentService get() {
    // The argument order must match the CayanPaymentService constructor (context, web view
    // wrapper, settings, Go SDK wrapper, receiver); each provider is called once, in that order.
    return newInstance(contextProvider.get(), webViewWrapperProvider.get(), settingsProvider.get(), goSdkWrapperProvider.get(), receiverProvider.get());
  }

  public static CayanPaymentService_Factory create(Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<PaymentSettings> settingsProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider, Provider<BroadcastReceiver> receiverProvider) {
    return new CayanPaymentService_Factory(contextProvider, webViewWrapperProvider, settingsProvider, goSdkWrapperProvider, receiverProvider);
  }

  public static CayanPaymentService newInstance(Context context, WebViewWrapper webViewWrapper,
      PaymentSettings settings, GoSdkWrapper goSdkWrapper, BroadcastReceiver receiver) {
    return new CayanPaymentService(context, webViewWrapper, settings, goSdkWrapper, receiver);
  }
}
