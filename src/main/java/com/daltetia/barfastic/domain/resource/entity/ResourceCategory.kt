/*
 * Plain value holding a category's id, name and description; equality compares all three.
 */
package com.daltetia.barfastic.domain.resource.entity

data class ResourceCategory(val id: Long, val name: String, val description: String)
