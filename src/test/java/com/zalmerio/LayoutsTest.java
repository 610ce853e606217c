/*
 * Finds every generated view binding class in the build output and inflates each one under
 * Robolectric. Failures are collected rather than thrown, so one run reports every broken layout.
 */
package com.zalmerio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import com.zalmerio.testing.AppTestRunner;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Every screen's layout inflates through its binding class, with the view types its code expects. */
@RunWith(AppTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A bare Activity with the app theme supplies the inflater, so themed attributes in the
        // layouts resolve without starting any real screen.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        // The path is relative, so the test must run from the module root. If the directory is
        // absent, list() returns null and the loop throws.
        String[] names = new File("target/classes/com/zalmerio/databinding").list();
        for (String name : names) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.zalmerio.databinding." + name.replace(".class", ""));
            try {
                try {
                    type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // Bindings for merge-rooted layouts offer only the two-argument inflate, so a
                    // throwaway FrameLayout serves as the parent.
                    type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
                            .invoke(null, inflater, new android.widget.FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                // The reflective call wraps the inflation error, and its cause names the real
                // problem. Other exceptions are not caught and fail the test at once.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // The message joins every failure on its own line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
