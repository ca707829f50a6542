/*
 * Single-method contract for a unit of work that executors run.
 */
package com.daltetia.barfastic.domain.common.usecase

interface UseCase {
    fun run()
}
