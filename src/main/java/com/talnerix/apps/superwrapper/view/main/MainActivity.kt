/*
 * Sets up the single screen. It builds and publishes the dependency component, injects its fields,
 * attaches the shared WebView to the container and asks for the saved POS URL. Only then is the
 * controller started with the saved client code. Stopping the controller is tied to the activity
 * really finishing, not to every destroy.
 */
package com.talnerix.apps.superwrapper.view.main

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.talnerix.apps.superwrapper.R
import com.talnerix.apps.superwrapper.config.EventBusManually
import com.talnerix.apps.superwrapper.controller.PosWrapperController
import com.talnerix.apps.superwrapper.di.ContextModule
import com.talnerix.apps.superwrapper.di.DaggerAppComponent
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.service.cafa.CafaHelper
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettingController
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper

import javax.inject.Inject

/**
 * Builds the app's graph with itself as the Context, shows the POS WebView and runs the services'
 * start and end hooks.
 */
class MainActivity : AppCompatActivity() {
    @Inject
    lateinit var controller: PosWrapperController

    @Inject
    lateinit var eventBusManually: EventBusManually

    @Inject
    lateinit var generalSettingController: GeneralSettingController

    @Inject
    lateinit var cafaHelper: CafaHelper

    @Inject
    lateinit var webViewWrapper: WebViewWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so fragments restored there inject from this activity's graph.
        Injector.set(DaggerAppComponent.builder().contextModule(ContextModule(this)).build())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Must come before the lines below, which read the injected fields. It works because
        // Injector.set above has already published the component.
        Injector.get().inject(this)

        findViewById<FrameLayout>(R.id.webViewContainer).addView(webViewWrapper.getWebView())
        webViewWrapper.loadPosUrl()
        // The client code comes from the injected general settings, read after the page load has
        // been requested.
        controller.onInit(generalSettingController.generalSettings.clientCode)
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed for a configuration change, so
        // onFinish runs only when the activity is leaving for good.
        if (isFinishing) controller.onFinish()
        super.onDestroy()
    }
}
