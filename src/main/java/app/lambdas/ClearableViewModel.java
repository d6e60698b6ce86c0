package app.lambdas;

import androidx.lifecycle.h0_2;

/**
 * d is final, so subclasses cannot replace the call to the cleaner.
 */
public abstract class ClearableViewModel extends h0_2 {

    public final Cc.c_2 cleaner = new Cc.c_2(1);

    // Releases what the cleaner holds once the view model is cleared
    @Override
    public final void d() {
        cleaner.b();
    }
}
