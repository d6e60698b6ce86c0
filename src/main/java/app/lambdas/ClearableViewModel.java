package app.lambdas;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * onCleared is final, so subclasses cannot replace the call to the cleaner.
 */
public abstract class ClearableViewModel extends ViewModel {

    public final CompletableJob cleaner = SupervisorKt.SupervisorJob(null);

    // Releases what the cleaner holds once the view model is cleared
    @Override
    public final void onCleared() {
        cleaner.cancel(null);
    }
}
