/*
 * Life stages with fixed integer ids; the puppy ids rise as the months fall.
 */
package com.daltetia.barfastic.domain.pet.entity

enum class Age(val ageId: Int) {
    ADULT(1),
    SENIOR(2),
    PUPPY_12_MONTHS(3),
    PUPPY_10_MONTHS(4),
    PUPPY_8_MONTHS(5),
    PUPPY_6_MONTHS(6),
    PUPPY_4_MONTHS(7),
    PUPPY_2_MONTHS(8)
}
