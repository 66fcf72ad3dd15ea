package plugin;

/**
 * The page's player as the plugin manager reaches it: a plugin asks for a replay of the current
 * video through the manager, and the page re-sends its video detail.
 */
public interface Player2 {

    void replay();
}
