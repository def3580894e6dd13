package com.talnerix.apps.superwrapper.service.payment.config;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.cafa.CafaHelper;
import com.talnerix.apps.superwrapper.service.payment.PaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PaymentSettingController by calling its constructor directly. Nothing is cached here; the
 * component wraps this factory in DoubleCheck to keep the controller a singleton.
 */
public final class PaymentSettingController_Factory implements Factory<PaymentSettingController> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentSettings> paymentSettingsProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<CafaHelper> cafaHelperProvider;

  public PaymentSettingController_Factory(Provider<Context> contextProvider,
      Provider<PaymentSettings> paymentSettingsProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<CafaHelper> cafaHelperProvider) {
    this.contextProvider = contextProvider;
    this.paymentSettingsProvider = paymentSettingsProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.cafaHelperProvider = cafaHelperProvider;
  }

  @Override
  public PaymentSettingController get() {
    // The four providers are asked in constructor order. The payment service provider is
    // unscoped, so the controller gets a front service of its own.
    return newInstance(contextProvider.get(), paymentSettingsProvider.get(), paymentServiceProvider.get(), cafaHelperProvider.get());
  }

  public static PaymentSettingController_Factory create(Provider<Context> contextProvider,
      Provider<PaymentSettings> paymentSettingsProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<CafaHelper> cafaHelperProvider) {
    return new PaymentSettingController_Factory(contextProvider, paymentSettingsProvider, paymentServiceProvider, cafaHelperProvider);
  }

  /**
   * Argument order follows the constructor.
   */
  public static PaymentSettingController newInstance(Context context,
      PaymentSettings paymentSettings, PaymentService paymentService, CafaHelper cafaHelper) {
    return new PaymentSettingController(context, paymentSettings, paymentService, cafaHelper);
  }
}
