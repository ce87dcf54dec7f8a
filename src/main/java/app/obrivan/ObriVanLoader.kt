/*
 * Loads the named native library once, when this class is first initialized.
 */
package app.obrivan

abstract class ObriVanLoader {
    private companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
