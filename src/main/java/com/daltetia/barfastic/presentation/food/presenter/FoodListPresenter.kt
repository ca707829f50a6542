/*
 * Loads one category's foods for a view and sorts them by name in the given language. attachView
 * stores the view and starts loading at once, so the view must be ready for calls when it is
 * attached. The use case replies through a callback that updates whichever view is attached at
 * that moment. After detachView, it updates no view.
 */
package com.daltetia.barfastic.presentation.food.presenter

import com.daltetia.barfastic.domain.food.entity.Food
import com.daltetia.barfastic.domain.food.usecase.GetFoodListUseCase
import com.daltetia.barfastic.presentation.common.ViewBase

class FoodListPresenter(private val getFoodListUseCase: GetFoodListUseCase) {

    interface View : ViewBase {
        fun showLoading()
        fun hideLoading()
        fun showError()

        fun showTitle(title: String)
        fun populateFoodList(foods: List<Food>)
        fun clearFoodList()
    }

    var view: View? = null

    fun attachView(view: View, category: String, categoryName: String, language: String) {
        this.view = view
        loadFoods(category, categoryName, language)
    }

    fun detachView() {
        this.view = null
    }

    private fun loadFoods(category: String, categoryName: String, language: String) {
        if (!categoryName.isBlank()) {
            view?.showTitle(categoryName)
        }

        view?.showLoading()
        getFoodListUseCase.execute(category, object : GetFoodListUseCase.Callback {
            override fun onListLoaded(foods: List<Food>) {
                // A food with no localization in language gets a null key, and sortedBy puts null
                // keys first. For example, names Tapa, none and Agua sort as none, Agua, Tapa.
                val sortedFoods = foods.sortedBy { food -> food.localizations.find { localization -> localization.language == language }?.name }
                view?.hideLoading()
                view?.populateFoodList(sortedFoods)
            }

            override fun onError() {
                view?.hideLoading()
                view?.showError()
            }
        })
    }
}
