/*
 * Builds the controller that routes page messages to the payment, printing and scanning services.
 * It stores the module and seven providers, resolves all of them in get(), and hands the results
 * to AppModule, returning the module's result after a non-null check. No dependency is resolved
 * before get().
 */
package com.talnerix.apps.superwrapper.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.controller.PosWrapperController;
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;
import com.talnerix.apps.superwrapper.service.payment.PaymentService;
import com.talnerix.apps.superwrapper.service.printing.PrintingService;
import com.talnerix.apps.superwrapper.service.scanning.ScanningService;
import com.talnerix.apps.superwrapper.service.webinterface.PosJavaScriptInterface;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PosWrapperController through AppModule. The module also registers the new
 * controller as a listener on the JavaScript interface, so every controller this factory builds
 * is registered once more.
 */
public final class AppModule_ProvidePosWrapperControllerFactory implements Factory<PosWrapperController> {
  private final AppModule module;

  /**
   * The Context must be an AppCompatActivity, because the controller casts it to show the settings
   * dialog when the settings button name arrives.
   */
  private final Provider<Context> contextProvider;

  /**
   * The controller sends messages of unknown type to the Go SDK through this, and uses it to tag
   * and flush Sentry.
   */
  private final Provider<GoSdkWrapper> goSdkWrapperProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<PrintingService> printingServiceProvider;

  private final Provider<ScanningService> scanningServiceProvider;

  /**
   * Supplies the WebViewWrapper through which the controller posts each non-empty response and
   * error back to the page.
   */
  private final Provider<WebViewWrapper> webInterfaceProvider;

  /**
   * Passed only to the module. PosWrapperController's own constructor takes six arguments and no
   * interface.
   */
  private final Provider<PosJavaScriptInterface> posJavaScriptInterfaceProvider;

  public AppModule_ProvidePosWrapperControllerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<PrintingService> printingServiceProvider,
      Provider<ScanningService> scanningServiceProvider,
      Provider<WebViewWrapper> webInterfaceProvider,
      Provider<PosJavaScriptInterface> posJavaScriptInterfaceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.goSdkWrapperProvider = goSdkWrapperProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.printingServiceProvider = printingServiceProvider;
    this.scanningServiceProvider = scanningServiceProvider;
    this.webInterfaceProvider = webInterfaceProvider;
    this.posJavaScriptInterfaceProvider = posJavaScriptInterfaceProvider;
  }

  @Override
  public PosWrapperController get() {
    // All seven providers are resolved on every call, in parameter order; an unscoped payment
    // service provider gives each controller its own payment service.
    return providePosWrapperController(module, contextProvider.get(), goSdkWrapperProvider.get(), paymentServiceProvider.get(), printingServiceProvider.get(), scanningServiceProvider.get(), webInterfaceProvider.get(), posJavaScriptInterfaceProvider.get());
  }

  /**
   * Equivalent to the constructor; both only keep the providers, so creating the factory resolves
   * nothing.
   */
  public static AppModule_ProvidePosWrapperControllerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<GoSdkWrapper> goSdkWrapperProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<PrintingService> printingServiceProvider,
      Provider<ScanningService> scanningServiceProvider,
      Provider<WebViewWrapper> webInterfaceProvider,
      Provider<PosJavaScriptInterface> posJavaScriptInterfaceProvider) {
    return new AppModule_ProvidePosWrapperControllerFactory(module, contextProvider, goSdkWrapperProvider, paymentServiceProvider, printingServiceProvider, scanningServiceProvider, webInterfaceProvider, posJavaScriptInterfaceProvider);
  }

  /**
   * Static, so the component can call it with already resolved instances and bypass the providers.
   * Argument order matches the module method, and swapping the payment, printing or scanning
   * service would still compile only if the types differ, which they do here.
   */
  public static PosWrapperController providePosWrapperController(AppModule module, Context context,
      GoSdkWrapper goSdkWrapper, PaymentService paymentService, PrintingService printingService,
      ScanningService scanningService, WebViewWrapper webInterface,
      PosJavaScriptInterface posJavaScriptInterface) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePosWrapperController(context, goSdkWrapper, paymentService, printingService, scanningService, webInterface, posJavaScriptInterface));
  }
}
