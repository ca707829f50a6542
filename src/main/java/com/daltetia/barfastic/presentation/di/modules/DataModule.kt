/*
 * Binds each domain repository contract to a data-layer implementation built from the Application.
 * Each binding is @Singleton, so all use cases in one component share a single repository of each
 * kind.
 */
package com.daltetia.barfastic.presentation.di.modules

import android.app.Application

import com.daltetia.barfastic.data.book.LocalBookRepository
import com.daltetia.barfastic.data.food.LocalFoodRepository
import com.daltetia.barfastic.data.pet.RealmPetRepository
import com.daltetia.barfastic.domain.book.contract.BookRepository
import com.daltetia.barfastic.domain.food.contract.FoodRepository
import com.daltetia.barfastic.domain.pet.contract.PetRepository

import dagger.Provides

import javax.inject.Singleton

@dagger.Module class DataModule() {

    /**
     * Pets are stored through a Realm-backed repository, while food and books use the local
     * implementations below.
     */
    @Provides @Singleton fun providePetRepository(app: Application): PetRepository = RealmPetRepository(app)

    @Provides @Singleton fun provideFoodRepository(app: Application): FoodRepository = LocalFoodRepository(app)

    @Provides @Singleton fun provideBookRepository(app: Application): BookRepository = LocalBookRepository(app)

}
