/*
 * Lists the four states a load can report.
 */
package ui.loadstate

enum class LoadState {
    Complete,
    Loading,
    Fail,
    End,
}
