/*
 * Wraps one dependency container, built only through create(); init() creates its eager instances.
 */
package di

class DependencyApp private constructor() {

    private var enabled: Boolean = true

    val container = DependencyContainer()

    companion object {
        fun create() = DependencyApp()
    }

    fun init() {
        container.createEagerInstances()
    }
}
