/*
 * Provides a ResettableRepository whose reset call has no effect.
 */
package app.repository

import android.content.Context

import javax.inject.Inject

class StubFileRepository @Inject constructor(
    private val context: Context,
) : ResettableRepository {
    override fun reset() = Unit
}
