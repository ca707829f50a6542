/*
 * Exception for a food id that matches nothing; the message includes the id.
 */
package com.daltetia.barfastic.domain.food.exception

class FoodNotFoundException(id: Long) :
    Exception(
        "Food with id $id not found"
    )
