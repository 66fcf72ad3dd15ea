// Stand-in for the catch page's intent-extra keys (package catchvideoextras: no file in the first
// commit, no registry artifact). TelveNexServiceImpl names the tab to open under KEY_ENTER_TYPE
// (the tab fragment's simple name) and FilmTelveNexActivity reads it; the key's value is this
// stand-in's own.
package catchvideoextras;

public final class TelveNexExtras {

    public static final String KEY_ENTER_TYPE = "enter_type";

    private TelveNexExtras() {
    }
}
