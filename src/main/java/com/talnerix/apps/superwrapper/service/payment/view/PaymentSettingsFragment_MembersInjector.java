/*
 * Fills five fields of an already constructed PaymentSettingsFragment: general, printer and
 * payment settings, the event bus and the payment setting controller. injectMembers takes one
 * value from each provider and hands it to a static setter that writes straight into the
 * fragment's field; the static setters can also be called one at a time with ready values. Nothing
 * is constructed here, so the fragment must exist before injection, and its fields stay unset
 * until injectMembers runs.
 */
package com.talnerix.apps.superwrapper.service.payment.view;

import com.talnerix.apps.superwrapper.config.EventBusManually;
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettingController;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSettingsFragment_MembersInjector implements MembersInjector<PaymentSettingsFragment> {
  private final Provider<GeneralSettings> generalSettingsProvider;

  private final Provider<PrinterSettings> printerSettingsProvider;

  private final Provider<PaymentSettings> paymentSettingsProvider;

  private final Provider<EventBusManually> eventBusManuallyProvider;

  private final Provider<PaymentSettingController> paymentSettingControllerProvider;

  public PaymentSettingsFragment_MembersInjector(
      Provider<GeneralSettings> generalSettingsProvider,
      Provider<PrinterSettings> printerSettingsProvider,
      Provider<PaymentSettings> paymentSettingsProvider,
      Provider<EventBusManually> eventBusManuallyProvider,
      Provider<PaymentSettingController> paymentSettingControllerProvider) {
    this.generalSettingsProvider = generalSettingsProvider;
    this.printerSettingsProvider = printerSettingsProvider;
    this.paymentSettingsProvider = paymentSettingsProvider;
    this.eventBusManuallyProvider = eventBusManuallyProvider;
    this.paymentSettingControllerProvider = paymentSettingControllerProvider;
  }

  public static MembersInjector<PaymentSettingsFragment> create(
      Provider<GeneralSettings> generalSettingsProvider,
      Provider<PrinterSettings> printerSettingsProvider,
      Provider<PaymentSettings> paymentSettingsProvider,
      Provider<EventBusManually> eventBusManuallyProvider,
      Provider<PaymentSettingController> paymentSettingControllerProvider) {
    // The providers are only stored here and none is called until injectMembers, so one injector
    // can fill many fragments, asking the providers again each time.
    return new PaymentSettingsFragment_MembersInjector(generalSettingsProvider, printerSettingsProvider, paymentSettingsProvider, eventBusManuallyProvider, paymentSettingControllerProvider);
  }

  @Override
  public void injectMembers(PaymentSettingsFragment instance) {
    // Fields are set in the declared order with no null checks. If a provider throws, the fields
    // already set keep their new values and the rest keep whatever they held before.
    injectGeneralSettings(instance, generalSettingsProvider.get());
    injectPrinterSettings(instance, printerSettingsProvider.get());
    injectPaymentSettings(instance, paymentSettingsProvider.get());
    injectEventBusManually(instance, eventBusManuallyProvider.get());
    injectPaymentSettingController(instance, paymentSettingControllerProvider.get());
  }

  public static void injectGeneralSettings(PaymentSettingsFragment instance,
      GeneralSettings generalSettings) {
    // The setter writes the field directly, so generalSettings and the other injected fields must
    // stay non-private for this access from within the package.
    instance.generalSettings = generalSettings;
  }

  public static void injectPrinterSettings(PaymentSettingsFragment instance,
      PrinterSettings printerSettings) {
    instance.printerSettings = printerSettings;
  }

  public static void injectPaymentSettings(PaymentSettingsFragment instance,
      PaymentSettings paymentSettings) {
    instance.paymentSettings = paymentSettings;
  }

  public static void injectEventBusManually(PaymentSettingsFragment instance,
      EventBusManually eventBusManually) {
    instance.eventBusManually = eventBusManually;
  }

  public static void injectPaymentSettingController(PaymentSettingsFragment instance,
      PaymentSettingController paymentSettingController) {
    instance.paymentSettingController = paymentSettingController;
  }
}
