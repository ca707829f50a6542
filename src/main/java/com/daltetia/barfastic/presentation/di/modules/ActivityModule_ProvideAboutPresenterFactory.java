/*
 * Supplies AboutPresenter instances to Dagger's object graph by passing a Navigator, taken from
 * its provider, to ActivityModule.provideAboutPresenter. The factory keeps no presenter of its
 * own, so every get() call runs the module method again.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.presentation.about.presenter.AboutPresenter;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAboutPresenterFactory implements Factory<AboutPresenter> {
  private final ActivityModule module;

  private final Provider<Navigator> navigatorProvider;

  public ActivityModule_ProvideAboutPresenterFactory(ActivityModule module, Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AboutPresenter get() {
    // The Navigator is fetched from its provider at call time, not at construction. If the module
    // returns null, checkNotNull throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutPresenter> create(ActivityModule module, Provider<Navigator> navigatorProvider) {
    return new ActivityModule_ProvideAboutPresenterFactory(module, navigatorProvider);
  }
}
