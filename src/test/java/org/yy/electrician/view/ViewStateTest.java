/*
 * Checks that TabIconText shows gray text when created and blue text once setSelected(true) is
 * called, comparing getCurrentTextColor with the colour resources.
 */
package org.yy.electrician.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.yy.electrician.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewStateTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void selectedTabShowsAccentColour() {
        TabIconText tab = new TabIconText(context);
        assertEquals(ContextCompat.getColor(context, R.color.colorGray), tab.text.getCurrentTextColor());
        // The colour changes right after setSelected, with no layout or looper step in between.
        tab.setSelected(true);
        assertEquals(ContextCompat.getColor(context, R.color.colorBlue), tab.text.getCurrentTextColor());
    }
}
