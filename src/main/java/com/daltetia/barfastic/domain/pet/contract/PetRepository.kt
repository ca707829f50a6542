/*
 * Storage contract for pets keyed by string id: add, fetch one or all, modify and remove. Any of
 * these may throw an Exception.
 */
package com.daltetia.barfastic.domain.pet.contract

import com.daltetia.barfastic.domain.pet.entity.Pet

interface PetRepository {
    @Throws(Exception::class)
    fun add(pet: Pet)
    @Throws(Exception::class)
    fun getById(id: String): Pet
    @Throws(Exception::class)
    fun getAll(): List<Pet>
    @Throws(Exception::class)
    fun modify(pet: Pet)
    @Throws(Exception::class)
    fun remove(id: String)
}
