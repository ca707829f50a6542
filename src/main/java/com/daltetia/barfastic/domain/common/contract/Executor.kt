/*
 * Contract for something that accepts a use case to run.
 */
package com.daltetia.barfastic.domain.common.contract

import com.daltetia.barfastic.domain.common.usecase.UseCase

interface Executor {
    fun run(interactor: UseCase)
}
