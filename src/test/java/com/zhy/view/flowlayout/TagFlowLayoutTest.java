package com.zhy.view.flowlayout;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

    private TagFlowLayout layout;
    private TagAdapter<String> adapter;

    @Before
    public void setUp() {
        layout = new TagFlowLayout(RuntimeEnvironment.getApplication(), null);
        adapter = new TagAdapter<String>(Arrays.asList("a", "b", "c", "d")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = new TextView(parent.getContext());
                view.setText(s);
                return view;
            }
        };
    }

    private void click(int... positions) {
        for (int position : positions) {
            layout.getChildAt(position).performClick();
        }
    }

    @Test
    public void singleSelectReplaces() {
        layout.setMaxSelectCount(1);
        layout.setAdapter(adapter);
        click(0, 2);
        assertEquals(new HashSet<>(Arrays.asList(2)), layout.getSelectedList());
        assertFalse(layout.getChildAt(0).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
    }

    @Test
    public void multiSelectStopsAtMax() {
        layout.setMaxSelectCount(2);
        layout.setAdapter(adapter);
        click(0, 1, 3);
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), layout.getSelectedList());
        click(0, 3);
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), layout.getSelectedList());
    }

    @Test
    public void setSelectedListPreselects() {
        layout.setMaxSelectCount(1);
        layout.setAdapter(adapter);
        adapter.setSelectedList(3);
        assertEquals(new HashSet<>(Arrays.asList(3)), layout.getSelectedList());
        assertTrue(layout.getChildAt(3).isSelected());
        click(1);
        assertEquals(new HashSet<>(Arrays.asList(1)), layout.getSelectedList());
    }
}
