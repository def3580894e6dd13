package com.talnerix.apps.superwrapper.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context held by ContextModule. Nothing is cached here, but the module always
 * returns the same object it was built with.
 */
public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContextModule module) {
    // A null Context from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
