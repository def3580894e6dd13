/*
 * Builds the JavaScript interface the page calls by passing the current GeneralSettings to
 * AppModule. The factory holds only the module and one provider. get() resolves the settings
 * provider on every call and asks the module again, so whether callers share one interface depends
 * on how the component wraps this factory.
 */
package com.talnerix.apps.superwrapper.di;

import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings;
import com.talnerix.apps.superwrapper.service.webinterface.PosJavaScriptInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the JavaScript interface the page calls, built by AppModule from the general settings.
 */
public final class AppModule_ProvidePosJavaScriptInterfaceFactory implements Factory<PosJavaScriptInterface> {
  private final AppModule module;

  private final Provider<GeneralSettings> generalSettingsProvider;

  public AppModule_ProvidePosJavaScriptInterfaceFactory(AppModule module,
      Provider<GeneralSettings> generalSettingsProvider) {
    this.module = module;
    this.generalSettingsProvider = generalSettingsProvider;
  }

  @Override
  public PosJavaScriptInterface get() {
    // Settings are resolved before the module is called, so a failing settings provider stops
    // construction before the module runs.
    return providePosJavaScriptInterface(module, generalSettingsProvider.get());
  }

  public static AppModule_ProvidePosJavaScriptInterfaceFactory create(AppModule module,
      Provider<GeneralSettings> generalSettingsProvider) {
    return new AppModule_ProvidePosJavaScriptInterfaceFactory(module, generalSettingsProvider);
  }

  /**
   * Static, so the component can call the module directly with an already resolved GeneralSettings
   * and skip the provider.
   */
  public static PosJavaScriptInterface providePosJavaScriptInterface(AppModule module,
      GeneralSettings generalSettings) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePosJavaScriptInterface(generalSettings));
  }
}
