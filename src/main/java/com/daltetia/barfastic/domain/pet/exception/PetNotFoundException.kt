/*
 * Exception whose message embeds the id of the missing pet.
 */
package com.daltetia.barfastic.domain.pet.exception

class PetNotFoundException(id: String) : Exception(String.format("Pet with id $id not found"))
