package com.talnerix.apps.superwrapper.service.scanning.di;

import com.talnerix.apps.superwrapper.service.scanning.ScanningService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ScanningService by delegating to ScanningIntegrationModule. The provide method takes
 * no arguments, so only the module is held; nothing is cached here.
 */
public final class ScanningIntegrationModule_ProvideScanningServiceFactory implements Factory<ScanningService> {
  private final ScanningIntegrationModule module;

  public ScanningIntegrationModule_ProvideScanningServiceFactory(ScanningIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ScanningService get() {
    return provideScanningService(module);
  }

  public static ScanningIntegrationModule_ProvideScanningServiceFactory create(
      ScanningIntegrationModule module) {
    return new ScanningIntegrationModule_ProvideScanningServiceFactory(module);
  }

  public static ScanningService provideScanningService(ScanningIntegrationModule module) {
    // A null service from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideScanningService());
  }
}
