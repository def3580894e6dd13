/*
 * Sets the Epson, Star and Citizen printer implementations on an existing
 * PrinterSettingController. injectMembers takes one value from each stored provider and passes it
 * to a static setter that writes the controller's field. PrinterSettingController_Factory calls
 * these same static setters directly after construction instead of going through injectMembers.
 */
package com.talnerix.apps.superwrapper.service.printing.config;

import com.talnerix.apps.superwrapper.service.printing.printers.citizen.CitizenPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.epson.EpsonPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrintNativeImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrinterSettingController_MembersInjector implements MembersInjector<PrinterSettingController> {
  private final Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider;

  private final Provider<StarPrintNativeImpl> starPrintNativeImplProvider;

  private final Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider;

  public PrinterSettingController_MembersInjector(
      Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider,
      Provider<StarPrintNativeImpl> starPrintNativeImplProvider,
      Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider) {
    this.epsonPrintNativeImplProvider = epsonPrintNativeImplProvider;
    this.starPrintNativeImplProvider = starPrintNativeImplProvider;
    this.citizenPrintNativeImplProvider = citizenPrintNativeImplProvider;
  }

  /**
   * The providers are only stored; nothing is resolved until injectMembers is called.
   */
  public static MembersInjector<PrinterSettingController> create(
      Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider,
      Provider<StarPrintNativeImpl> starPrintNativeImplProvider,
      Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider) {
    return new PrinterSettingController_MembersInjector(epsonPrintNativeImplProvider, starPrintNativeImplProvider, citizenPrintNativeImplProvider);
  }

  @Override
  public void injectMembers(PrinterSettingController instance) {
    // Each call asks the providers again, so injecting the same controller twice may replace its
    // printer fields with different objects, depending on the bindings.
    injectEpsonPrintNativeImpl(instance, epsonPrintNativeImplProvider.get());
    injectStarPrintNativeImpl(instance, starPrintNativeImplProvider.get());
    injectCitizenPrintNativeImpl(instance, citizenPrintNativeImplProvider.get());
  }

  public static void injectEpsonPrintNativeImpl(PrinterSettingController instance,
      EpsonPrintNativeImpl epsonPrintNativeImpl) {
    // The direct field writes require epsonPrintNativeImpl, starPrintNativeImpl and
    // citizenPrintNativeImpl to stay non-private within this package, and no null check is made on
    // the value.
    instance.epsonPrintNativeImpl = epsonPrintNativeImpl;
  }

  public static void injectStarPrintNativeImpl(PrinterSettingController instance,
      StarPrintNativeImpl starPrintNativeImpl) {
    instance.starPrintNativeImpl = starPrintNativeImpl;
  }

  public static void injectCitizenPrintNativeImpl(PrinterSettingController instance,
      CitizenPrintNativeImpl citizenPrintNativeImpl) {
    instance.citizenPrintNativeImpl = citizenPrintNativeImpl;
  }
}
