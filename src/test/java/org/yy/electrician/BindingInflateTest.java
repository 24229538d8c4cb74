/*
 * Inflates a list of bindings and a list of plain layout resources under Robolectric and asserts
 * that each gives a result. A binding's inflate finds each of its views by id, so a missing id or
 * a wrong view type ends the loop with an exception, not a failed assertion. Both loops share one
 * inflater built on a context that carries the app theme.
 */
package org.yy.electrician;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.yy.electrician.databinding.*;

import unnamed.ActivitySizeSettingBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivitySubjectChooseBinding;
import unnamed.DiscussBinding;
import unnamed.SearchBinding;
import unnamed.TextItemBinding;
import unnamed.WebViewBinding;

/** Each layout holds the views that its binding looks up, under the ids the code uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    /**
     * Wraps the test application in AppTheme so that theme attributes used by the layouts resolve
     * against the app's own theme.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * One inflater from the themed context serves both loops, so every layout sees the same theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** A binding's three-argument inflate. */
    interface Inflate {
        /**
         * Matches the static inflate(LayoutInflater, ViewGroup, boolean) that each binding class
         * offers, so method references to all of them fit one array.
         */
        Object inflate(LayoutInflater inflater, ViewGroup parent, boolean attach);
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        // each throws if its layout lacks a view it looks up, or holds it under another type
        for (Inflate binding : new Inflate[] {
                ActivityAboutBinding::inflate, ActivityAskDetailBinding::inflate, ActivityBuyBinding::inflate,
                ActivityErrorFbBinding::inflate, ActivityMainBinding::inflate,
                ActivityMoreSettingsBinding::inflate, ActivityQuestionBinding::inflate,
                FragmentExamBinding::inflate, FragmentQuestionBinding::inflate,
                FragmentSettingsBinding::inflate, FragmentToolBinding::inflate, ItemAskBinding::inflate,
                ItemCommentBinding::inflate, ItemExamBinding::inflate, ItemGoodsBinding::inflate,
                ItemRecordBinding::inflate, ItemSearchResultBinding::inflate, ItemSelectionBinding::inflate,
                ItemSheetBinding::inflate, ItemStudyBinding::inflate, ItemSubjectBinding::inflate,
                ItemTextBinding::inflate, ItemTitleBinding::inflate, ItemTitleStudyBinding::inflate,
                ItemToolBinding::inflate, LayoutQuestionListBinding::inflate, TextItemBinding::inflate,
                WebViewBinding::inflate, ActivitySplashBinding::inflate, ActivitySizeSettingBinding::inflate,
                ActivitySubjectChooseBinding::inflate, SearchBinding::inflate, DiscussBinding::inflate}) {
            // A new FrameLayout parent supplies layout params for each root view; passing false
            // keeps the view out of that parent.
            assertNotNull(binding.inflate(inflater, new FrameLayout(context), false));
        }
        // layouts that code opens by name, without a binding's lookups
        for (int layout : new int[] {R.layout.activity_user_info, R.layout.view_loading, R.layout.view_error,
                R.layout.view_empty, R.layout.view_header, R.layout.view_icon_text_tab, R.layout.item_share,
                R.layout.view_popup_horizontal_list}) {
            // With a null parent the root's layout params are dropped, which is acceptable here
            // because only whether inflation succeeds is checked.
            assertNotNull(inflater.inflate(layout, null));
        }
    }
}
