/*
 * Declares two cache location choices, CACHE and EXTERNAL, with no behavior attached.
 */
package crop

enum class CacheLocation { CACHE, EXTERNAL }
