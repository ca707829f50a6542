/*
 * Stores pets in the default Realm database as PetDB rows and maps them back to domain pets
 * through PetFactory. Each method opens its own Realm instance and closes it before returning. For
 * that reason, reads copy rows out with copyFromRealm so they stay usable after close, and writes
 * run inside executeTransaction.
 */
package com.daltetia.barfastic.data.pet

import android.app.Application
import com.daltetia.barfastic.data.pet.model.PetDB
import com.daltetia.barfastic.domain.pet.contract.PetRepository
import com.daltetia.barfastic.domain.pet.entity.Cat
import com.daltetia.barfastic.domain.pet.entity.Dog
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.domain.pet.exception.PetNotFoundException
import io.realm.Realm
import java.util.Date
import java.util.UUID

class RealmPetRepository(val context: Application) : PetRepository {
    override fun getAll(): List<Pet> {
        val list = mutableListOf<Pet>()
        val realm = Realm.getDefaultInstance()

        // copyFromRealm detaches the results, so the Pets built from them stay valid after the
        // realm is closed below.
        val petDBs = realm.copyFromRealm(realm.where(PetDB::class.java).findAll())
        petDBs.forEach { petDB ->
            list.add(PetFactory.get(petDB))
        }

        realm.close()

        return list
    }

    override fun getById(id: String): Pet {
        val realm = Realm.getDefaultInstance()

        // When no row has the id, the realm is closed before PetNotFoundException is thrown, so
        // the instance is not left open.
        val petDB = realm.where(PetDB::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) } ?: throw PetNotFoundException(id).also { realm.close() }
        realm.close()

        // FACTORÍA PARA DETERMIAR EL ANIMAL CONCRETO
        return PetFactory.get(petDB)
    }

    override fun add(pet: Pet) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransaction { r ->
            val petDB = r.createObject(PetDB::class.java, UUID.randomUUID().toString())

            petDB.createdAt = Date()

            petDB.name = pet.name
            petDB.species = pet.species.toString()
            petDB.age = pet.age.toString()
            petDB.weight = pet.weight
            petDB.physicalActivity = pet.physicalActivity.toString()
            petDB.isSterilized = pet.isSterilized
            petDB.hasPathologies = pet.hasPathologies

            // Enums are stored with toString(), and PetFactory reads them back with valueOf.
            // Ferrets leave the dog_ and cat_ columns unset, and the casts rely on species
            // matching the runtime subtype.
            if(pet.species == Species.DOG) {
                petDB.dog_isAthlete = (pet as Dog).isAthlete
                petDB.dog_isGreyhound = pet.isGreyhound
            }

            if(pet.species == Species.CAT) {
                petDB.cat_isStray = (pet as Cat).isStray
            }
        }

        realm.close()
    }

    override fun remove(id: String) {
        val realm = Realm.getDefaultInstance()

        val petDB = realm.where(PetDB::class.java).equalTo("id", id).findFirst() ?: throw PetNotFoundException(id).also { realm.close() }

        realm.executeTransaction {
            petDB.deleteFromRealm()
        }

        realm.close()
    }

    override fun modify(pet: Pet) {
        val realm = Realm.getDefaultInstance()

        // If no row matches pet.id, petDB is null and every safe-call assignment below is skipped.
        // The transaction then commits nothing and no exception is raised.
        val petDB = realm.where(PetDB::class.java).equalTo("id", pet.id).findFirst()

        realm.executeTransaction {
            petDB?.name = pet.name
            petDB?.species = pet.species.toString()
            petDB?.age = pet.age.toString()
            petDB?.weight = pet.weight
            petDB?.physicalActivity = pet.physicalActivity.toString()
            petDB?.isSterilized = pet.isSterilized
            petDB?.hasPathologies = pet.hasPathologies

            if(pet.species == Species.DOG) {
                petDB?.dog_isAthlete = (pet as Dog).isAthlete
                petDB?.dog_isGreyhound = pet.isGreyhound
            }

            if(pet.species == Species.CAT) {
                petDB?.cat_isStray = (pet as Cat).isStray
            }
        }

        realm.close()
    }
}
