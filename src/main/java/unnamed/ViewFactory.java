/*
 * Function object for StorageAdapter's View constructor: the shared CONSTRUCTOR instance carries
 * its name and signature. invoke casts its argument to View and returns a new StorageAdapter on
 * each call.
 */
package unnamed;

import android.view.View;

public final class ViewFactory extends ContinuationBase implements ActiveWatcher {
    public static final ViewFactory CONSTRUCTOR = new ViewFactory(1, StorageAdapter.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View)o;
        return new StorageAdapter(view);
    }
}
