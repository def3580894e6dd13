/*
 * Creates PosWebChromeClient instances for Dagger. On each get() call it takes the event bus
 * object and a Context from the two stored providers and passes them to the constructor in that
 * order. create and newInstance are static shortcuts for building the factory or the client
 * without an existing factory.
 */
package com.talnerix.apps.superwrapper.service.webinterface;

import android.content.Context;

import com.talnerix.apps.superwrapper.config.EventBusManually;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosWebChromeClient_Factory implements Factory<PosWebChromeClient> {
  private final Provider<EventBusManually> eventBusManuallyProvider;

  private final Provider<Context> contextProvider;

  public PosWebChromeClient_Factory(Provider<EventBusManually> eventBusManuallyProvider,
      Provider<Context> contextProvider) {
    this.eventBusManuallyProvider = eventBusManuallyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PosWebChromeClient get() {
    // The event bus comes first and the context second, matching the parameter order of
    // newInstance and of the constructor.
    return newInstance(eventBusManuallyProvider.get(), contextProvider.get());
  }

  public static PosWebChromeClient_Factory create(
      Provider<EventBusManually> eventBusManuallyProvider, Provider<Context> contextProvider) {
    return new PosWebChromeClient_Factory(eventBusManuallyProvider, contextProvider);
  }

  public static PosWebChromeClient newInstance(EventBusManually eventBusManually, Context context) {
    return new PosWebChromeClient(eventBusManually, context);
  }
}
