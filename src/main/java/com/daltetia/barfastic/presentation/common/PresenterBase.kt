/*
 * Empty marker interface that gives presenters one shared type.
 */
package com.daltetia.barfastic.presentation.common

interface PresenterBase
