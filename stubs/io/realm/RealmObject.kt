// Stand-in for Realm's base class (see Realm.kt).
package io.realm

abstract class RealmObject {
    fun deleteFromRealm() = Realm.remove(this)
}
