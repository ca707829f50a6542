/*
 * Sets the presenter field of a PetEditFragment that has already been constructed, using a
 * PetEditPresenter obtained from the stored provider. Each injectMembers call performs one
 * provider lookup and one field write.
 */
package com.daltetia.barfastic.presentation.pet.view;

import com.daltetia.barfastic.presentation.pet.presenter.PetEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetEditFragment_MembersInjector implements MembersInjector<PetEditFragment> {
  private final Provider<PetEditPresenter> presenterProvider;

  public PetEditFragment_MembersInjector(Provider<PetEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetEditFragment> create(
      Provider<PetEditPresenter> presenterProvider) {
    return new PetEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetEditFragment instance) {
    // A null fragment stops here with a NullPointerException, and the provider is left untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
