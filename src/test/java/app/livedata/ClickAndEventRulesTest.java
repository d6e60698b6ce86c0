/*
 * Checks two app helpers under Robolectric: a click listener that drops repeat clicks inside its
 * interval, and a LiveData event that reaches active observers but is not replayed to one that
 * starts observing later.
 */
package app.livedata;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.util5.DebouncedClickListener;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickAndEventRulesTest {

  @Test
  public void debouncedClickIgnoresRepeatsWithinTheInterval() {
    // A one-element array, so the lambda can raise the count while the variable stays effectively
    // final.
    int[] clicks = {0};
    DebouncedClickListener listener =
        new DebouncedClickListener(1000, () -> { clicks[0]++; return Unit.INSTANCE; });
    View view = new View(RuntimeEnvironment.getApplication());
    // Moves the clock 5 s ahead before the first click, well past the 1000 ms interval from the
    // clock's start.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    listener.onClick(view);
    listener.onClick(view);
    assertEquals(1, clicks[0]);
    // 1001 ms is just over the interval after the counted click, so this click counts again.
    ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
    listener.onClick(view);
    assertEquals(2, clicks[0]);
  }

  @Test
  public void singleLiveEventDeliversEachValueOnce() {
    // A resumed owner keeps each observer active, so every setValue is delivered at once.
    LifecycleOwner owner = new LifecycleOwner() {
      final LifecycleRegistry registry = new LifecycleRegistry(this);
      { registry.setCurrentState(Lifecycle.State.RESUMED); }
      @Override public Lifecycle getLifecycle() { return registry; }
    };
    SingleLiveEvent<String> event = new SingleLiveEvent<>();
    List<String> seen = new ArrayList<>();
    event.observe(owner, seen::add);
    event.setValue("a");
    event.setValue("b");
    assertEquals(List.of("a", "b"), seen);
    List<String> late = new ArrayList<>();
    // Plain LiveData would hand a new observer its current value "b"; the event must give this
    // late observer nothing.
    event.observe(owner, late::add);
    assertEquals(List.of(), late);
  }
}
