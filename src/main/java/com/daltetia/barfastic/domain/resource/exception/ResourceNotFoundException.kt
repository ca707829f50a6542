/*
 * Exception whose message names the id of the resource that could not be found.
 */
package com.daltetia.barfastic.domain.resource.exception

class ResourceNotFoundException(id: Long) : Exception("Resource with id $id not found")
