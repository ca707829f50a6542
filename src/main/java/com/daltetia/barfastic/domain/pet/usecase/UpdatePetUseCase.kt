/*
 * Rewrites a stored pet with new values from an UpdatePetRequest and reports the outcome through a
 * Callback. execute stores the request and callback in fields and hands the use case to the
 * executor, whose call of run reads those fields back. run loads the pet by id and builds a new
 * Dog, Cat or Ferret from the request, chosen by the stored pet's species. It then saves the
 * result with modify and posts onPetUpdated or onError through mainThread.
 */
package com.daltetia.barfastic.domain.pet.usecase

import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.domain.common.usecase.UseCase
import com.daltetia.barfastic.domain.pet.contract.PetRepository
import com.daltetia.barfastic.domain.pet.entity.Cat
import com.daltetia.barfastic.domain.pet.entity.Dog
import com.daltetia.barfastic.domain.pet.entity.Ferret
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.domain.pet.usecase.message.UpdatePetRequest

class UpdatePetUseCase(
    val petRepository: PetRepository,
    val executor: Executor,
    val mainThread: MainThread
) : UseCase {

    /**
     * onPetUpdated follows a successful save; onError follows any exception while loading,
     * building or saving.
     */
    interface Callback {
        fun onPetUpdated(pet: Pet)
        fun onError()
    }

    /**
     * Set by execute and read later by run and by the posted runnables, so execute must be called
     * before the executor invokes run.
     */
    lateinit var request: UpdatePetRequest
    lateinit var callback: Callback

    fun execute(request: UpdatePetRequest, callback: Callback) {
        this.request = request
        this.callback = callback
        executor.run(this)
    }

    override fun run() {
        try {
            // The species comes from the stored pet, not the request, so an update cannot change a
            // pet's species; the id is likewise kept from the stored pet.
            var pet = petRepository.getById(request.petId)
            when (pet.species) {
                Species.DOG -> {
                    // Species-only flags are read only by the matching branch; for example
                    // dogIsAthlete is ignored for a cat, and catIsStray is ignored for a dog.
                    pet = Dog(
                        id = pet.id,
                        name = request.name,
                        age = request.age,
                        weight = request.weight,
                        physicalActivity = request.physicalActivity,
                        isSterilized = request.isSterilized,
                        hasPathologies = request.hasPathologies,
                        isAthlete = request.dogIsAthlete,
                        isGreyhound = request.dogIsGreyhound
                    )
                }

                Species.CAT -> {
                    pet = Cat(
                        id = pet.id,
                        name = request.name,
                        age = request.age,
                        weight = request.weight,
                        physicalActivity = request.physicalActivity,
                        isSterilized = request.isSterilized,
                        hasPathologies = request.hasPathologies,
                        isStray = request.catIsStray
                    )
                }

                Species.FERRET -> {
                    pet = Ferret(
                        id = pet.id,
                        name = request.name,
                        age = request.age,
                        weight = request.weight,
                        physicalActivity = request.physicalActivity,
                        isSterilized = request.isSterilized,
                        hasPathologies = request.hasPathologies
                    )
                }
            }

            petRepository.modify(pet)

            notifyPetUpdated(pet)
        } catch (e: Exception) {
            // The caught exception is dropped, so the callback learns only that the update failed,
            // not why.
            notifyError()
        }
    }

    private fun notifyPetUpdated(pet: Pet) {
        // The callback runs when mainThread runs the posted Runnable, not inline inside run; the
        // saved entity is captured so the posted code receives it.
        mainThread.post(object : Runnable {
            override fun run() {
                callback.onPetUpdated(pet)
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
}
