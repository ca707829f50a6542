/*
 * Loads all foods of one category away from the caller and reports the result through mainThread.
 * execute stores the category and callback in fields, then passes this use case to the executor;
 * run reads those fields, queries the repository and posts either the list or an error. callback
 * is lateinit, so execute must run first or posting will fail.
 */
package com.daltetia.barfastic.domain.food.usecase

import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.domain.common.usecase.UseCase
import com.daltetia.barfastic.domain.food.contract.FoodRepository
import com.daltetia.barfastic.domain.food.entity.Food

class GetFoodListUseCase(
    val foodRepository: FoodRepository,
    val executor: Executor,
    val mainThread: MainThread
) :
        UseCase {

    lateinit var callback: Callback

    var category = ""

    fun execute(category: String, callback: Callback) {
        this.category = category
        this.callback = callback
        executor.run(this)
    }

    override fun run() {
        var list: List<Food> = emptyList()
        try {
            list = foodRepository.getAllByCategory(category)
        } catch (e: Exception) {
            notifyError()
            return
        }
        notifyListLoaded(list)
    }

    private fun notifyListLoaded(foods: List<Food>) {
        mainThread.post {
            callback.onListLoaded(foods)
        }
    }

    private fun notifyError() {
        mainThread.post {
            callback.onError()
        }
    }

    interface Callback {
        fun onListLoaded(foods: List<Food>)
        fun onError()
    }
}
