/*
 * Wires the app's object graph with Dagger. A Builder collects module instances, and
 * AppComponentImpl turns them into a chain of Provider objects that the inject and provision
 * methods draw from. Construction runs initialize once, and it creates every provider in
 * dependency order, so each one is handed already-built providers of what it needs; the
 * WebViewWrapper, the three settings objects and GoSdkWrapper feed most payment and printing
 * objects. Providers wrapped in DoubleCheck hand out one shared instance for the life of the
 * component, so the activity and fragments injected by one component see the same WebViewWrapper,
 * settings and event bus. The payment services, the transaction task, StarCommunication and the
 * printer implementations given to the printer settings fragment are not cached here and are
 * requested again on each call.
 */
package com.talnerix.apps.superwrapper.di;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.talnerix.apps.superwrapper.config.EventBusManually;
import com.talnerix.apps.superwrapper.config.EventBusManually_Factory;
import com.talnerix.apps.superwrapper.controller.PosWrapperController;
import com.talnerix.apps.superwrapper.service.PosMessagesProducer;
import com.talnerix.apps.superwrapper.service.cafa.ApiClient;
import com.talnerix.apps.superwrapper.service.cafa.CafaHelper;
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettingController;
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettingController_Factory;
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings;
import com.talnerix.apps.superwrapper.service.generalSettings.view.GeneralSettingsFragment;
import com.talnerix.apps.superwrapper.service.generalSettings.view.GeneralSettingsFragment_MembersInjector;
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.di.GeneralIntegrationModule;
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.di.GeneralIntegrationModule_ProvideGoSdkWrapperFactory;
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.di.GeneralIntegrationModule_ProvideMPosMessagesManagerFactory;
import com.talnerix.apps.superwrapper.service.payment.PaymentService;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettingController;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettingController_Factory;
import com.talnerix.apps.superwrapper.service.payment.config.PaymentSettings;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvideCayanPaymentServiceFactory;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvideExternalPaymentServiceFactory;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvideGeniusReceiverFactory;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvideGoWrapperPaymentServiceFactory;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvidePaxPaymentServiceFactory;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvidePaymentSettingFactory;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvidePosMessagesProducerFactory;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvideSwedBankPaymentServiceFactory;
import com.talnerix.apps.superwrapper.service.payment.di.PaymentIntegrationModule_ProvideTransactionTaskFactory;
import com.talnerix.apps.superwrapper.service.payment.payments.pax.TransactionTask;
import com.talnerix.apps.superwrapper.service.payment.view.PaymentSettingsFragment;
import com.talnerix.apps.superwrapper.service.payment.view.PaymentSettingsFragment_MembersInjector;
import com.talnerix.apps.superwrapper.service.printing.PrintingService;
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettingController;
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettingController_Factory;
import com.talnerix.apps.superwrapper.service.printing.config.PrinterSettings;
import com.talnerix.apps.superwrapper.service.printing.di.PrintingIntegrationModule;
import com.talnerix.apps.superwrapper.service.printing.di.PrintingIntegrationModule_ProvideConfigurableCitizenPrintNativeFactory;
import com.talnerix.apps.superwrapper.service.printing.di.PrintingIntegrationModule_ProvideConfigurableEpsonPrintNativeFactory;
import com.talnerix.apps.superwrapper.service.printing.di.PrintingIntegrationModule_ProvideConfigurableRongtaPrintNativeFactory;
import com.talnerix.apps.superwrapper.service.printing.di.PrintingIntegrationModule_ProvideConfigurableStarPrintNativeFactory;
import com.talnerix.apps.superwrapper.service.printing.di.PrintingIntegrationModule_ProvidePrinterSettingFactory;
import com.talnerix.apps.superwrapper.service.printing.di.PrintingIntegrationModule_ProvidePrintingServiceFactory;
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.CitizenPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.CitizenPrintNativeImpl_Factory;
import com.talnerix.apps.superwrapper.service.printing.printers.citizen.ConfigurableCitizenPrintNative;
import com.talnerix.apps.superwrapper.service.printing.printers.epson.ConfigurableEpsonPrintNative;
import com.talnerix.apps.superwrapper.service.printing.printers.epson.EpsonPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.epson.EpsonPrintNativeImpl_Factory;
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.ConfigurableRongtaPrintNative;
import com.talnerix.apps.superwrapper.service.printing.printers.rongta.RongtaPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.star.ConfigurableStarPrintNative;
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarCommunication;
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrintNativeImpl;
import com.talnerix.apps.superwrapper.service.printing.printers.star.StarPrintNativeImpl_Factory;
import com.talnerix.apps.superwrapper.service.printing.view.PrinterSettingsFragment;
import com.talnerix.apps.superwrapper.service.printing.view.PrinterSettingsFragment_MembersInjector;
import com.talnerix.apps.superwrapper.service.scanning.ScanningService;
import com.talnerix.apps.superwrapper.service.scanning.di.ScanningIntegrationModule;
import com.talnerix.apps.superwrapper.service.scanning.di.ScanningIntegrationModule_ProvideScanningServiceFactory;
import com.talnerix.apps.superwrapper.service.webinterface.PosJavaScriptInterface;
import com.talnerix.apps.superwrapper.service.webinterface.PosWebChromeClient;
import com.talnerix.apps.superwrapper.service.webinterface.PosWebViewClient;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;
import com.talnerix.apps.superwrapper.view.main.MainActivity;
import com.talnerix.apps.superwrapper.view.main.MainActivity_MembersInjector;
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment;
import com.talnerix.apps.superwrapper.view.settingdialog.SettingDialogFragment_MembersInjector;

