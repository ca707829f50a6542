/*
 * Defines how the domain layer loads resources: all of them, or one by id.
 */
package com.daltetia.barfastic.domain.resource.contract

import com.daltetia.barfastic.domain.resource.entity.Resource

interface ResourceRepository {
    @Throws(Exception::class)
    fun getAll(): List<Resource>

    @Throws(Exception::class)
    fun getById(id: Long): Resource
}
