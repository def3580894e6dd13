package com.talnerix.apps.superwrapper.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.config.EventBusManually;
import com.talnerix.apps.superwrapper.service.webinterface.PosWebChromeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WebChromeClient through AppModule, from the event bus and Context.
 */
public final class AppModule_ProvidePosWebChromeClientFactory implements Factory<PosWebChromeClient> {
  private final AppModule module;

  private final Provider<EventBusManually> posEventBusProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePosWebChromeClientFactory(AppModule module,
      Provider<EventBusManually> posEventBusProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.posEventBusProvider = posEventBusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PosWebChromeClient get() {
    // The event bus is resolved before the Context, in the module method's parameter order.
    return providePosWebChromeClient(module, posEventBusProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidePosWebChromeClientFactory create(AppModule module,
      Provider<EventBusManually> posEventBusProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidePosWebChromeClientFactory(module, posEventBusProvider, contextProvider);
  }

  public static PosWebChromeClient providePosWebChromeClient(AppModule module,
      EventBusManually posEventBus, Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePosWebChromeClient(posEventBus, context));
  }
}
