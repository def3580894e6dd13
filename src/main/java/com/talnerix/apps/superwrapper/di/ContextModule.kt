package com.talnerix.apps.superwrapper.di

import android.content.Context

import dagger.Module
import dagger.Provides

/**
 * Supplies the Context the graph is built with; MainActivity passes itself.
 */
@Module
class ContextModule(private val context: Context) {
    @Provides
    fun provideContext(): Context = context
}
