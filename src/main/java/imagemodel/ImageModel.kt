/*
 * Base type for image models, each identified by an integer name.
 */
package imagemodel

abstract class ImageModel(open val name: Int)
