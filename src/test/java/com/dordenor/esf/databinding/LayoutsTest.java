/*
 * Checks that every layout with a generated binding class inflates into that class with its view
 * and nested-binding fields filled. For each R.layout field the expected class name is built from
 * the layout name, and layouts without such a class are skipped. The rest are inflated through
 * DataBindingUtil into a detached parent. Problems are gathered in one list so a single run
 * reports every failing layout, and a final count keeps layouts from quietly dropping out of the
 * check.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dordenor.esf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Every layout that DataBinderMapper names inflates through DataBindingUtil into its own binding, all views bound. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyMappedLayoutBinds() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup so it applies before onCreate runs and
        // before any layout is inflated.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = c.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> faults = new ArrayList<>();
        int mapped = 0;
        for (Field f : R.layout.class.getFields()) {
            // The class name is this test's package plus the layout name in CamelCase with a
            // Binding suffix, e.g. fragment_house_add_base becomes FragmentHouseAddBaseBinding.
            StringBuilder name = new StringBuilder(getClass().getPackage().getName()).append('.');
            for (String part : f.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> type;
            try {
                type = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException e) {
                // A layout with no matching class is left out of both the checks and the count.
                continue;
            }
            mapped++;
            try {
                // The new FrameLayout gives the inflater a parent for layout params, while false
                // keeps the inflated view unattached.
                ViewDataBinding b = DataBindingUtil.inflate(inflater, f.getInt(null), new FrameLayout(activity), false);
                if (b == null || b.getClass() != type) {
                    faults.add(f.getName() + " gave " + b);
                    continue;
                }
                // Only public final instance fields of View or binding type are checked; static
                // fields and other field types are skipped.
                for (Field v : type.getFields()) {
                    if (Modifier.isFinal(v.getModifiers()) && !Modifier.isStatic(v.getModifiers())
                            && (View.class.isAssignableFrom(v.getType()) || ViewDataBinding.class.isAssignableFrom(v.getType()))
                            && v.get(b) == null) {
                        faults.add(f.getName() + "." + v.getName() + " is null");
                    }
                }
            } catch (Exception e) {
                faults.add(f.getName() + ": " + e);
            }
        }
        // Comparing against "[]" puts every collected problem into the failure message at once.
        assertEquals("[]", faults.toString());
        // Pins how many layouts have a matching binding class, so adding or removing one changes
        // this number.
        assertEquals(69, mapped);
    }
}
