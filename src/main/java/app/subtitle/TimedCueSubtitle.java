package app.subtitle;

import c3.k_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import k2.a_2;
import l2.Q_2;

/**
 * A {@link k_2} whose cues and event times come from a {@link CueDecoder}.
 */
final class TimedCueSubtitle implements k_2 {

  private final CueDecoder decoder;
  private final Map<String, TextRegion> regions;
  private final Map<String, CueStyle> styles;
  private final Map<String, String> aliases;
  private final long[] eventTimes;

  /**
   * @param decoder The decoder containing subtitle events.
   * @param styles The styles passed to the decoder when cues are built; may be null.
   * @param regions The regions passed to the decoder when cues are built.
   * @param aliases The aliases passed to the decoder when cues are built.
   */
  public TimedCueSubtitle(CueDecoder decoder, Map<String, CueStyle> styles,
      Map<String, TextRegion> regions, Map<String, String> aliases) {
    this.decoder = decoder;
    this.regions = regions;
    this.aliases = aliases;
    // A null styles map becomes an empty map. A non-null one is wrapped read-only. Regions and
    // aliases are kept exactly as passed and are not wrapped.
    this.styles = styles != null ? Collections.unmodifiableMap(styles)
        : Collections.<String, CueStyle>emptyMap();
    eventTimes = decoder.j();
  }

  @Override
  public List<a_2> getCues(long timeUs) {
    return decoder.h(timeUs, styles, regions, aliases);
  }

  @Override
  public long getEventTime(int index) {
    // Only indexes from 0 to getEventTimeCount() - 1 are valid. Any other index throws from the
    // array access.
    return eventTimes[index];
  }

  @Override
  public int getEventTimeCount() {
    return eventTimes.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    final int index = Q_2.d(eventTimes, timeUs, false, false);
    // An index equal to the array length means no event lies later, so the result is -1.
    return index >= eventTimes.length ? -1 : index;
  }
}
