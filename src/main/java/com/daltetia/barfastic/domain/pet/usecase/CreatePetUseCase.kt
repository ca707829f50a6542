/*
 * Builds a species-specific pet from a request and stores it through the repository. The executor
 * runs it; results and failures are then posted to the main thread. execute must run first,
 * because run reads the pet and callback fields that execute sets.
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
import com.daltetia.barfastic.domain.pet.usecase.message.CreatePetRequest

class CreatePetUseCase(val petRepository: PetRepository,
                       val executor: Executor,
                       val mainThread: MainThread) : UseCase {

    /**
     * Holds state between execute and run; if the executor runs later, another execute call
     * overwrites it first.
     */
    lateinit var pet: Pet
    lateinit var callback: Callback

    fun execute(request: CreatePetRequest, callback: Callback) {
        // The when covers every Species value, so each request yields a pet; all three branches
        // start with an empty id.
        this.pet = when (request.species) {
            // Only the dog branch reads the athlete and greyhound flags.
            Species.DOG -> Dog(
                    id = "",
                    name = request.name,
                    age = request.age,
                    weight = request.weight,
                    physicalActivity = request.physicalActivity,
                    isSterilized = request.isSterilized,
                    hasPathologies = request.hasPathologies,
                    isAthlete = request.dogIsAthlete,
                    isGreyhound = request.dogIsGreyhound)
            // Only the cat branch reads the stray flag.
            Species.CAT -> Cat(
                    id = "",
                    name = request.name,
                    age = request.age,
                    weight = request.weight,
                    physicalActivity = request.physicalActivity,
                    isSterilized = request.isSterilized,
                    hasPathologies = request.hasPathologies,
                    isStray = request.catIsStray
            )
            // Ferrets take just the shared fields.
            Species.FERRET -> Ferret(
                    id = "",
                    name = request.name,
                    age = request.age,
                    weight = request.weight,
                    physicalActivity = request.physicalActivity,
                    isSterilized = request.isSterilized,
                    hasPathologies = request.hasPathologies
            )
        }
        // Assigned before executor.run, since run may read callback as soon as the executor starts
        // it.
        this.callback = callback

        // The executor is what calls run, possibly on another thread.
        executor.run(this)
    }

    override fun run() {
        try {
            // If add throws, notifyPetCreated is skipped, so exactly one callback is posted.
            petRepository.add(this.pet)
            notifyPetCreated(this.pet)
        } catch (exception: Exception) {
            notifyError()
        }
    }

    /**
     * Delivers the same object passed to add, not a copy read back from the repository.
     */
    private fun notifyPetCreated(pet: Pet) {
        mainThread.post(object : Runnable {
            override fun run() {
                callback.onPetCreated(pet)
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

    /**
     * Callers implement this; both methods are called through mainThread.post.
     */
    interface Callback {
        fun onPetCreated(pet: Pet)
        fun onError()
    }
}
