/*
 * Contract for posting a Runnable to the main thread.
 */
package com.daltetia.barfastic.domain.common.contract

interface MainThread {
    fun post(runnable: Runnable)
}
