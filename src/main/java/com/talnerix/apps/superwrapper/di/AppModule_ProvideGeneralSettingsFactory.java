package com.talnerix.apps.superwrapper.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GeneralSettings through AppModule. Every instance reads the same preferences file, so
 * separate instances still see the same values.
 */
public final class AppModule_ProvideGeneralSettingsFactory implements Factory<GeneralSettings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGeneralSettingsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralSettings get() {
    return provideGeneralSettings(module, contextProvider.get());
  }

  public static AppModule_ProvideGeneralSettingsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGeneralSettingsFactory(module, contextProvider);
  }

  public static GeneralSettings provideGeneralSettings(AppModule module, Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGeneralSettings(context));
  }
}
