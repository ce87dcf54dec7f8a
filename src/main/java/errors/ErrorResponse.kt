package errors

/** The body a failed style-server call answers with; it is parsed but no field of it is read. */
class ErrorResponse
