/*
 * Gives an existing PetListFragment its presenter by writing the field with whatever the stored
 * PetListPresenter provider returns. Creating this injector only records the provider; the lookup
 * waits until injectMembers.
 */
package com.daltetia.barfastic.presentation.pet.view;

import com.daltetia.barfastic.presentation.pet.presenter.PetListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetListFragment_MembersInjector implements MembersInjector<PetListFragment> {
  private final Provider<PetListPresenter> presenterProvider;

  public PetListFragment_MembersInjector(Provider<PetListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetListFragment> create(
      Provider<PetListPresenter> presenterProvider) {
    return new PetListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetListFragment instance) {
    // A null fragment is refused with a NullPointerException ahead of the provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
