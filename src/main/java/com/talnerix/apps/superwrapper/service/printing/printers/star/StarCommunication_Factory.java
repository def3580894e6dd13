/*
 * Supplies StarCommunication objects through Dagger: get() takes a Context from the stored
 * provider on every call and hands it to the constructor, while the static create and newInstance
 * helpers wrap a provider or build the object directly.
 */
package com.talnerix.apps.superwrapper.service.printing.printers.star;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarCommunication_Factory implements Factory<StarCommunication> {
  private final Provider<Context> mContextProvider;

  public StarCommunication_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public StarCommunication get() {
    return newInstance(mContextProvider.get());
  }

  public static StarCommunication_Factory create(Provider<Context> mContextProvider) {
    return new StarCommunication_Factory(mContextProvider);
  }

  public static StarCommunication newInstance(Context mContext) {
    return new StarCommunication(mContext);
  }
}
