// Stand-in for the Crashlytics kit of the crash-reporting service (see Fabric.kt): it reports nothing.
package com.crashlytics.android

class Crashlytics
