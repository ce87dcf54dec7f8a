/*
 * Worker that brings the media database up to date with MediaStore changes on external volumes.
 * doWork pairs each stored volume version with the volume's current MediaStore generation as a
 * range and keeps the volumes whose generation moved ahead. updateMedias queries media and files
 * rows for those volumes and inserts them in batches of 15, each batch in its own transaction.
 * Only after every insert finishes does updateVersions store the new generations, so an exception
 * before that leaves the old versions and the next run queries the same changes again.
 */
package com.elrino.core.mediastore.work.sync

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.media3.Logger
import com.elrino.core.mediastore.database.room.MediaStoreDatabase
import flowutil.chunked
import helper.MediaStoreHelper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import syncer.ExternalSyncer

internal class SyncExternalGenerationsWork(
    appContext: Context,
    workerParams: WorkerParameters,
): CoroutineWorker(appContext, workerParams), KoinComponent {
    private val foregroundInfo: ForegroundInfo by inject(named(":core:media-store:sync"))
    private val database: MediaStoreDatabase by inject()
    private val syncer: ExternalSyncer by inject()

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun updateMedias(
        volumesWithGeneration: Map<String, LongRange>,
    ) {
        // Find added files information
        val allMediaUris = MediaStoreHelper.externalUris(applicationContext)
        val allFilesUris = MediaStoreHelper.filesUris(applicationContext)

        // flatMapMerge handles volumes concurrently, and flattenMerge collects each volume's media
        // and files flows concurrently, so batches can mix entries from different volumes and
        // sources.
        volumesWithGeneration.entries.asFlow()
            .flatMapMerge { (volumeName, versionInfo) ->
                val selection = MediaStoreHelper.tag()
                // Only the stored version, the start of the range, goes into the query arguments.
                val selectionArgs = MediaStoreHelper.selectionArgs(versionInfo.first)
                // The !! throws if no URI exists for a stored volume name, which fails the whole
                // work.
                val mediaUri = allMediaUris[volumeName]!!
                val filesUri = allFilesUris[volumeName]!!
                flowOf(
                    syncer.synthesizeMedia(
                        uri = mediaUri,
                        volumeName = volumeName,
                        selection = selection,
                        selectionArgs = selectionArgs,
                    ),
                    syncer.synthesizeFiles(
                        uri = filesUri,
                        volumeName = volumeName,
                        selection = selection,
                        selectionArgs = selectionArgs,
                    )
                )
            }
            .flattenMerge()
            .chunked(15)
            .collectIndexed { index, synthesizedEntries ->
                Logger.logDebug("synthesizedEntries ($index):\n${synthesizedEntries.joinToString("\n")}")

                database.withTransaction {
                    database.mediaDao().insertAll(synthesizedEntries)
                }
            }
    }

    private suspend fun updateVersions(volumesWithGeneration: Map<String, LongRange>) {
        // Update new version(s)
        database.withTransaction {
            for ((volumeName, versionInfo) in volumesWithGeneration) {
                database.versionDao()
                    .updateVersion(volumeName, versionInfo.last)
            }
        }
    }

    private suspend fun awaitCompletion() {

    }

    override suspend fun doWork(): Result {
        Logger.logDebug("doWork")

        // Find current version(s)
        val volumeVersions = database.versionDao().observeVersions().first().orEmpty()
        // Range from the stored version to the current MediaStore generation
        val volumesWithGeneration = volumeVersions
            .associate { versionInfo ->
                val generation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MediaStore.getGeneration(applicationContext, versionInfo.volumeName)
                } else {
                    // Before Android R, a generation of 0 gives a range like 5..0, which the
                    // filter below drops.
                    0L
                }
                // Example: stored version 120 and generation 150 give "volume" to 120..150.
                versionInfo.volumeName to (versionInfo.version..generation)
            }

        val needSyncVolumes = volumesWithGeneration
            .filter { (_, versionInfo) -> versionInfo.first < versionInfo.last }
        Logger.logDebug("needSyncVolumes: $needSyncVolumes")

        updateMedias(needSyncVolumes)
        updateVersions(needSyncVolumes)
        awaitCompletion()

        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return foregroundInfo
    }
}
