package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Emits the values in lists of [size] in their order; the last list holds what is left. */
fun <T> Flow<T>.chunked(size: Int): Flow<List<T>> {
    return flow {
        val chunk = ArrayList<T>(size)
        collect { value ->
            chunk.add(value)
            if (chunk.size == size) {
                emit(chunk.toList())
                chunk.clear()
            }
        }
        if (chunk.isNotEmpty()) emit(chunk.toList())
    }
}
