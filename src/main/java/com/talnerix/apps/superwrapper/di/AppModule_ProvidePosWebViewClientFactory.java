/*
 * Turns a Context provider into a PosWebViewClient by delegating to AppModule. The constructor and
 * create only store their arguments, so nothing is built until get() is called.
 */
package com.talnerix.apps.superwrapper.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.webinterface.PosWebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WebViewClient through AppModule. Each get() asks the module again.
 */
public final class AppModule_ProvidePosWebViewClientFactory implements Factory<PosWebViewClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePosWebViewClientFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PosWebViewClient get() {
    // The Context is resolved on each call rather than captured at construction, so the client
    // receives whatever the provider supplies at that moment.
    return providePosWebViewClient(module, contextProvider.get());
  }

  public static AppModule_ProvidePosWebViewClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePosWebViewClientFactory(module, contextProvider);
  }

  public static PosWebViewClient providePosWebViewClient(AppModule module, Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePosWebViewClient(context));
  }
}
