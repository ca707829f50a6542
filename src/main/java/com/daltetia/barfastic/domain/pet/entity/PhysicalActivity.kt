/*
 * Activity levels, each carrying a fixed numeric id.
 */
package com.daltetia.barfastic.domain.pet.entity

enum class PhysicalActivity(val physicalActivityId: Int) {
    LOW(1),
    MEDIUM(2),
    HIGH(3)
}
