package com.talnerix.apps.superwrapper.di;

import com.talnerix.apps.superwrapper.service.cafa.CafaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CafaHelper through AppModule. The module creates a new helper on every call.
 */
public final class AppModule_ProvideCafaHelperFactory implements Factory<CafaHelper> {
  private final AppModule module;

  public AppModule_ProvideCafaHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CafaHelper get() {
    return provideCafaHelper(module);
  }

  public static AppModule_ProvideCafaHelperFactory create(AppModule module) {
    return new AppModule_ProvideCafaHelperFactory(module);
  }

  public static CafaHelper provideCafaHelper(AppModule module) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCafaHelper());
  }
}
