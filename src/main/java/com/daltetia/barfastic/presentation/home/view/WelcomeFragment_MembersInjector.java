/*
 * Assigns a WelcomePresenter, taken from a held provider, to the presenter field of a
 * WelcomeFragment that already exists. Each injectMembers call fetches from the provider once and
 * writes the field once.
 */
package com.daltetia.barfastic.presentation.home.view;

import com.daltetia.barfastic.presentation.home.presenter.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<WelcomePresenter> presenterProvider;

  public WelcomeFragment_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Rejects a null target with a NullPointerException, so the provider is never called for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
