package com.talnerix.apps.superwrapper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

/**
 * Supplies the Json that ignores unknown keys and leaves default values out of its output.
 */
public final class AppModule_ProvideJsonIgnoreUnknownKeysSkipDefaultsFactory implements Factory<Json> {
  private final AppModule module;

  public AppModule_ProvideJsonIgnoreUnknownKeysSkipDefaultsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJsonIgnoreUnknownKeysSkipDefaults(module);
  }

  public static AppModule_ProvideJsonIgnoreUnknownKeysSkipDefaultsFactory create(AppModule module) {
    return new AppModule_ProvideJsonIgnoreUnknownKeysSkipDefaultsFactory(module);
  }

  public static Json provideJsonIgnoreUnknownKeysSkipDefaults(AppModule module) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideJsonIgnoreUnknownKeysSkipDefaults());
  }
}
