package com.talnerix.apps.superwrapper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

/**
 * Supplies the Json that ignores unknown keys and writes every default value.
 */
public final class AppModule_ProvideJsonStableFactory implements Factory<Json> {
  private final AppModule module;

  public AppModule_ProvideJsonStableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJsonStable(module);
  }

  public static AppModule_ProvideJsonStableFactory create(AppModule module) {
    return new AppModule_ProvideJsonStableFactory(module);
  }

  public static Json provideJsonStable(AppModule module) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideJsonStable());
  }
}
