/*
 * Wraps the suspending Topics API call in a Guava ListenableFuture so Java callers can use it
 * without coroutines. getInstance returns null when TopicsManager.obtain gives no manager, so
 * callers must check for null first.
 */
package topics.api

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsManagerFutures {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): TopicsManagerFutures? {
            return TopicsManager.obtain(context)?.let { CommonApiJavaImpl(it) }
        }
    }

    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class CommonApiJavaImpl(private val mTopicsManager: TopicsManager) : TopicsManagerFutures() {
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each request starts a coroutine on the default dispatcher in a new scope that is not
            // tied to any lifecycle. The future completes with the response, or fails with the
            // exception the call throws.
            return CoroutineScope(Dispatchers.Default).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
