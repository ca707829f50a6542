/*
 * Removes a pet by id through the repository, off the caller's thread via the executor. The caller
 * then gets one callback posted to the main thread. execute stores the id and callback for run to
 * read.
 */
package com.daltetia.barfastic.domain.pet.usecase

import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.domain.common.usecase.UseCase
import com.daltetia.barfastic.domain.pet.contract.PetRepository

class DeletePetUseCase(val petRepository: PetRepository,
                       val executor: Executor,
                       val mainThread: MainThread) : UseCase {

    /**
     * Starts empty and is replaced by execute; run uses whatever value is current.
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
            // A throw here skips notifyPetDeleted and ends in onError instead.
            petRepository.remove(petId)
            notifyPetDeleted()
        } catch (exception: Exception) {
            notifyError()
        }
    }

    /**
     * onPetDeleted carries no data, only the fact that remove returned.
     */
    private fun notifyPetDeleted() {
        mainThread.post(object : Runnable {
            override fun run() {
                callback.onPetDeleted()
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
        fun onPetDeleted()
        fun onError()
    }
}
