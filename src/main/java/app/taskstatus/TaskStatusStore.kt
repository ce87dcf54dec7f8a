/*
 * Contract for observing and setting the status of three fetch tasks, which AppTaskStatusStore
 * implements over DataStore.
 */
package app.taskstatus

import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.flow.Flow

interface TaskStatusStore {
    val statusFetchingAiFashion: Flow<TaskStatus>

    val statusFetchingAlleDor: Flow<TaskStatus>

    suspend fun setStatusFetchingAlleDor(status: TaskStatus)

    val statusFetchingT2m: Flow<TaskStatus>

    suspend fun setStatusFetchingAiFashion(status: TaskStatus)

    suspend fun setStatusFetchingT2m(status: TaskStatus)
}
