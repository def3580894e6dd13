package com.talnerix.apps.superwrapper.config;

import dagger.internal.Factory;

/**
 * EventBusManually has no dependencies, so one stateless factory instance serves every caller.
 * Each get() still constructs a new EventBusManually; the component's DoubleCheck makes it shared.
 */
public final class EventBusManually_Factory implements Factory<EventBusManually> {
  @Override
  public EventBusManually get() {
    return newInstance();
  }

  public static EventBusManually_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBusManually newInstance() {
    return new EventBusManually();
  }

  private static final class InstanceHolder {
    private static final EventBusManually_Factory INSTANCE = new EventBusManually_Factory();
  }
}
