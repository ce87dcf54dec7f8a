/*
 * Reconciles a table of per-volume MediaStore versions with the external volumes currently
 * reported by the system. It reads the stored rows for the current volume names and gets each
 * volume's current version: from MediaStore on Android Q and later, or from a single legacy value
 * on older releases. From these it derives stored volumes whose version changed, volumes that were
 * stored but are no longer reported, and volumes that need a new row. It then applies all
 * deletions and inserts in one Room transaction.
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
import helper.MediaStoreHelper
import entity.VolumeVersion
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class SyncExternalVersionsWork(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val foregroundInfo by inject<ForegroundInfo>(named(":core:media-store:sync"))
    private val database by inject<MediaStoreDatabase>()

    override suspend fun doWork(): Result {
        val currentVolumes = MediaStoreHelper.getExternalVolumeNames(applicationContext)
        val versionDao = database.versionDao()

        // firstOrNull takes only the first emission; if the flow completes without emitting, the
        // result is an empty list.
        val storedVersions = versionDao.getVersions(currentVolumes).firstOrNull().orEmpty()
        val storedVersionMap = storedVersions.associateBy { it.volume }
        val currentVolumeVersionMap = currentVolumes.associateWith {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.getVersion(applicationContext, it)
            } else {
                MediaStoreHelper.getLegacyVersion()
            }
        }

        // Stored volumes whose MediaStore version no longer matches the current one
        val invalidVolumes = storedVersionMap.filter { (storedVolumeName, storedVersion) ->
            currentVolumeVersionMap[storedVolumeName] != storedVersion.version
        }.keys

        // These are names from every stored row minus the current names, so volumes that were
        // stored but are no longer reported. For example, stored A and B with current A gives B.
        val didExistVolumes = versionDao.observeVersions().firstOrNull().orEmpty().map { it.volumeName }.minus(currentVolumes)

        // Outdated volumes plus volumes that have never been stored
        val needSyncVolumes = invalidVolumes.plus(currentVolumes.minus(storedVersionMap.keys))

        Logger.logDebug(
            "needSyncVolumes $needSyncVolumes\n" +
                    "didExistVolumes $didExistVolumes\n" +
                    "invalidVolumes $invalidVolumes\n"
        )

        // Running both deletes and the insert in one transaction means a failure leaves the table
        // as it was, not with rows removed and never replaced.
        database.withTransaction {
            versionDao.deleteVolumes(didExistVolumes)
            versionDao.deleteVolumes(invalidVolumes)

            val storeMediaValues = needSyncVolumes.map {
                VolumeVersion(it, -1, currentVolumeVersionMap[it]!!)
            }

            versionDao.insert(storeMediaValues)
        }

        return Result.success()
    }

    /**
     * WorkManager asks for this when it runs the work in the foreground or as expedited.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return foregroundInfo
    }
}
