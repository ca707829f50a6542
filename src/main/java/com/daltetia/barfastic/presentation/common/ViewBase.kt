/*
 * Empty marker interface that gives views one shared type.
 */
package com.daltetia.barfastic.presentation.common

interface ViewBase
