/*
 * Four outcomes of a load: in progress, succeeded, timed out, failed.
 */
package onboarding

internal enum class LoadState {
    LOADING,
    SUCCESS,
    TIMEOUT,
    FAILED,
}
