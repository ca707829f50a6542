/*
 * Looks up one pet by id through the repository, with the executor running the lookup. The result
 * or a failure is posted to the main thread. execute must set petId and callback before run reads
 * them.
 */
package com.daltetia.barfastic.domain.pet.usecase

import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.domain.common.usecase.UseCase
import com.daltetia.barfastic.domain.pet.contract.PetRepository
import com.daltetia.barfastic.domain.pet.entity.Pet

class GetPetDetailsUseCase(val petRepository: PetRepository,
                           val executor: Executor,
                           val mainThread: MainThread) : UseCase {

    /**
     * Empty until execute assigns it; run passes this value to getById.
     */
    var petId = ""
    lateinit var callback: Callback

    fun execute(petId: String, callback: Callback) {
        this.petId = petId
        this.callback = callback

        executor.run(this)
    }

    override fun run() {
        try {
            // Any exception from getById, such as a missing pet, skips the success notice.
            val pet = petRepository.getById(petId)
            notifyDetailsLoaded(pet)
        } catch (exception: Exception) {
            // The caller cannot tell a missing pet from another failure; both become onError.
            notifyError()
        }
    }

    private fun notifyDetailsLoaded(pet: Pet) {
        mainThread.post(object : Runnable {
            override fun run() {
                callback.onDetailsLoaded(pet)
            }
        })
    }

    private fun notifyError() {
        mainThread.post(object : Runnable {
            override fun run() {
                callback.onError()
            }
        })
    }

    interface Callback {
        fun onDetailsLoaded(pet: Pet)
        fun onError()
    }
}
