/*
 * Fixed list of eight two-letter language codes in alphabetical order.
 */
package app.adv;

// Language codes the ad-folder database has names in (table b, column d).
public final class Languages {
    public static final String[] codes = {"en", "de", "es", "fr", "ja", "pt", "ru", "zh"};
}
