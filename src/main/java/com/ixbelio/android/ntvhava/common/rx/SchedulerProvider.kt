/*
 * Supplies RxJava schedulers for UI, computation and I/O work.
 */
package com.ixbelio.android.ntvhava.common.rx

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler

    fun computation(): Scheduler

    fun io(): Scheduler
}
