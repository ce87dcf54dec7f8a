/*
 * Holds instance, scope and property registries plus a resolver, each built with a reference to
 * this container. loadModules flattens the given modules through ModuleLoader and registers scopes
 * before instances. It creates eager instances right away only when eager is true.
 * createEagerInstances delegates to the scope registry and logs how long that took.
 */
package di

import time.NanoClock
import logging.ConsoleLogger
import logging.Logger
import module.Module
import module.ModuleLoader
import registry.InstanceRegistry
import registry.PropertyRegistry
import registry.ScopeRegistry
import resolution.Resolver

class DependencyContainer {

    val instanceRegistry = InstanceRegistry(this)
    private val scopeRegistry = ScopeRegistry(this)
    private val propertyRegistry = PropertyRegistry(this)

    private val resolver = Resolver(this)

    /**
     * Public and mutable, so callers can change where messages go.
     */
    var logger: Logger = ConsoleLogger()

    fun createEagerInstances() {
        logger.info("Create eager instances ...")

        val start = NanoClock.nanoTime()
        scopeRegistry.createEagerInstances()
        // Elapsed time converted from nanoseconds to milliseconds
        val result = (NanoClock.nanoTime() - start) / 1_000_000.0

        logger.info("Koin created eager instances in $result ms")
    }

    fun loadModules(
        modules: List<Module>,
        allowOverride: Boolean = true,
        eager: Boolean = false,
    ) {
        val flattenedModules = ModuleLoader.load(modules)
        scopeRegistry.loadScopes(flattenedModules, allowOverride)
        instanceRegistry.loadInstances(flattenedModules)

        if (eager) {
            createEagerInstances()
        }
    }
}
