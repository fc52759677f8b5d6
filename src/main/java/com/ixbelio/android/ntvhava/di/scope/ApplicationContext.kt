/*
 * Runtime-retained qualifier; bindings tagged with it differ from untagged ones.
 */
package com.ixbelio.android.ntvhava.di.scope

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
