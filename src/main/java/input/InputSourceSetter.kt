package input

/** What holds the current input source (touch or keyboard) and lets it be set. */
interface InputSourceSetter
