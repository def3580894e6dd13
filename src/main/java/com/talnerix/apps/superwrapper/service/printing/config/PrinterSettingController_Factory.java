/*
 * Builds a PrinterSettingController by passing a context, the printing service and a CafaHelper to
 * its constructor, then setting the Epson, Star and Citizen printer implementations as fields
 * through PrinterSettingController_MembersInjector. All six providers are held unresolved until
 * get() runs, and each get() returns a new controller. Because of this split, the constructor
 * cannot use the three printer implementations; they are set only after the constructor has
 * returned.
 */
package com.talnerix.apps.superwrapper.service.printing.config;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.cafa.CafaHelper;
import com.talnerix.apps.superwrapper.service.printing.PrintingService;
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.CitizenPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.epson.EpsonPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrintNativeImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterSettingController_Factory implements Factory<PrinterSettingController> {
  private final Provider<Context> contextProvider;

  private final Provider<PrintingService> printingServiceProvider;

  private final Provider<CafaHelper> cafaHelperProvider;

  /**
   * These three providers bypass the constructor and are read only for the field injection in
   * get().
   */
  private final Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider;

  private final Provider<StarPrintNativeImpl> starPrintNativeImplProvider;

  private final Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider;

  public PrinterSettingController_Factory(Provider<Context> contextProvider,
      Provider<PrintingService> printingServiceProvider, Provider<CafaHelper> cafaHelperProvider,
      Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider,
      Provider<StarPrintNativeImpl> starPrintNativeImplProvider,
      Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider) {
    this.contextProvider = contextProvider;
    this.printingServiceProvider = printingServiceProvider;
    this.cafaHelperProvider = cafaHelperProvider;
    this.epsonPrintNativeImplProvider = epsonPrintNativeImplProvider;
    this.starPrintNativeImplProvider = starPrintNativeImplProvider;
    this.citizenPrintNativeImplProvider = citizenPrintNativeImplProvider;
  }

  @Override
  public PrinterSettingController get() {
    // Only the first three providers feed the constructor, and their order matches its context,
    // printing service and CafaHelper parameters.
    PrinterSettingController instance = newInstance(contextProvider.get(), printingServiceProvider.get(), cafaHelperProvider.get());
    // The three printer fields are set one after another in Epson, Star, Citizen order, and each
    // provider is called just before its own assignment.
    PrinterSettingController_MembersInjector.injectEpsonPrintNativeImpl(instance, epsonPrintNativeImplProvider.get());
    PrinterSettingController_MembersInjector.injectStarPrintNativeImpl(instance, starPrintNativeImplProvider.get());
    PrinterSettingController_MembersInjector.injectCitizenPrintNativeImpl(instance, citizenPrintNativeImplProvider.get());
    // The controller is returned fully populated; a caller that uses newInstance directly must
    // inject the three printer fields itself.
    return instance;
  }

  public static PrinterSettingController_Factory create(Provider<Context> contextProvider,
      Provider<PrintingService> printingServiceProvider, Provider<CafaHelper> cafaHelperProvider,
      Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider,
      Provider<StarPrintNativeImpl> starPrintNativeImplProvider,
      Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider) {
    return new PrinterSettingController_Factory(contextProvider, printingServiceProvider, cafaHelperProvider, epsonPrintNativeImplProvider, starPrintNativeImplProvider, citizenPrintNativeImplProvider);
  }

  public static PrinterSettingController newInstance(Context context,
      PrintingService printingService, CafaHelper cafaHelper) {
    return new PrinterSettingController(context, printingService, cafaHelper);
  }
}
