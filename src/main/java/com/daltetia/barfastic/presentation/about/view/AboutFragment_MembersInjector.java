/*
 * Puts an AboutPresenter, taken from the Provider given at construction, into the presenter field
 * of an AboutFragment whenever injectMembers is called.
 */
package com.daltetia.barfastic.presentation.about.view;

import com.daltetia.barfastic.presentation.about.presenter.AboutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutPresenter> presenterProvider;

  public AboutFragment_MembersInjector(Provider<AboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> presenterProvider) {
    return new AboutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call overwrites the field with whatever the provider returns at that moment. The field
    // cannot be private, because this class assigns it directly from the same package.
    instance.presenter = presenterProvider.get();
  }
}
