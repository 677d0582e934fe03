package unnamed;

import android.view.View;

/** Updater callback run on the current node's view (NodeUpdates.apply). */
public interface NodeAction {
    void run(View node);
}
