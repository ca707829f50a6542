/*
 * Loads all resources away from the caller's thread and reports the result on the main thread.
 * execute stores the callback and passes this use case to the executor, which calls run; run then
 * posts either the list or a connection error.
 */
package com.daltetia.barfastic.domain.resource.usecase

import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.domain.common.usecase.UseCase
import com.daltetia.barfastic.domain.resource.contract.ResourceRepository
import com.daltetia.barfastic.domain.resource.entity.Resource

class GetResourcesUseCase(val resourceRepository: ResourceRepository,
                          val executor: Executor,
                          val mainThread: MainThread,
                          var callback: Callback) : UseCase {

    fun execute(callback: Callback) {
        // Replaces the constructor's callback, so posted results go to the latest caller.
        this.callback = callback
        executor.run(this)
    }

    override fun run() {
        var resources: List<Resource> = emptyList()
        try {
            resources = resourceRepository.getAll()
        } catch (e: Exception) {
            notifyError()
            return
        }

        notifyResourcesLoaded(resources)
    }

    private fun notifyError() {
        mainThread.post(Runnable { callback.onConnectionError() })
    }

    private fun notifyResourcesLoaded(resources: List<Resource>) {
        mainThread.post(Runnable { callback.onListLoaded(resources) })
    }

    interface Callback {
        fun onConnectionError()
        fun onListLoaded(resources: List<Resource>)
    }
}
