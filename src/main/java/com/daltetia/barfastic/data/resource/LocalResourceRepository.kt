/*
 * Serves resources from an in-memory list that is filled once, at construction, with five fixed
 * entries, and both lookups read only that list.
 */
package com.daltetia.barfastic.data.resource

import android.app.Application
import com.daltetia.barfastic.domain.resource.contract.ResourceRepository
import com.daltetia.barfastic.domain.resource.entity.Resource
import com.daltetia.barfastic.domain.resource.exception.ResourceNotFoundException

class LocalResourceRepository(
    val context: Application
) : ResourceRepository {

    private var resources = mutableListOf<Resource>()

    init {
        resources.addAll(
            listOf(
                Resource(1, "Dummy 1", "Lorem ipsum", "http://...", "http://...", 1),
                Resource(2, "Dummy 2", "Lorem ipsum", "http://...", "http://...", 2),
                Resource(3, "Dummy 3", "Lorem ipsum", "http://...", "http://...", 1),
                Resource(4, "Dummy 4", "Lorem ipsum", "http://...", "http://...", 3),
                Resource(5, "Dummy 5", "Lorem ipsum", "http://...", "http://...", 1)
            )
        )
    }

    /**
     * Returns a new list, so callers cannot change the repository's list through the result.
     */
    override fun getAll(): List<Resource> =
        resources.toList()

    /**
     * Searches the list linearly and returns the first match. A missing id, such as 6, throws
     * ResourceNotFoundException instead of returning null.
     */
    override fun getById(id: Long): Resource =
        resources.firstOrNull { it.id == id } ?: throw ResourceNotFoundException(id)
}
