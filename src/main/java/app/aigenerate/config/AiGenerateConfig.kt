/*
 * Holds process-wide settings for the generation service and a clock shifted by a server offset.
 * initialize stores the given values, builds a supervised background scope whose handler ignores
 * errors, reuses or creates the shared TimeStampRepository, and registers a TimeStampObserver on
 * the process lifecycle. setServerTime stores the gap between a server timestamp and the device
 * clock, and serverTime adds it back.
 */
package app.aigenerate.config

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.util3.TimeStampObserver
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AiGenerateConfig {
    private var serverTimeOffset: Long = 0L

    val serverTime: Long
        get() = System.currentTimeMillis() + serverTimeOffset

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    var apiKey: String = ""
        private set
    var projectName = ""
        private set

    var applicationId = ""
        private set

    var enabled = false
        private set

    fun initialize(
        projectName: String,
        applicationId: String,
        apiKey: String,
        application: Application,
        enabled: Boolean
    ) {
        this.projectName = projectName
        this.applicationId = applicationId
        this.apiKey = apiKey
        this.application = application
        this.enabled = enabled
        val lifecycleOwner = ProcessLifecycleOwner.get()
        val lifecycle = lifecycleOwner.lifecycle
        val e = CoroutineExceptionHandler { _, _ -> }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + e)
        // computeIfAbsent returns the cached instance if one exists, so repeated calls share one
        // repository.
        val timeStampRepository =
            ServiceFactory.serviceInstances.computeIfAbsent(TimeStampRepository::class.java) {
                ServiceFactory.createService(TimeStampRepository::class.java)
            } as TimeStampRepository
        val timeStampObserver = TimeStampObserver(scope, timeStampRepository)
        lifecycle.addObserver(timeStampObserver)
    }

    fun setServerTime(serverTime: Long) {
        // Example: server 1000, device 900 gives offset 100, and serverTime then reads device time
        // plus 100.
        serverTimeOffset = serverTime - System.currentTimeMillis()
    }
}
