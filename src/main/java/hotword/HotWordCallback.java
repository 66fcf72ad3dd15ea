package hotword;

/**
 * A page whose search box flips through hot words (HotWordAdapter); it reports each word shown
 * and opens the search page with the word that is showing.
 */
public interface HotWordCallback {
}
