package ads

object AdUnitIdValidator {
  /**
   * The checks are separate and neither implies the other. An empty id fails both.
   */
  private const val ADUNIT_ID_EXPECTED_LENGTH = 16
  private const val ADUNIT_ID_PREFIX = "ca-app-pub"

  /** Check if an ad unit id starts with ad prefix `ca-app-pub`. */
  fun startsWithAdPrefix(id: String): Boolean = id.startsWith(ADUNIT_ID_PREFIX)

  /** Check if an ad unit id has a valid length of 16 characters. */
  fun hasValidLength(id: String): Boolean = id.length == ADUNIT_ID_EXPECTED_LENGTH
}
