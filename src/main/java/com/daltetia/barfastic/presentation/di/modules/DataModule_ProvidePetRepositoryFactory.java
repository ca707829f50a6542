/*
 * Supplies the PetRepository binding to Dagger by passing the Application from its provider to
 * DataModule.providePetRepository. The Application is fetched inside get(), not held directly.
 */
package com.daltetia.barfastic.presentation.di.modules;

import android.app.Application;

import com.daltetia.barfastic.domain.pet.contract.PetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePetRepositoryFactory implements Factory<PetRepository> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvidePetRepositoryFactory(
      DataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PetRepository get() {
    // A null from the module throws NullPointerException here. No result is cached, so each call
    // reaches providePetRepository again.
    return Preconditions.checkNotNull(
        module.providePetRepository(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetRepository> create(DataModule module, Provider<Application> appProvider) {
    return new DataModule_ProvidePetRepositoryFactory(module, appProvider);
  }
}
