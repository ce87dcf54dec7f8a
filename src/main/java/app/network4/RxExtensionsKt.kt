package app.network4

import io.reactivex.l_2

/**
 * Subscription work runs on gg.a_2.b(), and results are delivered on Lf.a_2.a().
 */
fun <T>l_2<T>.applySchedulers():l_2<T>{
    return this.subscribeOn(gg.a_2.b()).observeOn(Lf.a_2.a())
}
