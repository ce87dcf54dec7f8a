/*
 * Image formats, each holding its file extension with the leading dot.
 */
package app.file

enum class ImageFormat constructor(val extension: String) {
    PNG(".png"),
    JPEG(".jpeg")
}
