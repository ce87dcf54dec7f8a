/*
 * Worker that checks whether the app can read media. It maps each permission MediaStoreHelper
 * requires to a PermissionRequest and succeeds if at least one is granted; otherwise WorkManager
 * retries it later. When run as foreground work it reports the ForegroundInfo injected under the
 * sync qualifier.
 */
package com.elrino.core.mediastore.work.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import helper.MediaStoreHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import permission.PermissionRequest
import permission.isGranted

internal class CheckReadMediaPermissionsWork(
    appContext: Context,
    workerParams: WorkerParameters,
): CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Uses the same Koin qualifier as the sync worker, so both report the same foreground
     * notification.
     */
    private val foregroundInfo: ForegroundInfo by inject(named(":core:media-store:sync"))

    override suspend fun doWork(): Result {
        // Succeeds as soon as any of the required permissions is granted
        return MediaStoreHelper.requiredPermissions()
            .map { PermissionRequest(it) }
            .any { applicationContext.isGranted(it) }
            .let {
                // Retry keeps the work, and any work chained after it, pending instead of failed;
                // an empty permission list makes any() false, so it always retries.
                if (it) Result.success()
                else Result.retry()
            }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return foregroundInfo
    }
}
