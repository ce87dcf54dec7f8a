package app.repository

/** What the splash clears when the app starts. */
interface ResettableRepository {
    fun reset()
}
