/*
 * Application entry point that sets up Realm and Crashlytics at startup and exposes the Dagger
 * graph. appComponent is built on first access, not in onCreate, from this application and a new
 * DataModule.
 */
package com.daltetia.barfastic.presentation

import android.app.Application
import com.crashlytics.android.Crashlytics
import com.daltetia.barfastic.presentation.di.components.AppComponent
import com.daltetia.barfastic.presentation.di.components.DaggerAppComponent
import com.daltetia.barfastic.presentation.di.modules.ApplicationModule
import com.daltetia.barfastic.presentation.di.modules.DataModule
import io.fabric.sdk.android.Fabric
import io.realm.Realm

class App : Application() {

    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
                .applicationModule(ApplicationModule(this))
                .dataModule(DataModule())
                .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Realm must be initialised before any Realm use, so it is set up first in onCreate.
        initRealm()
        initFabric()
    }

    private fun initFabric() {
        Fabric.with(this, Crashlytics())
    }

    private fun initRealm() {
        Realm.init(this)
    }
}
