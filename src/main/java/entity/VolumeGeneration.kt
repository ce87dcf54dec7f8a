package entity

/** A volume and the generation its media rows were read up to, as the generation sync reads them. */
data class VolumeGeneration(
    val volumeName: String,
    val version: Long,
)
