// Stand-in for the Realm database (io.realm), which cannot load under Robolectric: a small
// in-memory store with only the members that RealmPetRepository, PetDB and App call. It keeps the
// objects themselves, so changes made to a found object inside a transaction are kept; the store
// lives as long as the process, and Realm.init starts an empty one.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey

class Realm private constructor() {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(stored(clazz))

    fun executeTransaction(transaction: Transaction) {
        synchronized(store) { transaction.execute(this) }
    }

    /**
     * Builds the object with its no-argument constructor, sets its @PrimaryKey field and keeps it.
     */
    fun <E : RealmObject> createObject(clazz: Class<E>, primaryKeyValue: Any): E {
        val keyField = fields(clazz).first { it.isAnnotationPresent(PrimaryKey::class.java) }
        val realmObject = clazz.newInstance()
        keyField.set(realmObject, primaryKeyValue)
        synchronized(store) { store.getOrPut(clazz) { mutableListOf() }.add(realmObject) }
        return realmObject
    }

    /**
     * Detached copies: changing them leaves the stored objects as they are. A null object is
     * refused with IllegalArgumentException.
     */
    fun <E : RealmObject> copyFromRealm(realmObjects: Iterable<E>): List<E> =
        realmObjects.map { copyFromRealm(it) }

    fun <E : RealmObject> copyFromRealm(realmObject: E?): E {
        requireNotNull(realmObject) { "Null objects cannot be copied" }
        val copy = realmObject.javaClass.newInstance()
        fields(realmObject.javaClass).forEach { it.set(copy, it.get(realmObject)) }
        return copy
    }

    fun close() {}

    companion object {
        private val store = mutableMapOf<Class<*>, MutableList<RealmObject>>()

        @JvmStatic
        fun init(context: Context) {
            synchronized(store) { store.clear() }
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = Realm()

        @Suppress("UNCHECKED_CAST")
        internal fun <E : RealmObject> stored(clazz: Class<E>): List<E> =
            synchronized(store) { (store[clazz] ?: emptyList<E>()).toList() as List<E> }

        internal fun remove(realmObject: RealmObject) {
            synchronized(store) { store[realmObject.javaClass]?.remove(realmObject) }
        }

        internal fun fields(clazz: Class<*>) = generateSequence(clazz) { it.superclass }
            .takeWhile { it != RealmObject::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .onEach { it.isAccessible = true }
            .toList()
    }
}
