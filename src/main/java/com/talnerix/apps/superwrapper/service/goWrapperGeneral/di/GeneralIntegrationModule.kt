package com.talnerix.apps.superwrapper.service.goWrapperGeneral.di

import android.content.Context
import com.talnerix.apps.superwrapper.service.PosMessagesProducer
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapper
import com.talnerix.apps.superwrapper.service.goWrapperGeneral.GoSdkWrapperImpl
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper
import contractsnative.MPosMessagesManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * One Go SDK for the whole app. Messages the SDK pushes to the POS go through the
 * MPosMessagesManager given here, which posts them to the shared web view.
 */
@Module
class GeneralIntegrationModule {

    @Provides
    @Singleton
    fun provideGoSdkWrapper(context: Context, posMessagesManager: MPosMessagesManager): GoSdkWrapper {
        return GoSdkWrapperImpl(context, posMessagesManager)
    }

    @Provides
    @Singleton
    fun provideMPosMessagesManager(webViewWrapper: WebViewWrapper): MPosMessagesManager {
        return PosMessagesProducer(webViewWrapper)
    }
}
