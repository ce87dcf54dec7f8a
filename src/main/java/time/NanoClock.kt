package time

/**
 * Simple time source abstraction.
 */
public object NanoClock {

    /**
     * Returns the current value of the most precise available system timer, in nanoseconds.
     */
    public fun nanoTime(): Long {
        // Only the difference between two readings is meaningful. This is not wall-clock time.
        return System.nanoTime()
    }

}
