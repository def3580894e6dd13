/*
 * Keeps one provider per injectable field of GeneralSettingsFragment and, in injectMembers,
 * resolves each and assigns it through a static setter. The setters can also be called on their
 * own with a ready value, bypassing the providers.
 */
package com.talnerix.apps.superwrapper.service.generalSettings.view;

import com.talnerix.apps.superwrapper.config.EventBusManually;
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettingController;
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three fields of a GeneralSettingsFragment that already exists and never constructs one.
 * The fragment calls the component's inject in onCreate, before its view reads these fields.
 */
public final class GeneralSettingsFragment_MembersInjector implements MembersInjector<GeneralSettingsFragment> {
  /**
   * Providers are resolved on each injectMembers call, not here; whether repeated calls get the
   * same instance depends on the provider's scope.
   */
  private final Provider<EventBusManually> eventBusManuallyProvider;

  private final Provider<GeneralSettingController> generalSettingControllerProvider;

  private final Provider<GoSdkWrapper> goSdkWrapperProvider;

  public GeneralSettingsFragment_MembersInjector(
      Provider<EventBusManually> eventBusManuallyProvider,
      Provider<GeneralSettingController> generalSettingControllerProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider) {
    this.eventBusManuallyProvider = eventBusManuallyProvider;
    this.generalSettingControllerProvider = generalSettingControllerProvider;
    this.goSdkWrapperProvider = goSdkWrapperProvider;
  }

  public static MembersInjector<GeneralSettingsFragment> create(
      Provider<EventBusManually> eventBusManuallyProvider,
      Provider<GeneralSettingController> generalSettingControllerProvider,
      Provider<GoSdkWrapper> goSdkWrapperProvider) {
    // Only stores the providers; nothing is resolved until injectMembers.
    return new GeneralSettingsFragment_MembersInjector(eventBusManuallyProvider, generalSettingControllerProvider, goSdkWrapperProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    // Same order as the component's injectGeneralSettingsFragment. If a provider throws, the
    // fields after it keep their previous values.
    injectEventBusManually(instance, eventBusManuallyProvider.get());
    injectGeneralSettingController(instance, generalSettingControllerProvider.get());
    injectGoSdkWrapper(instance, goSdkWrapperProvider.get());
  }

  public static void injectEventBusManually(GeneralSettingsFragment instance,
      EventBusManually eventBusManually) {
    // Writes the lateinit field directly, which works because an injected lateinit property
    // exposes its backing field with the property's visibility.
    instance.eventBusManually = eventBusManually;
  }

  public static void injectGeneralSettingController(GeneralSettingsFragment instance,
      GeneralSettingController generalSettingController) {
    instance.generalSettingController = generalSettingController;
  }

  public static void injectGoSdkWrapper(GeneralSettingsFragment instance,
      GoSdkWrapper goSdkWrapper) {
    instance.goSdkWrapper = goSdkWrapper;
  }
}
