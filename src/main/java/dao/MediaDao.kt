/*
 * Reads and writes the volume_version table, one row per volume name with its generation; reads
 * come back as Flows and writes are suspend calls.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.VolumeGeneration
import entity.VolumeVersion
import kotlinx.coroutines.flow.Flow

/** The stored version and generation of each external volume. */
@Dao
interface MediaDao {
    /**
     * The columns are aliased to volumeName and version so Room can fill VolumeGeneration from
     * them by name.
     */
    @Query("SELECT volume AS volumeName, generation AS version FROM volume_version")
    fun observeVersions(): Flow<List<VolumeGeneration>>

    @Query("SELECT * FROM volume_version WHERE volume IN (:volumes)")
    fun getVersions(volumes: Collection<String>): Flow<List<VolumeVersion>>

    /**
     * Changes nothing when no row has that volume name.
     */
    @Query("UPDATE volume_version SET generation = :generation WHERE volume = :volumeName")
    suspend fun updateVersion(volumeName: String, generation: Long)

    @Query("DELETE FROM volume_version WHERE volume IN (:volumes)")
    suspend fun deleteVolumes(volumes: Collection<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(versions: List<VolumeVersion>)
}
