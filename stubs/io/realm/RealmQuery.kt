// Stand-in for Realm's query (see Realm.kt): filters the objects kept by the in-memory store.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(private val candidates: List<E>) {

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> =
        RealmQuery(candidates.filter { candidate ->
            Realm.fields(candidate.javaClass).first { it.name == fieldName }.get(candidate) == value
        })

    fun findAll(): List<E> = candidates

    fun findFirst(): E? = candidates.firstOrNull()
}
