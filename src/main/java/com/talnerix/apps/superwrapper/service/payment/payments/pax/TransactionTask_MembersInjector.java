package com.talnerix.apps.superwrapper.service.payment.payments.pax;

import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettingController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets paymentSettingController on a TransactionTask that already exists. The factory calls the
 * static setter below after construction.
 */
public final class TransactionTask_MembersInjector implements MembersInjector<TransactionTask> {
  private final Provider<PaymentSettingController> paymentSettingControllerProvider;

  public TransactionTask_MembersInjector(
      Provider<PaymentSettingController> paymentSettingControllerProvider) {
    this.paymentSettingControllerProvider = paymentSettingControllerProvider;
  }

  public static MembersInjector<TransactionTask> create(
      Provider<PaymentSettingController> paymentSettingControllerProvider) {
    return new TransactionTask_MembersInjector(paymentSettingControllerProvider);
  }

  @Override
  public void injectMembers(TransactionTask instance) {
    // Each call asks the provider again and overwrites the field.
    injectPaymentSettingController(instance, paymentSettingControllerProvider.get());
  }

  /**
   * Assigns the lateinit field's backing field directly, so it must stay public.
   */
  public static void injectPaymentSettingController(TransactionTask instance,
      PaymentSettingController paymentSettingController) {
    instance.paymentSettingController = paymentSettingController;
  }
}
