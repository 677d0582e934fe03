package unnamed;

import android.graphics.Typeface;

import java.io.File;

public final class TypefaceFactoryImpl implements TypefaceFactory {
    /** A font file that cannot be read gives the default typeface as a fallback result, not a success. */
    public TypefaceResult load(FontFamily family, FontWeight weight, int fontStyle, int fontSynthesis) {
        String name = family == null ? null : family.name;
        Typeface base;
        if (name == null) {
            base = Typeface.DEFAULT;
        } else if (name.indexOf('/') >= 0) {
            if (!new File(name).canRead()) return new TypefaceResult(Typeface.create(Typeface.DEFAULT, weight.weight, fontStyle == 1));
            base = Typeface.createFromFile(name);
        } else {
            base = Typeface.create(name, Typeface.NORMAL);
        }
        return new TypefaceSuccess(Typeface.create(base, weight.weight, fontStyle == 1));
    }
}
