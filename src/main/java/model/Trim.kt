package model

/**
 * How much of a segment's end is shared with the next one. In template data start is in
 * milliseconds and end in seconds; AudioTimeline keeps both in milliseconds.
 */
class Trim(
    var start: Long = 0,
    var end: Long = 0,
)
