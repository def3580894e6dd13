/*
 * Fills the dependency fields of a PrinterSettingsFragment that already exists, rather than
 * constructing it. The injector keeps seven providers, one per field. injectMembers reads each
 * provider once and writes the result into the fragment through a static setter, in a fixed order:
 * printer settings, payment settings, general settings, the setting controller, then the Epson,
 * Rongta and Citizen printer implementations. The static setters can also be called alone to set a
 * single field, and create builds an injector from the same seven providers.
 */
package com.talnerix.apps.superwrapper.service.printing.view;

import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettingController;
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.CitizenPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.epson.EpsonPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.RongtaPrintNativeImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The setters assign the fragment's fields directly, so those fields must stay non-private and
 * visible from this package, or this class stops compiling.
 */
public final class PrinterSettingsFragment_MembersInjector implements MembersInjector<PrinterSettingsFragment> {
  private final Provider<PrinterSettings> printerSettingsProvider;

  private final Provider<PaymentSettings> paymentSettingProvider;

  private final Provider<GeneralSettings> generalSettingsProvider;

  private final Provider<PrinterSettingController> printerSettingControllerProvider;

  private final Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider;

  private final Provider<RongtaPrintNativeImpl> rongtaPrintNativeImplProvider;

  private final Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider;

  public PrinterSettingsFragment_MembersInjector(
      Provider<PrinterSettings> printerSettingsProvider,
      Provider<PaymentSettings> paymentSettingProvider,
      Provider<GeneralSettings> generalSettingsProvider,
      Provider<PrinterSettingController> printerSettingControllerProvider,
      Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider,
      Provider<RongtaPrintNativeImpl> rongtaPrintNativeImplProvider,
      Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider) {
    // The constructor only stores the providers and resolves nothing, so a provider that fails
    // does so later, inside injectMembers.
    this.printerSettingsProvider = printerSettingsProvider;
    this.paymentSettingProvider = paymentSettingProvider;
    this.generalSettingsProvider = generalSettingsProvider;
    this.printerSettingControllerProvider = printerSettingControllerProvider;
    this.epsonPrintNativeImplProvider = epsonPrintNativeImplProvider;
    this.rongtaPrintNativeImplProvider = rongtaPrintNativeImplProvider;
    this.citizenPrintNativeImplProvider = citizenPrintNativeImplProvider;
  }

  public static MembersInjector<PrinterSettingsFragment> create(
      Provider<PrinterSettings> printerSettingsProvider,
      Provider<PaymentSettings> paymentSettingProvider,
      Provider<GeneralSettings> generalSettingsProvider,
      Provider<PrinterSettingController> printerSettingControllerProvider,
      Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider,
      Provider<RongtaPrintNativeImpl> rongtaPrintNativeImplProvider,
      Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider) {
    return new PrinterSettingsFragment_MembersInjector(printerSettingsProvider, paymentSettingProvider, generalSettingsProvider, printerSettingControllerProvider, epsonPrintNativeImplProvider, rongtaPrintNativeImplProvider, citizenPrintNativeImplProvider);
  }

  @Override
  public void injectMembers(PrinterSettingsFragment instance) {
    // Every call requests new values from all seven providers, so injecting the same fragment
    // twice overwrites every field with whatever the providers return the second time.
    injectPrinterSettings(instance, printerSettingsProvider.get());
    injectPaymentSetting(instance, paymentSettingProvider.get());
    injectGeneralSettings(instance, generalSettingsProvider.get());
    injectPrinterSettingController(instance, printerSettingControllerProvider.get());
    injectEpsonPrintNativeImpl(instance, epsonPrintNativeImplProvider.get());
    injectRongtaPrintNativeImpl(instance, rongtaPrintNativeImplProvider.get());
    injectCitizenPrintNativeImpl(instance, citizenPrintNativeImplProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so passing null clears the fragment's
   * printerSettings field.
   */
  public static void injectPrinterSettings(PrinterSettingsFragment instance,
      PrinterSettings printerSettings) {
    instance.printerSettings = printerSettings;
  }

  public static void injectPaymentSetting(PrinterSettingsFragment instance,
      PaymentSettings paymentSetting) {
    instance.paymentSetting = paymentSetting;
  }

  public static void injectGeneralSettings(PrinterSettingsFragment instance,
      GeneralSettings generalSettings) {
    instance.generalSettings = generalSettings;
  }

  public static void injectPrinterSettingController(PrinterSettingsFragment instance,
      PrinterSettingController printerSettingController) {
    instance.printerSettingController = printerSettingController;
  }

  /**
   * Each printer brand has its own provider, setter and field. Supporting another brand in the
   * fragment therefore means adding all three here and a matching line in injectMembers.
   */
  public static void injectEpsonPrintNativeImpl(PrinterSettingsFragment instance,
      EpsonPrintNativeImpl epsonPrintNativeImpl) {
    instance.epsonPrintNativeImpl = epsonPrintNativeImpl;
  }

  public static void injectRongtaPrintNativeImpl(PrinterSettingsFragment instance,
      RongtaPrintNativeImpl rongtaPrintNativeImpl) {
    instance.rongtaPrintNativeImpl = rongtaPrintNativeImpl;
  }

  public static void injectCitizenPrintNativeImpl(PrinterSettingsFragment instance,
      CitizenPrintNativeImpl citizenPrintNativeImpl) {
    instance.citizenPrintNativeImpl = citizenPrintNativeImpl;
  }
}
