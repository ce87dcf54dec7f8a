/*
 * Clears the whole media database whenever the MediaStore version differs from the version last
 * saved in the version store. It then saves the new version so that later runs skip the reset
 * until the version changes again. It always reports success and uses the same qualified
 * ForegroundInfo as the external-volume sync worker.
 */
package com.elrino.core.mediastore.work.sync

import android.content.Context
import android.provider.MediaStore
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.media3.Logger
import com.elrino.core.mediastore.database.room.MediaStoreDatabase
import datastore.MediaStoreVersionStore
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class SyncMediaStoreVersionWork(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val foregroundInfo by inject<ForegroundInfo>(named(":core:media-store:sync"))
    private val database by inject<MediaStoreDatabase>()
    private val versionStore by inject<MediaStoreVersionStore>()

    override suspend fun doWork(): Result {
        val version = MediaStore.getVersion(applicationContext)

        // first() suspends until the store emits and throws if the flow completes without
        // emitting.
        val lastSyncedVersion = versionStore.lastSyncedVersion().first()
        Logger.logDebug(
            buildString {
                appendLine("lastSyncedVersion: $lastSyncedVersion")
                appendLine("currentVersion: $version")
                appendLine("isSame: ${version == lastSyncedVersion}")
            }
        )

        // Tables are cleared before the version is saved, so a failure between the two steps
        // leaves the old version stored and the next run clears again.
        if (version != lastSyncedVersion) {
            database.clearAllTables()
            versionStore.saveVersion(version)
        }

        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return foregroundInfo
    }
}
