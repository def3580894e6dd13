/*
 * Produces a PaymentService that, unlike the other payment factories here, also needs
 * PrinterSettings, alongside a Context, a WebViewWrapper, PaymentSettings and a GoSdkWrapper.
 * Those five inputs come from providers held since construction. get() resolves them, and the
 * static helper hands them to the module and rejects a null result. The static forms let the same
 * module call be made either through a factory built by create or directly with the values in
 * hand.
 */
package com.talnerix.apps.superwrapper.service.payment.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.payment.PaymentService;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentIntegrationModule_ProvideSwedBankPaymentServiceFactory implements Factory<PaymentService> {
  private final PaymentIntegrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  private final Provider<PaymentSettings> paymentSettingsProvider;

  private final Provider<GoSdkWrapper> goSdkWrapperProvider;

  /**
   * Printer configuration is the last argument, resolved after the wrapper on each get().
   */
  private final Provider<PrinterSettings> printerSettingsProvider;

  public PaymentIntegrationModule_ProvideSwedBankPaymentServiceFactory(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<PaymentSettings> paymentSettingsProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<PrinterSettings> printerSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
    this.paymentSettingsProvider = paymentSettingsProvider;
    this.goSdkWrapperProvider = goSdkWrapperProvider;
    this.printerSettingsProvider = printerSettingsProvider;
  }

  @Override
  public PaymentService get() {
    // Providers are read in the order context, web view wrapper, payment settings, wrapper,
    // printer settings. If one throws, the later ones are not read and the module is not called.
    return provideSwedBankPaymentService(module, contextProvider.get(), webViewWrapperProvider.get(), paymentSettingsProvider.get(), goSdkWrapperProvider.get(), printerSettingsProvider.get());
  }

  public static PaymentIntegrationModule_ProvideSwedBankPaymentServiceFactory create(
      PaymentIntegrationModule module, Provider<Context> contextProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<PaymentSettings> paymentSettingsProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<PrinterSettings> printerSettingsProvider) {
    return new PaymentIntegrationModule_ProvideSwedBankPaymentServiceFactory(module, contextProvider, webViewWrapperProvider, paymentSettingsProvider, goSdkWrapperProvider, printerSettingsProvider);
  }

  public static PaymentService provideSwedBankPaymentService(PaymentIntegrationModule module,
      Context context, WebViewWrapper webViewWrapper, PaymentSettings paymentSettings,
      GoSdkWrapper goSdkWrapper, PrinterSettings printerSettings) {
    // Guarantees callers a non-null PaymentService by throwing NullPointerException when the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSwedBankPaymentService(context, webViewWrapper, paymentSettings, goSdkWrapper, printerSettings));
  }
}
