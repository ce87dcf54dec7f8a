package com.elrino.aigenerate

import com.elrino.aigenerate.utils.ServiceProvider

object ServiceFactory {

    @PublishedApi
    @JvmStatic
    internal val serviceInstances = mutableMapOf<Class<*>, Any?>()

    /**
     * Creates a new instance of the specified class using reflection.
     * Uses the matching `provide<SimpleName>` method of ServiceProvider.
     */
    @JvmStatic
    fun <T : Any> createService(clazz: Class<T>): T {
        val methodName = "provide${clazz.simpleName}"
        // Matched by name alone, then invoked without arguments, so the provider method must take
        // no parameters.
        val method = ServiceProvider::class.java.methods.find { it.name == methodName }
            ?: throw IllegalArgumentException("No provider method found for ${clazz.simpleName}")

        // Reflection failures and exceptions thrown by the provider both surface as
        // IllegalStateException.
        return try {
            @Suppress("UNCHECKED_CAST")
            method(ServiceProvider) as T
        } catch (e: Exception) {
            throw IllegalStateException("Failed to create instance of ${clazz.simpleName}", e)
        }
    }

    /**
     * Gets a service instance of the specified type.
     * @param defaultToSingle Whether a newly created instance is cached for later calls
     */
    @JvmStatic
    inline fun <reified T : Any> getService(defaultToSingle: Boolean = true): T {
        val serviceClass = T::class.java

        return if (defaultToSingle) {
            // The first call creates and caches the instance; later calls return that same
            // instance.
            serviceInstances.computeIfAbsent(serviceClass) { createService(serviceClass) } as T
        } else {
            // Reuses an instance cached by an earlier singleton call, but never stores a newly
            // created one.
            serviceInstances[serviceClass] as? T ?: createService(serviceClass)
        }
    }
}
