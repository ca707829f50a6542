/*
 * Loads every pet from the repository, with the executor running the load. It then posts either
 * the list or an error to the main thread. execute only stores the callback and hands off to the
 * executor.
 */
package com.daltetia.barfastic.domain.pet.usecase

import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.domain.common.usecase.UseCase
import com.daltetia.barfastic.domain.pet.contract.PetRepository
import com.daltetia.barfastic.domain.pet.entity.Pet

class GetPetListUseCase(val petRepository: PetRepository,
                        val executor: Executor,
                        val mainThread: MainThread) : UseCase {

    lateinit var callback: Callback

    fun execute(callback: Callback) {
        this.callback = callback
        executor.run(this)
    }

    override fun run() {
        // The empty list is never delivered: it is only replaced by getAll's result, and the catch
        // returns before notifying.
        var pets: List<Pet> = emptyList()

        try {
            // An empty list from getAll still counts as success and reaches onListLoaded.
            pets = petRepository.getAll()
        } catch (exception: Exception) {
            // A failure posts onError alone, so the caller gets one callback.
            notifyError()
            return
        }

        // The list is delivered only when getAll returned it
        notifyListLoaded(pets)
    }

    /**
     * Posting moves the callback onto the main thread, whatever thread the executor used for run.
     */
    private fun notifyListLoaded(pets: List<Pet>) {
        mainThread.post(object: Runnable {
            override fun run() {
                callback.onListLoaded(pets)
            }
        })
    }

    private fun notifyError() {
        mainThread.post(object: Runnable {
            override fun run() {
                callback.onError()
            }
        })
    }

    interface Callback {
        fun onListLoaded(pets: List<Pet>)
        fun onError()
    }
}
