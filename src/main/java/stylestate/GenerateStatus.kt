package stylestate

/** Where the avatar generate request stands. */
enum class GenerateStatus {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
