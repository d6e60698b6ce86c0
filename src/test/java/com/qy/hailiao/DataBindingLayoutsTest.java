/*
 * Inflates each layout that DataBinderMapperImpl's id lookup lists, under Robolectric, through
 * DataBindingUtil with the app theme. For each layout it checks four things: a binding comes back,
 * the root view maps back to that binding, every non-static view and nested-binding field is set,
 * and nothing stays pending after executePendingBindings. A failing layout is recorded under its
 * resource name and the loop moves on. All failures are reported together after the layout count
 * is checked against 203.
 */
package com.qy.hailiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.EmojiAndroidProvider;
import com.vanniktech.emoji.EmojiCategory;
import com.vanniktech.emoji.EmojiManager;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout the app's DataBinderMapperImpl knows is inflated through DataBindingUtil, the way
 * the screens do it: the runtime must hand back the mapper's binding for it, tied to the root
 * view, with every view and included binding it declares bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingLayoutsTest {

  @Test
  public void everyMappedLayoutInflatesIntoItsBindingWithItsViewsBound() {
    // Only the keys are read: each is a layout resource id the mapper handles, and size() gives
    // how many there are.
    SparseIntArray lookup = DataBinderMapperImpl.layoutIdLookup;
    // What the app's Application sets up before any screen inflates (it is not on the build yet).
    Fresco.initialize(RuntimeEnvironment.getApplication());
    // EmojiManager gets its one-category, one-emoji set here, before any layout is inflated.
    EmojiManager.install(new OneEmojiProvider());
    // The plain application context would not carry AppTheme, so theme attributes used by layouts
    // would not resolve without this wrapper.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> failures = new ArrayList<>();
    int layouts = lookup.size();
    for (int i = 0; i < layouts; i++) {
      int layoutId = lookup.keyAt(i);
      // This runs outside the try block, so an id the resources cannot name throws and ends the
      // whole test instead of becoming one failure line.
      String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
      try {
        // With a null parent, the root gets no layout params generated from a parent, and nothing
        // is attached.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        assertNotNull("no binding", binding);
        View root = binding.getRoot();
        // The same object must come back from the root, which shows the runtime tagged the root
        // with this binding.
        assertSame(binding, DataBindingUtil.getBinding(root));
        // Walks from the concrete binding class up to, but not including, ViewDataBinding. Fields
        // of every generated level are checked, while the runtime's own fields such as the root
        // are skipped.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
          for (Field f : c.getDeclaredFields()) {
            boolean bound = View.class.isAssignableFrom(f.getType())
                || ViewDataBinding.class.isAssignableFrom(f.getType());
            // The assert message names the declaring class and the field, for example
            // "SomeBinding.title", so a null field is easy to find in the report.
            if (bound && !Modifier.isStatic(f.getModifiers())) {
              f.setAccessible(true);
              assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
            }
          }
        }
        // Runs the bindings queued at inflation; afterwards none may remain queued.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
      } catch (Throwable e) {
        // Reduces the error to its innermost cause, so the report shows the underlying error
        // instead of the inflation wrapper.
        while (e.getCause() != null) {
          e = e.getCause();
        }
        failures.add(name + ": " + e);
      }
    }
    // This is checked before the failures. A change in the number of mapped layouts stops the test
    // here, and the collected failures are then never shown.
    assertEquals(203, layouts);
    // The message joins one "layoutName: exception" line per failure, so every broken layout shows
    // in a single run.
    assertEquals(String.join("\n", failures), 0, failures.size());
  }

  /** The smallest emoji set EmojiManager accepts: one category holding one emoji. */
  private static final class OneEmojiProvider implements EmojiAndroidProvider, Emoji, EmojiCategory {
    /**
     * This one object is the provider, its only category and that category's only emoji, and
     * getBase returns the object itself.
     */
    @Override public EmojiCategory[] getCategories() { return new EmojiCategory[] {this}; }
    @Override public void release() {}
    /**
     * The icon id is 0 and the drawable is an empty ColorDrawable, so nothing visible is drawn for
     * the emoji.
     */
    @Override public int getIcon(EmojiCategory category) { return 0; }
    @Override public Drawable getDrawable(Emoji emoji, Context context) { return new ColorDrawable(); }
    @Override public List<Emoji> getEmojis() { return Collections.singletonList(this); }
    @Override public Map<String, String> getCategoryNames() { return Collections.singletonMap("en", "Smileys"); }
    @Override public Emoji getBase() { return this; }
    @Override public String getUnicode() { return "\uD83D\uDE00"; }
    @Override public List<String> getShortcodes() { return Collections.singletonList("grinning"); }
    @Override public List<Emoji> getVariants() { return Collections.emptyList(); }
  }
}
