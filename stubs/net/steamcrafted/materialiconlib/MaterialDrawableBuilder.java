// Small stand-in for the MaterialIconLib library (net.steamcrafted.materialiconlib), which no registry
// serves. Written from this app's callers: only the members they use.
package net.steamcrafted.materialiconlib;

/** Holds the icon names a MaterialIconView can show. */
public final class MaterialDrawableBuilder {

    private MaterialDrawableBuilder() {
    }

    /** The icons the app uses, each drawn as a text glyph (REPEAT_OFF is the repeat glyph struck out). */
    public enum IconValue {
        /**
         * Only four icons, drawn as text glyphs; the library ships a full icon font.
         */
        REPEAT("\u21BB"),
        REPEAT_OFF("\u21BB"),
        REPEAT_ONCE("\u21BB1"),
        SHUFFLE("\u21C4");

        final String glyph;

        IconValue(String glyph) {
            this.glyph = glyph;
        }
    }
}
