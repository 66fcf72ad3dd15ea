package app.tracking;

/** An AppLogClient's data layer. */
public interface DataLayer {
}
