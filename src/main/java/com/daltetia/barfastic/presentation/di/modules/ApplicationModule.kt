/*
 * Supplies app-wide singletons: the Application, plus the Executor and MainThread contracts that
 * every use case in DomainModule takes, backed by ThreadExecutor and UIThread.
 */
package com.daltetia.barfastic.presentation.di.modules

import android.app.Application

import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.presentation.common.executor.ThreadExecutor
import com.daltetia.barfastic.presentation.common.executor.UIThread

import dagger.Provides

import javax.inject.Singleton

@dagger.Module class ApplicationModule(val app: Application) {

    /**
     * DataModule's repository providers take Application as a parameter and get it from here.
     */
    @Provides @Singleton fun provideApplication(): Application = app

    @Provides @Singleton fun provideThreadExecutor(): Executor = ThreadExecutor()

    @Provides @Singleton fun provideMainThread(): MainThread = UIThread()

}
