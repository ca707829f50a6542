/*
 * Dagger subcomponent for activity-scoped objects, built from AppComponent's builder with an
 * ActivityModule. Its inject methods fill in the @Inject members of each listed fragment, and any
 * new fragment that needs injection needs its own overload here. Objects bound in ActivityScope
 * live once per built component.
 */
package com.daltetia.barfastic.presentation.di.components

import com.daltetia.barfastic.presentation.about.view.AboutFragment
import com.daltetia.barfastic.presentation.book.view.BookListFragment
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import com.daltetia.barfastic.presentation.di.scope.ActivityScope
import com.daltetia.barfastic.presentation.faqs.view.FaqsFragment
import com.daltetia.barfastic.presentation.food.view.FoodListFragment
import com.daltetia.barfastic.presentation.home.view.WelcomeFragment
import com.daltetia.barfastic.presentation.pet.view.PetDetailsFragment
import com.daltetia.barfastic.presentation.pet.view.PetEditFragment
import com.daltetia.barfastic.presentation.pet.view.PetFormFragment
import com.daltetia.barfastic.presentation.pet.view.PetListFragment

import dagger.Subcomponent

@Subcomponent(modules = [ActivityModule::class])
@ActivityScope
interface ActivityComponent
{
    // Subcomponent Builder
    @Subcomponent.Builder
    interface Builder
    {
        // Supplies the ActivityModule for this graph; call it before build().
        fun activityModule(activityModule: ActivityModule): Builder
        fun build(): ActivityComponent
    }

    // Componentes que necesitan inyectar el 'activityModule'
    fun inject(bookListFragment: BookListFragment)
    // Dagger picks the overload from the argument's static type, so each fragment must be passed
    // as its own class.
    fun inject(petFormFragment: PetFormFragment)
    fun inject(petListFragment: PetListFragment)
    fun inject(petEditFragment: PetEditFragment)
    fun inject(foodListFragment: FoodListFragment)
    fun inject(faqsFragment: FaqsFragment)
    fun inject(petDetailsFragment: PetDetailsFragment)
    fun inject(welcomeFragment: WelcomeFragment)
    fun inject(aboutFragment: AboutFragment)
}
