/*
 * Captures a field's text, a second value and a value callback with the change flags, so that
 * invoke can draw the field again. kind chooses both the screen function and the type that second
 * is cast to.
 */
package unnamed;

import java.time.LocalDate;

/** Restart block of NumberField (kind 2) and DateField (kind 3). */
public final class StringRecompute implements ActiveStateListener {
    public final String text;
    public final Object second;
    public final ActiveWatcher callback;
    public final int changed;
    public final int kind;

    public StringRecompute(String text, Object second, ActiveWatcher callback, int changed, int kind) {
        this.text = text;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        int flags = RuntimeHelpers.shuffleBitPairs(this.changed | 1);
        // Only kind 3 takes the date branch. Any other kind draws a NumberField, and second must
        // then be a String or null, or the cast throws ClassCastException.
        if (this.kind == 3) {
            CarScreens.DateField(this.text, (LocalDate) this.second, this.callback, (UiComposer) composer, flags);
        } else {
            CarScreens.NumberField(this.text, (String) this.second, this.callback, (UiComposer) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
