package report;

/**
 * Marks a page that takes part in video catching; the find-film page implements it and is asked
 * for nothing more.
 */
public interface CatchVideoCallback {
}
