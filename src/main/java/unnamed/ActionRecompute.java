/*
 * Stores the arguments of one SettingsHeader or ActionCard call so the composer can rerun that
 * call later with the same flag, callback and changed bits.
 */
package unnamed;

/** Restart block of SettingsHeader (kind 1) and ActionCard (kind 2). */
public final class ActionRecompute implements ActiveStateListener {
    public final boolean flag;
    public final Callback callback;
    public final int changed;
    public final int kind;

    public ActionRecompute(boolean flag, Callback callback, int changed, int kind) {
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Sets the lowest bit of the stored changed mask, then passes the
        // RuntimeHelpers.shuffleBitPairs result as the flags argument of the rerun call.
        int flags = RuntimeHelpers.shuffleBitPairs(this.changed | 1);
        if (this.kind == 1) {
            CarScreens.SettingsHeader(this.flag, this.callback, (UiComposer) composer, flags);
        } else {
            CarScreens.ActionCard(this.flag, this.callback, (UiComposer) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
