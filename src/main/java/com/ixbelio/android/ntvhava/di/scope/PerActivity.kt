/*
 * Runtime-retained scope: each component carrying it keeps one instance per scoped binding.
 */
package com.ixbelio.android.ntvhava.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
