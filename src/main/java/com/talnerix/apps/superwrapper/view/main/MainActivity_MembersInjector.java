/*
 * Sets the dependency fields of a MainActivity that has already been created. Five providers are
 * stored when the injector is built. injectMembers reads each one once and assigns the results in
 * order: the wrapper controller, the event bus object, the general setting controller, the
 * CafaHelper and the web view wrapper. Each static setter is a bare field assignment, so it can
 * also be used on its own to replace a single field.
 */
package com.talnerix.apps.superwrapper.view.main;

import com.talnerix.apps.superwrapper.config.EventBusManually;
import com.talnerix.apps.superwrapper.controller.PosWrapperController;
import com.talnerix.apps.superwrapper.service.cafa.CafaHelper;
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettingController;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The activity's five target fields must stay non-private and visible from this package for the
 * setters' direct assignments to compile.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PosWrapperController> controllerProvider;

  private final Provider<EventBusManually> eventBusManuallyProvider;

  private final Provider<GeneralSettingController> generalSettingControllerProvider;

  private final Provider<CafaHelper> cafaHelperProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  public MainActivity_MembersInjector(Provider<PosWrapperController> controllerProvider,
      Provider<EventBusManually> eventBusManuallyProvider,
      Provider<GeneralSettingController> generalSettingControllerProvider,
      Provider<CafaHelper> cafaHelperProvider, Provider<WebViewWrapper> webViewWrapperProvider) {
    // Only the providers are stored here; nothing is resolved until injectMembers runs.
    this.controllerProvider = controllerProvider;
    this.eventBusManuallyProvider = eventBusManuallyProvider;
    this.generalSettingControllerProvider = generalSettingControllerProvider;
    this.cafaHelperProvider = cafaHelperProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PosWrapperController> controllerProvider,
      Provider<EventBusManually> eventBusManuallyProvider,
      Provider<GeneralSettingController> generalSettingControllerProvider,
      Provider<CafaHelper> cafaHelperProvider, Provider<WebViewWrapper> webViewWrapperProvider) {
    return new MainActivity_MembersInjector(controllerProvider, eventBusManuallyProvider, generalSettingControllerProvider, cafaHelperProvider, webViewWrapperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call fetches new values from all five providers, so calling it again on the same
    // activity replaces every injected field.
    injectController(instance, controllerProvider.get());
    injectEventBusManually(instance, eventBusManuallyProvider.get());
    injectGeneralSettingController(instance, generalSettingControllerProvider.get());
    injectCafaHelper(instance, cafaHelperProvider.get());
    injectWebViewWrapper(instance, webViewWrapperProvider.get());
  }

  /**
   * There is no null check, so passing null leaves the activity's controller field empty.
   */
  public static void injectController(MainActivity instance, PosWrapperController controller) {
    instance.controller = controller;
  }

  public static void injectEventBusManually(MainActivity instance,
      EventBusManually eventBusManually) {
    instance.eventBusManually = eventBusManually;
  }

  public static void injectGeneralSettingController(MainActivity instance,
      GeneralSettingController generalSettingController) {
    instance.generalSettingController = generalSettingController;
  }

  public static void injectCafaHelper(MainActivity instance, CafaHelper cafaHelper) {
    instance.cafaHelper = cafaHelper;
  }

  public static void injectWebViewWrapper(MainActivity instance, WebViewWrapper webViewWrapper) {
    instance.webViewWrapper = webViewWrapper;
  }
}
