package com.talnerix.apps.superwrapper.di

/**
 * Holds the component that MainActivity builds, so classes created outside field injection can
 * reach the graph. get() before set() throws UninitializedPropertyAccessException.
 */
object Injector {
    private lateinit var appComponent: AppComponent

    fun get(): AppComponent = appComponent

    fun set(component: AppComponent) {
        appComponent = component
    }
}
