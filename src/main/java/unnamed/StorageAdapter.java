package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** InputMethodManagerImpl: the system input method manager of a view, fetched on first use. */
public final class StorageAdapter {
    public final Object host;
    private InputMethodManager imm;

    public StorageAdapter(View view) { this.host = view; }

    public InputMethodManager getImm() {
        if (imm == null) imm = (InputMethodManager) new DispatchingTask(10, this).invoke();
        return imm;
    }
}
