/*
 * Supplies GoSdkWrapper instances by taking a Context and an MPosMessagesManager from their
 * providers and passing them to GeneralIntegrationModule.provideGoSdkWrapper. The factory instance
 * holds the module and both providers for use by get(). The static provideGoSdkWrapper lets
 * callers that already have the two values skip the providers.
 */
package com.talnerix.apps.superwrapper.service.goWrapperGeneral.di;

import android.content.Context;

import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper;

import contractsnative.MPosMessagesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralIntegrationModule_ProvideGoSdkWrapperFactory implements Factory<GoSdkWrapper> {
  private final GeneralIntegrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MPosMessagesManager> posMessagesManagerProvider;

  public GeneralIntegrationModule_ProvideGoSdkWrapperFactory(GeneralIntegrationModule module,
      Provider<Context> contextProvider,
      Provider<MPosMessagesManager> posMessagesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.posMessagesManagerProvider = posMessagesManagerProvider;
  }

  @Override
  public GoSdkWrapper get() {
    // Each call asks both providers again and calls the module method again, and nothing here
    // caches the result. Every get() therefore returns whatever the module method gives for that
    // call.
    return provideGoSdkWrapper(module, contextProvider.get(), posMessagesManagerProvider.get());
  }

  public static GeneralIntegrationModule_ProvideGoSdkWrapperFactory create(
      GeneralIntegrationModule module, Provider<Context> contextProvider,
      Provider<MPosMessagesManager> posMessagesManagerProvider) {
    return new GeneralIntegrationModule_ProvideGoSdkWrapperFactory(module, contextProvider, posMessagesManagerProvider);
  }

  public static GoSdkWrapper provideGoSdkWrapper(GeneralIntegrationModule module, Context context,
      MPosMessagesManager posMessagesManager) {
    // A null from the module method is rejected with a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(module.provideGoSdkWrapper(context, posMessagesManager));
  }
}
