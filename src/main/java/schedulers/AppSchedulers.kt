package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Where the app's network calls run. */
object AppSchedulers {
    fun scheduler(): Scheduler = Schedulers.io()
}
