/*
 * Maps each capture format to its MIME type; JPG and JPEG share one.
 */
package app.camera

enum class OutputFormat(val mimeType: String) {
    JPG("image/jpeg"),
    JPEG("image/jpeg"),
    PNG("image/png"),
}
