/*
 * Implements the domain MainThread contract by posting runnables to the Android main looper, so
 * background work can hand results to the UI.
 */
package com.daltetia.barfastic.presentation.common.executor

import android.os.Handler
import android.os.Looper

import com.daltetia.barfastic.domain.common.contract.MainThread

class UIThread : MainThread
{
    private val handler = Handler(Looper.getMainLooper())

    public override fun post(runnable: Runnable)
    {
        handler.post(runnable)
    }
}
