/*
 * Root Dagger component for singletons from the application, data and domain modules;
 * activityComponent() returns a builder for child graphs that inherit these bindings.
 */
package com.daltetia.barfastic.presentation.di.components

import com.daltetia.barfastic.presentation.di.modules.ApplicationModule
import com.daltetia.barfastic.presentation.di.modules.DataModule
import com.daltetia.barfastic.presentation.di.modules.DomainModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, DataModule::class, DomainModule::class])
interface AppComponent
{
    // Exposed to sub-graphs.
    fun activityComponent(): ActivityComponent.Builder
}
