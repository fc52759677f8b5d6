/*
 * Hands out the RxJava schedulers the app runs on: the Android main thread for UI work, and
 * RxJava's shared computation and I/O pools.
 */
package com.ixbelio.android.ntvhava.common.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun io(): Scheduler = Schedulers.io()
}
