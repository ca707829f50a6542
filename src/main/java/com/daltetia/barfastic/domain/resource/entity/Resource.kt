/*
 * Holds one resource's data; category starts null, only this class can set it, and equality
 * ignores it.
 */
package com.daltetia.barfastic.domain.resource.entity

data class Resource(val id: Long, val name: String, val description: String,
                         val url: String, val imageUrl: String, val categoryId: Long) {

    var category: ResourceCategory? = null
        private set
}
