package pluginevent;

/**
 * A plugin that reports ad statistics under its own name.
 */
public interface AdStatReporter {
    String getName();
}
