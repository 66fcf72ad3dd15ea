package constants;

import app.download4.PlayerFlags;

/**
 * Bits of the free-entrance request's resourceType. A request without parameters asks for both
 * bits (NewFreeEntranceRepo); the page-top request asks for its own bit alone.
 */
public final class ResourceTypes {

    /** The page-top resource only. */
    public static final long PAGE_TOP = PlayerFlags.FLAG_BIT_2;

    private ResourceTypes() {
    }
}
