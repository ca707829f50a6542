// Stand-in for the Fabric crash-reporting service: it takes the kits and sends nothing.
package io.fabric.sdk.android

import android.content.Context

class Fabric private constructor(val kits: List<Any>) {
    companion object {
        @JvmStatic
        fun with(context: Context, vararg kits: Any): Fabric = Fabric(kits.toList())
    }
}
