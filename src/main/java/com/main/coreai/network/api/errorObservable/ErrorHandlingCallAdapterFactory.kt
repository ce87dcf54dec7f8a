/*
 * Wraps Retrofit's RxJava2 call adapter so that any failure of a returned Observable reaches
 * subscribers as a RetrofitException. The factory passes every return type to an RxJava2 factory
 * built on the app scheduler, then wraps the adapter it gets back. At adapt time, the wrapped
 * adapter's result is kept only if it is an Observable. Errors are then sorted first by HTTP
 * status code, then by whether they are an IOException, and otherwise counted as unexpected.
 */
package com.main.coreai.network.api.errorObservable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.IOException
import java.lang.reflect.Type
import schedulers.AppSchedulers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Built on first use, so the scheduler is only requested when Retrofit first asks for an
     * adapter.
     */
    private val lazyRxFactory = lazy {
        RxJava2CallAdapterFactory.createWithScheduler(AppSchedulers.scheduler())
    }

    private val rxFactory: RxJava2CallAdapterFactory
        get() = lazyRxFactory.value

    override fun get(
        returnType: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *> {
        @Suppress("UNCHECKED_CAST") val wrapped: CallAdapter<Any,*> =
            rxFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, *>
        return ErrorHandlingCallAdapter(retrofit, wrapped)
    }

    private class ErrorHandlingCallAdapter<R> (
        private val retrofit: Retrofit,
        private val wrappedCallAdapter: CallAdapter<R, *>
    ) : CallAdapter<R, Observable<R>> {

        /**
         * Reports the same body type as the wrapped adapter, so Retrofit converts responses
         * exactly as it would without the wrapper.
         */
        override fun responseType(): Type = wrappedCallAdapter.responseType()

        // Maps every error of the wrapped observable to a RetrofitException
        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): Observable<R> {
            // Any other result, such as a Single, is replaced by an empty Observable that
            // completes without emitting items.
            return when (val value = wrappedCallAdapter.adapt(call)) {
                is Observable<*> -> (value as Observable<R>).onErrorResumeNext(
                    Function<Throwable, ObservableSource<R>> { throwable ->
                        Observable.error<R>(toRetrofitException(throwable))
                    })

                else -> Observable.empty()
            }
        }

        /**
         * Picks an ErrorKind in a fixed order: HTTP status first, then I/O failure, else
         * UNEXPECTED. For example, a 429 yields OVERLOAD_SERVER with the original HttpException
         * kept as the cause.
         */
        private fun toRetrofitException(throwable: Throwable): RetrofitException {
            // We had non-200 http error
            if (throwable is HttpException) {
                val url = throwable.response()?.raw()?.request?.url?.toString()
                val response = throwable.response()
                return when (throwable.code()) {
                    // These three codes get their error body parsed into an ErrorResponse, but no
                    // cause is attached, so errorMessage reads "message: null".
                    422, 400, 302 -> {
                        RetrofitException.createHttp422Error(
                            url!!,
                            response!!,
                            retrofit
                        )
                    }
                    429 ->
                        RetrofitException.create(
                            url!!,
                            response!!,
                            retrofit,
                            throwable,
                            RetrofitException.ErrorKind.OVERLOAD_SERVER
                        )
                    503 ->
                        RetrofitException.create(
                            url!!,
                            response!!,
                            retrofit,
                            throwable,
                            RetrofitException.ErrorKind.STYLE_ERROR
                        )
                    else -> {
                        // Any other HTTP error code becomes the plain HTTP kind, and its body is
                        // not parsed.
                        RetrofitException.createHttpError(
                            url!!,
                            response!!,
                            retrofit
                        )
                    }
                }
            }
            if (throwable is IOException) {
                return RetrofitException.fromIOException(throwable)
            }
            return RetrofitException.fromThrowable(throwable)
        }
    }

    companion object FactoryCompanion {
        fun create(): CallAdapter.Factory {
            return ErrorHandlingCallAdapterFactory()
        }
    }
}
