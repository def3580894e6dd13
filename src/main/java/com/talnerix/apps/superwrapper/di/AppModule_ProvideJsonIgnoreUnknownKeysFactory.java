package com.talnerix.apps.superwrapper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

/**
 * Supplies the Json that ignores unknown keys and keeps the library's encodeDefaults setting.
 */
public final class AppModule_ProvideJsonIgnoreUnknownKeysFactory implements Factory<Json> {
  private final AppModule module;

  public AppModule_ProvideJsonIgnoreUnknownKeysFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJsonIgnoreUnknownKeys(module);
  }

  public static AppModule_ProvideJsonIgnoreUnknownKeysFactory create(AppModule module) {
    return new AppModule_ProvideJsonIgnoreUnknownKeysFactory(module);
  }

  public static Json provideJsonIgnoreUnknownKeys(AppModule module) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideJsonIgnoreUnknownKeys());
  }
}
