package unnamed;

import android.app.Application;

/** AndroidViewModel: a view model that holds the Application. */
public abstract class AppViewModel {
    public final Application application;

    public AppViewModel(Application application) {
        this.application = application;
    }
}
