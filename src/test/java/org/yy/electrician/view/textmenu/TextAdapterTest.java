/*
 * Checks that TextAdapter's click listener reports the position a holder was last bound to, not
 * the first one, and that rebinding replaces the text.
 */
package org.yy.electrician.view.textmenu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import unnamed.OnTextClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAdapterTest {
    @Test
    public void clickReportsTheRowTheHolderNowShows() {
        TextAdapter adapter = new TextAdapter();
        adapter.items = Arrays.asList("a", "b", "c");
        // A one-element array lets the anonymous listener write back its result; -1 means no click
        // came.
        final int[] clicked = {-1};
        adapter.listener = new OnTextClickListener() {
            @Override
            public void onTextClick(int position) {
                clicked[0] = position;
            }
        };
        TextAdapter.TextViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding one holder to 0 and then to 2 is how recycling reuses it; the click must report
        // 2 and the text must be that of row 2.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 2);
        holder.itemView.performClick();
        assertEquals(2, clicked[0]);
        assertEquals("c", holder.binding.text.getText().toString());
    }
}
