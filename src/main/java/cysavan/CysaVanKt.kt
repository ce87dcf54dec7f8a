/*
 * Extension functions that set up a DependencyApp for Android. One registers the supplied Context
 * as a root-scope singleton through a newly built module. The other replaces the container logger.
 * Both return the same DependencyApp, so calls can be chained. Context registration takes a
 * different path depending on whether the object is an Application.
 */
package cysavan

import android.app.Application
import android.content.Context
import definition.BeanDefinition
import definition.BindingReference
import definition.InstanceKind
import di.DependencyApp
import dsl.DefinitionBinding
import dsl.ModuleFactory
import instance.InstanceFactory
import log.LogLevel
import logging.AndroidLogger
import registry.InstanceRegistry

/**
 * Declares the given Android [Context] as a singleton definition.
 * An [Application] is declared as [Application] and also bound as [Context].
 *
 * @param androidContext Android context to provide
 */
fun DependencyApp.withAndroidContext(androidContext: Context): DependencyApp {

    // The INFO message is written only when the current logger reports that level as enabled
    // through isAt.
    if (container.logger.isAt(LogLevel.INFO)) container.logger.info("[init] declare Android Context")

    // bind Application & Context to Android Context instance
    if (androidContext is Application) {
        // An Application is registered with Application as its primary type. It is then also bound
        // to Context, so both lookups resolve to the same object.
        container.loadModules(listOf(ModuleFactory.module {
            val rootQualifier = InstanceRegistry.rootQualifier

            val beanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Application::class,
                qualifier = null,
                definition = { androidContext },
                kind = InstanceKind.Singleton,
                secondaryTypes = emptyList()
            )
            val defValue = InstanceFactory(beanDefinition = beanDefinition)
            addFactory(defValue)
            // The factory is registered for eager creation only when the module's createdAtStart
            // flag is set.
            if (createdAtStart) addEagerFactory(defValue)

            // This adds Context as an extra binding on the same factory, so a request for Context
            // returns the Application registered above.
            DefinitionBinding.bind(BindingReference(this, defValue), Context::class)
        }))
    } else {
        loadModulesForContext(androidContext)
    }

    return this
}

/**
 * A non-Application context is registered only under Context, using the same root scope, singleton
 * kind and eager rule.
 */
private fun DependencyApp.loadModulesForContext(androidContext: Context) {
    container.loadModules(listOf(ModuleFactory.module {
        val rootQualifier = InstanceRegistry.rootQualifier
        val beanDefinition = BeanDefinition(
            scopeQualifier = rootQualifier,
            primaryType = Context::class,
            qualifier = null,
            definition = { androidContext },
            kind = InstanceKind.Singleton,
            secondaryTypes = emptyList()
        )
        val defValue = InstanceFactory(beanDefinition = beanDefinition)
        addFactory(defValue)
        if (createdAtStart) addEagerFactory(defValue)

        // Unlike the Application branch, this reference gets no extra type binding.
        BindingReference(this, defValue)
    }))
}

/**
 * Sets an [AndroidLogger] with the given level.
 * @param level - Log level
 */
fun DependencyApp.withLogLevel(level: LogLevel): DependencyApp {
    // This only affects logging done after the call. If it runs after withAndroidContext, that
    // function's INFO message was governed by the earlier logger.
    container.logger = AndroidLogger(level)
    return this
}
