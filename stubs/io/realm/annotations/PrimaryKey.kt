// Stand-in for Realm's annotation (see Realm.kt): marks the field that createObject sets.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
