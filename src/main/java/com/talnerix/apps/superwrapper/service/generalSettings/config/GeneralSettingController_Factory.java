package com.talnerix.apps.superwrapper.service.generalSettings.config;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a GeneralSettingController from the general settings. Each get() yields a new
 * controller; the component wraps this factory in DoubleCheck to keep one.
 */
public final class GeneralSettingController_Factory implements Factory<GeneralSettingController> {
  private final Provider<GeneralSettings> generalSettingsProvider;

  public GeneralSettingController_Factory(Provider<GeneralSettings> generalSettingsProvider) {
    this.generalSettingsProvider = generalSettingsProvider;
  }

  @Override
  public GeneralSettingController get() {
    return newInstance(generalSettingsProvider.get());
  }

  public static GeneralSettingController_Factory create(
      Provider<GeneralSettings> generalSettingsProvider) {
    return new GeneralSettingController_Factory(generalSettingsProvider);
  }

  public static GeneralSettingController newInstance(GeneralSettings generalSettings) {
    return new GeneralSettingController(generalSettings);
  }
}
