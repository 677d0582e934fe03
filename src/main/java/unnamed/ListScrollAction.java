/*
 * Answers list requests against a ListController, chosen by mode. Mode 0 maps an item key to its
 * index in the current layout info. Every other mode validates an item index and launches a
 * ScrollToIndexTask in the controller's coroutine scope. Layout info is read from layoutInfoState
 * on each call.
 */
package unnamed;

public final class ListScrollAction implements ActiveWatcher {
    public final ListController listState;
    public final int mode;

    public ListScrollAction(ListController listState, int mode) {
        this.mode = mode;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0:
                // Index of the item whose key equals the argument, or -1
                ListLayoutInfo layoutInfo = (ListLayoutInfo) this.listState.layoutInfoState.read();
                int count = layoutInfo.itemCount();

                int i = 0;

                while (true) {
                    if (i < count) {
                        // The stored key's equals decides a match, and the first match wins when
                        // keys repeat.
                        if (!layoutInfo.keyAt(i).equals(o)) {
                            i++;
                            continue;
                        } else {
                            return i;
                        }
                    } else {
                        break;
                    }
                }
                return -1;
            default:
                // The argument must be an Integer; a null throws NullPointerException on unboxing.
                int itemIndex = (Integer) o;
                ListLayoutInfo postLayoutInfo = (ListLayoutInfo) this.listState.layoutInfoState.read();

                // Valid indices run from 0 to itemCount - 1; with 3 items, index 3 or -1 reaches
                // Failures.raise.
                if (itemIndex < 0 || itemIndex >= postLayoutInfo.itemCount()) {
                    Failures.raise(SharedHelpers.startMessage(itemIndex, "Can't scroll to index ", ", it is out of bounds [0, ").append(postLayoutInfo.itemCount())
                            .append(')').toString());
                }

                CoroutineLaunchers.launch(this.listState.coroutineScope(), null, null, new ScrollToIndexTask(this.listState, itemIndex, null), 3);
                return Boolean.TRUE;
        }
    }
}