import contractsnative.MPosMessagesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Entry point of the component: callers obtain a Builder through builder(), supply at least a
 * ContextModule, and receive an AppComponent whose methods inject screens or return individual
 * objects.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // Private so the component can only be created through builder().
  private DaggerAppComponent() {
  }

  // Each call returns a new, empty Builder, so separate builds produce separate components with
  // separate cached instances.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the module instances until build(); every setter returns the same Builder so calls can
  // be chained in any order.
  public static final class Builder {
    /**
     * The only module build() insists on; the fields below it may stay null and are filled with
     * defaults.
     */
    private ContextModule contextModule;

    private AppModule appModule;

    private PrintingIntegrationModule printingIntegrationModule;

    private PaymentIntegrationModule paymentIntegrationModule;

    private ScanningIntegrationModule scanningIntegrationModule;

    private GeneralIntegrationModule generalIntegrationModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on null, so a missing module is reported at the setter rather
     * than later during build() or the first get().
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder apiClient(ApiClient apiClient) {
      // The argument is discarded, but null is still rejected by the same check the other setters
      // use, so passing null fails here.
      Preconditions.checkNotNull(apiClient);
      return this;
    }

    /**
     * A module passed here replaces the default instance build() would otherwise create.
     */
    public Builder printingIntegrationModule(PrintingIntegrationModule printingIntegrationModule) {
      this.printingIntegrationModule = Preconditions.checkNotNull(printingIntegrationModule);
      return this;
    }

    public Builder paymentIntegrationModule(PaymentIntegrationModule paymentIntegrationModule) {
      this.paymentIntegrationModule = Preconditions.checkNotNull(paymentIntegrationModule);
      return this;
    }

    public Builder scanningIntegrationModule(
        ScanningIntegrationModule scanningIntegrationModule) {
      this.scanningIntegrationModule = Preconditions.checkNotNull(scanningIntegrationModule);
      return this;
    }

    public Builder generalIntegrationModule(
        GeneralIntegrationModule generalIntegrationModule) {
      this.generalIntegrationModule = Preconditions.checkNotNull(generalIntegrationModule);
      return this;
    }

    /**
     * Validates the required module, fills in defaults, then builds the implementation, whose
     * constructor wires all providers immediately.
     */
    public AppComponent build() {
      // Throws IllegalStateException when contextModule was never set, because nothing in the
      // graph can be built without the context it supplies.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Any module not passed to the builder is created with its no-argument constructor, so only
      // the context module has to be supplied by the caller.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (printingIntegrationModule == null) {
        this.printingIntegrationModule = new PrintingIntegrationModule();
      }
      if (paymentIntegrationModule == null) {
        this.paymentIntegrationModule = new PaymentIntegrationModule();
      }
      if (scanningIntegrationModule == null) {
        this.scanningIntegrationModule = new ScanningIntegrationModule();
      }
      if (generalIntegrationModule == null) {
        this.generalIntegrationModule = new GeneralIntegrationModule();
      }
      // Argument order must match the AppComponentImpl constructor parameters: context, app,
      // printing, payment, scanning, general.
      return new AppComponentImpl(contextModule, appModule, printingIntegrationModule, paymentIntegrationModule, scanningIntegrationModule, generalIntegrationModule);
    }
  }

  // Owns all provider fields; DoubleCheck-wrapped ones cache their first result, so this object is
  // the scope that decides which instances are shared.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept as a field because the payment provision methods call the module's static factory
     * methods after construction; the printing, scanning, general and app modules are only needed
     * inside initialize.
     */
    private final PaymentIntegrationModule paymentIntegrationModule;

    /**
     * Kept so the provision methods and private builder helpers can fetch a context directly after
     * construction.
     */
    private final ContextModule contextModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck; each get() goes back to the factory that reads from the context
     * module.
     */
    private Provider<Context> provideContextProvider;

    private Provider<PosWebViewClient> providePosWebViewClientProvider;

    private Provider<EventBusManually> eventBusManuallyProvider;

    private Provider<PosWebChromeClient> providePosWebChromeClientProvider;

    private Provider<GeneralSettings> provideGeneralSettingsProvider;

    private Provider<PosJavaScriptInterface> providePosJavaScriptInterfaceProvider;

    private Provider<MPosMessagesManager> provideMPosMessagesManagerProvider;

    private Provider<WebViewWrapper> provideWebViewWrapperProvider;

    private Provider<GoSdkWrapper> provideGoSdkWrapperProvider;

    private Provider<PaymentSettings> providePaymentSettingProvider;

    /**
     * Left unwrapped, so nothing is cached at this level and every get() reaches the module
     * factory again; the controller factories below receive this provider rather than an instance.
     */
    private Provider<PaymentService> provideGoWrapperPaymentServiceProvider;

    private Provider<PrinterSettings> providePrinterSettingProvider;

    private Provider<ConfigurableStarPrintNative> provideConfigurableStarPrintNativeProvider;

    private Provider<ConfigurableEpsonPrintNative> provideConfigurableEpsonPrintNativeProvider;

    private Provider<ConfigurableCitizenPrintNative> provideConfigurableCitizenPrintNativeProvider;

    private Provider<ConfigurableRongtaPrintNative> provideConfigurableRongtaPrintNativeProvider;

    private Provider<PrintingService> providePrintingServiceProvider;

    private Provider<ScanningService> provideScanningServiceProvider;

    private Provider<PosWrapperController> providePosWrapperControllerProvider;

    private Provider<GeneralSettingController> generalSettingControllerProvider;

    private Provider<CafaHelper> provideCafaHelperProvider;

    private Provider<Json> provideJsonIgnoreUnknownKeysSkipDefaultsProvider;

    private Provider<Json> provideJsonIgnoreUnknownKeysProvider;

    private Provider<Json> provideJsonStableProvider;

    /**
     * These three providers are unwrapped and are passed only to the PrinterSettingController
     * factory; the printer settings fragment gets its printer objects from the private helper
     * methods instead.
     */
    private Provider<EpsonPrintNativeImpl> epsonPrintNativeImplProvider;

    private Provider<StarPrintNativeImpl> starPrintNativeImplProvider;

    private Provider<CitizenPrintNativeImpl> citizenPrintNativeImplProvider;

    private Provider<PrinterSettingController> printerSettingControllerProvider;

    private Provider<BroadcastReceiver> provideGeniusReceiverProvider;

    private Provider<PosMessagesProducer> providePosMessagesProducerProvider;

    private Provider<PaymentSettingController> paymentSettingControllerProvider;

    /**
     * Stores the two modules needed later before wiring the providers; the remaining modules are
     * used only as parameters to initialize and are not kept.
     */
    private AppComponentImpl(ContextModule contextModuleParam, AppModule appModuleParam,
        PrintingIntegrationModule printingIntegrationModuleParam,
        PaymentIntegrationModule paymentIntegrationModuleParam,
        ScanningIntegrationModule scanningIntegrationModuleParam,
        GeneralIntegrationModule generalIntegrationModuleParam) {
      this.paymentIntegrationModule = paymentIntegrationModuleParam;
      this.contextModule = contextModuleParam;
      initialize(contextModuleParam, appModuleParam, printingIntegrationModuleParam, paymentIntegrationModuleParam, scanningIntegrationModuleParam, generalIntegrationModuleParam);

    }

    /**
     * Builds a new Epson implementation on every call, taking the context directly from the module
     * and the printer settings and WebViewWrapper from their cached providers, so the new object
     * shares settings with the rest of the app.
     */
    private EpsonPrintNativeImpl epsonPrintNativeImpl() {
      return new EpsonPrintNativeImpl(ContextModule_ProvideContextFactory.provideContext(contextModule), providePrinterSettingProvider.get(), provideWebViewWrapperProvider.get());
    }

    /**
     * Same pattern as the Epson helper but without a WebViewWrapper; there is no Rongta provider
     * field, so this helper is the only place a RongtaPrintNativeImpl is built in this component.
     */
    private RongtaPrintNativeImpl rongtaPrintNativeImpl() {
      return new RongtaPrintNativeImpl(ContextModule_ProvideContextFactory.provideContext(contextModule), providePrinterSettingProvider.get());
    }

    /**
     * Builds a fresh Citizen implementation from the module context and the shared printer
     * settings on each call.
     */
    private CitizenPrintNativeImpl citizenPrintNativeImpl() {
      return new CitizenPrintNativeImpl(ContextModule_ProvideContextFactory.provideContext(contextModule), providePrinterSettingProvider.get());
    }

    /**
     * Order matters: each create call receives the current value of the provider fields passed to
     * it, so a line moved above the assignment of a field it reads would capture null. For
     * example, the WebViewWrapper provider is built only after the context, web view client,
     * chrome client, JavaScript interface and general settings providers it takes.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContextModule contextModuleParam,
        final AppModule appModuleParam, final PrintingIntegrationModule printingIntegrationModuleParam,
        final PaymentIntegrationModule paymentIntegrationModuleParam,
        final ScanningIntegrationModule scanningIntegrationModuleParam,
        final GeneralIntegrationModule generalIntegrationModuleParam) {
      // Created first because nearly every later provider takes it as an input.
      this.provideContextProvider = ContextModule_ProvideContextFactory.create(contextModuleParam);
      // DoubleCheck defers the factory until the first get(), then returns that same instance on
      // every later call.
      this.providePosWebViewClientProvider = DoubleCheck.provider(AppModule_ProvidePosWebViewClientFactory.create(appModuleParam, provideContextProvider));
      this.eventBusManuallyProvider = DoubleCheck.provider(EventBusManually_Factory.create());
      // The chrome client shares the one EventBusManually instance that MainActivity and the
      // settings fragments also receive.
      this.providePosWebChromeClientProvider = DoubleCheck.provider(AppModule_ProvidePosWebChromeClientFactory.create(appModuleParam, eventBusManuallyProvider, provideContextProvider));
      this.provideGeneralSettingsProvider = DoubleCheck.provider(AppModule_ProvideGeneralSettingsFactory.create(appModuleParam, provideContextProvider));
      this.providePosJavaScriptInterfaceProvider = DoubleCheck.provider(AppModule_ProvidePosJavaScriptInterfaceFactory.create(appModuleParam, provideGeneralSettingsProvider));
      // Central shared object: the messages manager, payment services, printers, controller and
      // the public webViewWrapper() accessor all draw from this one cached provider.
      this.provideWebViewWrapperProvider = DoubleCheck.provider(AppModule_ProvideWebViewWrapperFactory.create(appModuleParam, provideContextProvider, providePosWebViewClientProvider, providePosWebChromeClientProvider, providePosJavaScriptInterfaceProvider, provideGeneralSettingsProvider));
      // The messages manager depends on the WebViewWrapper, and GoSdkWrapper on the next line
      // depends on the manager, so the first GoSdkWrapper request also builds the web view chain
      // if it is not built yet.
      this.provideMPosMessagesManagerProvider = DoubleCheck.provider(GeneralIntegrationModule_ProvideMPosMessagesManagerFactory.create(generalIntegrationModuleParam, provideWebViewWrapperProvider));
      this.provideGoSdkWrapperProvider = DoubleCheck.provider(GeneralIntegrationModule_ProvideGoSdkWrapperFactory.create(generalIntegrationModuleParam, provideContextProvider, provideMPosMessagesManagerProvider));
      this.providePaymentSettingProvider = DoubleCheck.provider(PaymentIntegrationModule_ProvidePaymentSettingFactory.create(paymentIntegrationModuleParam, provideContextProvider));
      // The only payment service wired into initialize; the other payment services are built by
      // the provision methods further down.
      this.provideGoWrapperPaymentServiceProvider = PaymentIntegrationModule_ProvideGoWrapperPaymentServiceFactory.create(paymentIntegrationModuleParam, provideContextProvider, provideWebViewWrapperProvider, providePaymentSettingProvider);
      // Cached PrinterSettings instance used by every printer provider, the printing service, the
      // private helpers and both settings fragments.
      this.providePrinterSettingProvider = DoubleCheck.provider(PrintingIntegrationModule_ProvidePrinterSettingFactory.create(printingIntegrationModuleParam, provideContextProvider));
      this.provideConfigurableStarPrintNativeProvider = DoubleCheck.provider(PrintingIntegrationModule_ProvideConfigurableStarPrintNativeFactory.create(printingIntegrationModuleParam, provideWebViewWrapperProvider, provideContextProvider, providePrinterSettingProvider));
      this.provideConfigurableEpsonPrintNativeProvider = DoubleCheck.provider(PrintingIntegrationModule_ProvideConfigurableEpsonPrintNativeFactory.create(printingIntegrationModuleParam, provideContextProvider, providePrinterSettingProvider, provideWebViewWrapperProvider));
      this.provideConfigurableCitizenPrintNativeProvider = DoubleCheck.provider(PrintingIntegrationModule_ProvideConfigurableCitizenPrintNativeFactory.create(printingIntegrationModuleParam, provideContextProvider, providePrinterSettingProvider));
      this.provideConfigurableRongtaPrintNativeProvider = DoubleCheck.provider(PrintingIntegrationModule_ProvideConfigurableRongtaPrintNativeFactory.create(printingIntegrationModuleParam, provideContextProvider, providePrinterSettingProvider));
      // The printing service receives all four configurable printer providers plus GoSdkWrapper,
      // so its first get() can build those printers and the whole web view chain.
      this.providePrintingServiceProvider = DoubleCheck.provider(PrintingIntegrationModule_ProvidePrintingServiceFactory.create(printingIntegrationModuleParam, provideContextProvider, provideWebViewWrapperProvider, providePrinterSettingProvider, provideGoSdkWrapperProvider, provideConfigurableStarPrintNativeProvider, provideConfigurableEpsonPrintNativeProvider, provideConfigurableCitizenPrintNativeProvider, provideConfigurableRongtaPrintNativeProvider));
      this.provideScanningServiceProvider = DoubleCheck.provider(ScanningIntegrationModule_ProvideScanningServiceFactory.create(scanningIntegrationModuleParam));
      // The controller depends on almost every service above, so the first MainActivity injection
      // triggers construction of most of the graph through this provider.
      this.providePosWrapperControllerProvider = DoubleCheck.provider(AppModule_ProvidePosWrapperControllerFactory.create(appModuleParam, provideContextProvider, provideGoSdkWrapperProvider, provideGoWrapperPaymentServiceProvider, providePrintingServiceProvider, provideScanningServiceProvider, provideWebViewWrapperProvider, providePosJavaScriptInterfaceProvider));
      this.generalSettingControllerProvider = DoubleCheck.provider(GeneralSettingController_Factory.create(provideGeneralSettingsProvider));
      // Taking only the module, the Cafa helper is shared by MainActivity and both settings
      // controllers below.
      this.provideCafaHelperProvider = DoubleCheck.provider(AppModule_ProvideCafaHelperFactory.create(appModuleParam));
      // Three distinct Json instances, each from its own AppModule method and each cached
      // separately; callers choose one through the matching accessor.
      this.provideJsonIgnoreUnknownKeysSkipDefaultsProvider = DoubleCheck.provider(AppModule_ProvideJsonIgnoreUnknownKeysSkipDefaultsFactory.create(appModuleParam));
      this.provideJsonIgnoreUnknownKeysProvider = DoubleCheck.provider(AppModule_ProvideJsonIgnoreUnknownKeysFactory.create(appModuleParam));
      this.provideJsonStableProvider = DoubleCheck.provider(AppModule_ProvideJsonStableFactory.create(appModuleParam));
      this.epsonPrintNativeImplProvider = EpsonPrintNativeImpl_Factory.create(provideContextProvider, providePrinterSettingProvider, provideWebViewWrapperProvider);
      this.starPrintNativeImplProvider = StarPrintNativeImpl_Factory.create(provideContextProvider, provideWebViewWrapperProvider, providePrinterSettingProvider);
      this.citizenPrintNativeImplProvider = CitizenPrintNativeImpl_Factory.create(provideContextProvider, providePrinterSettingProvider);
      // Receives the unwrapped Epson, Star and Citizen providers together with the cached printing
      // service and Cafa helper.
      this.printerSettingControllerProvider = DoubleCheck.provider(PrinterSettingController_Factory.create(provideContextProvider, providePrintingServiceProvider, provideCafaHelperProvider, epsonPrintNativeImplProvider, starPrintNativeImplProvider, citizenPrintNativeImplProvider));
      // Gets the same unwrapped Go wrapper payment service provider that the PosWrapperController
      // received.
      this.paymentSettingControllerProvider = DoubleCheck.provider(PaymentSettingController_Factory.create(provideContextProvider, providePaymentSettingProvider, provideGoWrapperPaymentServiceProvider, provideCafaHelperProvider));
      // Read only by cayanPaymentService(); it is cached, so repeated Cayan requests reuse one
      // receiver.
      this.provideGeniusReceiverProvider = DoubleCheck.provider(PaymentIntegrationModule_ProvideGeniusReceiverFactory.create(paymentIntegrationModuleParam));
      // Read only by paxPaymentService(), which therefore reuses one producer tied to the shared
      // WebViewWrapper.
      this.providePosMessagesProducerProvider = DoubleCheck.provider(PaymentIntegrationModule_ProvidePosMessagesProducerFactory.create(paymentIntegrationModuleParam, provideWebViewWrapperProvider));
    }

    /**
     * Each inject method hands the target to a private helper that fills its fields from the
     * providers; the target must already exist, since this component only sets its members.
     */
    @Override
    public void inject(MainActivity target) {
      injectMainActivity(target);
    }

    @Override
    public void inject(SettingDialogFragment target) {
      injectSettingDialogFragment(target);
    }

    @Override
    public void inject(GeneralSettingsFragment target) {
      injectGeneralSettingsFragment(target);
    }

    @Override
    public void inject(PrinterSettingsFragment target) {
      injectPrinterSettingsFragment(target);
    }

    @Override
    public void inject(PaymentSettingsFragment target) {
      injectPaymentSettingsFragment(target);
    }

    /**
     * Returns the cached instance, so every caller and every injected screen gets the same object.
     */
    @Override
    public WebViewWrapper webViewWrapper() {
      return provideWebViewWrapperProvider.get();
    }

    /**
     * Not cached: every call runs the module's provider method again with a context from the
     * module and the shared PaymentSettings.
     */
    @Override
    public TransactionTask transactionTask() {
      return PaymentIntegrationModule_ProvideTransactionTaskFactory.provideTransactionTask(paymentIntegrationModule, ContextModule_ProvideContextFactory.provideContext(contextModule), providePaymentSettingProvider.get());
    }

    @Override
    public StarCommunication starCommunication() {
      // Creates a new StarCommunication on each call, so callers that need one instance must keep
      // the returned object themselves.
      return new StarCommunication(ContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    @Override
    public Json jsonIgnoreUnknownKeysSkipDefaults() {
      // This and the two Json accessors below return their cached instances, so each configuration
      // is built at most once per component.
      return provideJsonIgnoreUnknownKeysSkipDefaultsProvider.get();
    }

    @Override
    public Json jsonIgnoreUnknownKeys() {
      return provideJsonIgnoreUnknownKeysProvider.get();
    }

    @Override
    public Json jsonStable() {
      return provideJsonStableProvider.get();
    }

    /**
     * Each of the four payment service accessors calls its module method on every call; they
     * differ only in their inputs, with all four sharing PaymentSettings and GoSdkWrapper.
     */
    @Override
    public PaymentService externalPaymentService() {
      return PaymentIntegrationModule_ProvideExternalPaymentServiceFactory.provideExternalPaymentService(paymentIntegrationModule, ContextModule_ProvideContextFactory.provideContext(contextModule), providePaymentSettingProvider.get(), provideGoSdkWrapperProvider.get());
    }

    @Override
    public PaymentService swedBankPaymentService() {
      // Only this payment service also takes PrinterSettings, alongside the shared WebViewWrapper.
      return PaymentIntegrationModule_ProvideSwedBankPaymentServiceFactory.provideSwedBankPaymentService(paymentIntegrationModule, ContextModule_ProvideContextFactory.provideContext(contextModule), provideWebViewWrapperProvider.get(), providePaymentSettingProvider.get(), provideGoSdkWrapperProvider.get(), providePrinterSettingProvider.get());
    }

    @Override
    public PaymentService cayanPaymentService() {
      // The only payment service built with the Genius broadcast receiver.
      return PaymentIntegrationModule_ProvideCayanPaymentServiceFactory.provideCayanPaymentService(paymentIntegrationModule, provideGoSdkWrapperProvider.get(), provideWebViewWrapperProvider.get(), providePaymentSettingProvider.get(), ContextModule_ProvideContextFactory.provideContext(contextModule), provideGeniusReceiverProvider.get());
    }

    @Override
    public PaymentService paxPaymentService() {
      // The only payment service built with the PosMessagesProducer.
      return PaymentIntegrationModule_ProvidePaxPaymentServiceFactory.providePaxPaymentService(paymentIntegrationModule, ContextModule_ProvideContextFactory.provideContext(contextModule), providePaymentSettingProvider.get(), provideGoSdkWrapperProvider.get(), providePosMessagesProducerProvider.get());
    }

    /**
     * The controller is fetched first, which builds the WebViewWrapper among its dependencies, so
     * the WebViewWrapper set last is that same cached object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectController(instance, providePosWrapperControllerProvider.get());
      MainActivity_MembersInjector.injectEventBusManually(instance, eventBusManuallyProvider.get());
      MainActivity_MembersInjector.injectGeneralSettingController(instance, generalSettingControllerProvider.get());
      MainActivity_MembersInjector.injectCafaHelper(instance, provideCafaHelperProvider.get());
      MainActivity_MembersInjector.injectWebViewWrapper(instance, provideWebViewWrapperProvider.get());
      return instance;
    }

    /**
     * Receives the same WebViewWrapper, GeneralSettingController and GeneralSettings instances
     * that MainActivity gets.
     */
    private SettingDialogFragment injectSettingDialogFragment(SettingDialogFragment instance) {
      SettingDialogFragment_MembersInjector.injectWebViewWrapper(instance, provideWebViewWrapperProvider.get());
      SettingDialogFragment_MembersInjector.injectGeneralSettingController(instance, generalSettingControllerProvider.get());
      SettingDialogFragment_MembersInjector.injectGeneralSettings(instance, provideGeneralSettingsProvider.get());
      return instance;
    }

    /**
     * Shares the event bus and GoSdkWrapper with MainActivity and the web view chain, so events
     * posted from the chrome client reach listeners here.
     */
    private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
      GeneralSettingsFragment_MembersInjector.injectEventBusManually(instance, eventBusManuallyProvider.get());
      GeneralSettingsFragment_MembersInjector.injectGeneralSettingController(instance, generalSettingControllerProvider.get());
      GeneralSettingsFragment_MembersInjector.injectGoSdkWrapper(instance, provideGoSdkWrapperProvider.get());
      return instance;
    }

    /**
     * Mixes cached objects (three settings and the printer controller) with printer
     * implementations built fresh for this injection; a second fragment gets new Epson, Rongta and
     * Citizen objects but the same settings.
     */
    private PrinterSettingsFragment injectPrinterSettingsFragment(
        PrinterSettingsFragment instance) {
      PrinterSettingsFragment_MembersInjector.injectPrinterSettings(instance, providePrinterSettingProvider.get());
      PrinterSettingsFragment_MembersInjector.injectPaymentSetting(instance, providePaymentSettingProvider.get());
      PrinterSettingsFragment_MembersInjector.injectGeneralSettings(instance, provideGeneralSettingsProvider.get());
      PrinterSettingsFragment_MembersInjector.injectPrinterSettingController(instance, printerSettingControllerProvider.get());
      // Built by the private helper rather than by epsonPrintNativeImplProvider, so this object is
      // created for this injection alone.
      PrinterSettingsFragment_MembersInjector.injectEpsonPrintNativeImpl(instance, epsonPrintNativeImpl());
      PrinterSettingsFragment_MembersInjector.injectRongtaPrintNativeImpl(instance, rongtaPrintNativeImpl());
      PrinterSettingsFragment_MembersInjector.injectCitizenPrintNativeImpl(instance, citizenPrintNativeImpl());
      return instance;
    }

    /**
     * Every field comes from a cached provider, so all payment settings screens share the same
     * settings objects, event bus and PaymentSettingController.
     */
    private PaymentSettingsFragment injectPaymentSettingsFragment(
        PaymentSettingsFragment instance) {
      PaymentSettingsFragment_MembersInjector.injectGeneralSettings(instance, provideGeneralSettingsProvider.get());
      PaymentSettingsFragment_MembersInjector.injectPrinterSettings(instance, providePrinterSettingProvider.get());
      PaymentSettingsFragment_MembersInjector.injectPaymentSettings(instance, providePaymentSettingProvider.get());
      PaymentSettingsFragment_MembersInjector.injectEventBusManually(instance, eventBusManuallyProvider.get());
      // The controller is built on first use with the shared PaymentSettings, Cafa helper and Go
      // wrapper payment service provider.
      PaymentSettingsFragment_MembersInjector.injectPaymentSettingController(instance, paymentSettingControllerProvider.get());
      return instance;
    }
  }
}
