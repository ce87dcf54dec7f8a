package model

/**
 * An effect laid over the video on one track, from start for length seconds.
 */
class TimedItem(
    var track: Long = 0,
    var start: Float = 0f,
    var length: Float = 0f,
)
