/*
 * Supplies WelcomePresenter instances to Dagger by calling ActivityModule.provideWelcomePresenter.
 * That method takes no arguments, so the only state kept is the module reference.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.presentation.home.presenter.WelcomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideWelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideWelcomePresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public WelcomePresenter get() {
    // Each call runs the module method again. A null return throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideWelcomePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomePresenter> create(ActivityModule module) {
    return new ActivityModule_ProvideWelcomePresenterFactory(module);
  }
}
