package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The fields of the composer chain; UiComposer is the one instantiated class. */
public abstract class Composer implements ComposerHandle {
    public final Context context;
    public ViewGroup host;
    // true while the current group has no slots from an earlier pass
    public boolean inserting;
    public long compoundKeyHash;
    // true while a pass runs
    public boolean enabled;

    protected Composer(Context context) {
        this.context = context;
    }
}
