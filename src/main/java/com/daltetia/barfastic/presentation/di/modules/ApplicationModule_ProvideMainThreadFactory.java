/*
 * Exposes the MainThread binding to Dagger by calling ApplicationModule.provideMainThread with no
 * arguments. The only state kept is the module reference.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.common.contract.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMainThreadFactory implements Factory<MainThread> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainThreadFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MainThread get() {
    // A null from the module throws NullPointerException here. The factory stores nothing, so each
    // call reaches the module again.
    return Preconditions.checkNotNull(
        module.provideMainThread(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainThread> create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainThreadFactory(module);
  }
}
