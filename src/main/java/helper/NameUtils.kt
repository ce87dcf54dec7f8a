package helper

object NameUtils {
    /**
     * The name a downloaded file is kept under: the last path part without its extension, so
     * "music/song.mp3" gives "song".
     */
    fun toFileName(url: String): String = url.substringAfterLast("/").substringBeforeLast(".")
}
