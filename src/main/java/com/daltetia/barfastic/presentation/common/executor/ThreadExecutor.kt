/*
 * Runs domain use cases off the main thread by implementing the domain Executor contract with a
 * java.util.concurrent pool. Each run call wraps the use case's run in a Runnable and queues it.
 */
package com.daltetia.barfastic.presentation.common.executor

import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.usecase.UseCase

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadExecutor : Executor
{
    companion object
    {
        private const val CORE_POOL_SIZE = 3
        private const val MAX_POOL_SIZE = 5
        private const val KEEP_ALIVE_TIME = 120
        private val TIME_UNIT = TimeUnit.SECONDS
        // Held in the companion, so every ThreadExecutor instance shares this unbounded queue;
        // while it never fills, the pool stays at three threads and extra tasks wait here.
        private val WORK_QUEUE = LinkedBlockingQueue<Runnable>()
    }

    private val threadPoolExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_TIME.toLong(),
            TIME_UNIT,
            WORK_QUEUE
        )

    public override fun run(interactor: UseCase)
    {
        threadPoolExecutor.execute(Runnable { interactor.run() })
    }
}
