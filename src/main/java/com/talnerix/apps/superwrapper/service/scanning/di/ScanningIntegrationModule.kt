/*
 * Binds ScanningService to a ScanningServiceImpl, and the Singleton scope makes the component
 * reuse one instance instead of building a new one on each request.
 */
package com.talnerix.apps.superwrapper.service.scanning.di

import com.talnerix.apps.superwrapper.service.scanning.ScanningService
import com.talnerix.apps.superwrapper.service.scanning.ScanningServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ScanningIntegrationModule {

    @Provides
    @Singleton
    fun provideScanningService(): ScanningService = ScanningServiceImpl()
}
