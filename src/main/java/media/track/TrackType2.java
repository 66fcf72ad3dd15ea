package media.track;

/**
 * The track kind that TrackInfo2 carries (1 video, 2 audio, 3 timed text, 4 subtitle, else
 * unknown, as TrackInfo2.describe reads it).
 */
public interface TrackType2 {
}
