/*
 * Declares a runtime-retained scope annotation for dependency-injection bindings.
 */
package com.daltetia.barfastic.presentation.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
