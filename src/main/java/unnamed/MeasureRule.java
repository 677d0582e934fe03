package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** MeasurePolicy: the Android view group that lays out a node's children. */
public interface MeasureRule {
    ViewGroup newGroup(Context context);
}
