package org.yy.electrician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.yy.electrician.databinding.*;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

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
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyBindingInflatesItsLayout() {
        List<BiFunction<LayoutInflater, FrameLayout, Object>> bindings = Arrays.asList(
                (i, p) -> ActivityAboutBinding.inflate(i, p, false),
                (i, p) -> ActivityAskDetailBinding.inflate(i, p, false),
                (i, p) -> ActivityBuyBinding.inflate(i, p, false),
                (i, p) -> ActivityErrorFbBinding.inflate(i, p, false),
                (i, p) -> ActivityMainBinding.inflate(i, p, false),
                (i, p) -> ActivityMoreSettingsBinding.inflate(i, p, false),
                (i, p) -> ActivityQuestionBinding.inflate(i, p, false),
                (i, p) -> FragmentExamBinding.inflate(i, p, false),
                (i, p) -> FragmentQuestionBinding.inflate(i, p, false),
                (i, p) -> FragmentSettingsBinding.inflate(i, p, false),
                (i, p) -> FragmentToolBinding.inflate(i, p, false),
                (i, p) -> ItemAskBinding.inflate(i, p, false),
                (i, p) -> ItemCommentBinding.inflate(i, p, false),
                (i, p) -> ItemExamBinding.inflate(i, p, false),
                (i, p) -> ItemGoodsBinding.inflate(i, p, false),
                (i, p) -> ItemRecordBinding.inflate(i, p, false),
                (i, p) -> ItemSearchResultBinding.inflate(i, p, false),
                (i, p) -> ItemSelectionBinding.inflate(i, p, false),
                (i, p) -> ItemSheetBinding.inflate(i, p, false),
                (i, p) -> ItemStudyBinding.inflate(i, p, false),
                (i, p) -> ItemSubjectBinding.inflate(i, p, false),
                (i, p) -> ItemTextBinding.inflate(i, p, false),
                (i, p) -> ItemTitleBinding.inflate(i, p, false),
                (i, p) -> ItemTitleStudyBinding.inflate(i, p, false),
                (i, p) -> ItemToolBinding.inflate(i, p, false),
                (i, p) -> LayoutQuestionListBinding.inflate(i, p, false),
                (i, p) -> TextItemBinding.inflate(i, p, false).getRootView(),
                (i, p) -> WebViewBinding.inflate(i, p, false).getRootView(),
                (i, p) -> ActivitySplashBinding.inflate(i, p, false),
                (i, p) -> ActivitySizeSettingBinding.inflate(i, p, false),
                (i, p) -> ActivitySubjectChooseBinding.inflate(i, p, false),
                (i, p) -> SearchBinding.inflate(i, p, false),
                (i, p) -> DiscussBinding.inflate(i, p, false));
        for (BiFunction<LayoutInflater, FrameLayout, Object> binding : bindings) {
            Object b = binding.apply(inflater, new FrameLayout(context));
            assertNotNull(b instanceof ViewBinding ? ((ViewBinding) b).getRoot() : b);
        }
        // layouts that code opens by name, without a binding's lookups
        for (int layout : new int[] {R.layout.activity_user_info, R.layout.view_loading, R.layout.view_error,
                R.layout.view_empty, R.layout.item_share, R.layout.view_popup_horizontal_list, R.layout.view_header,
                R.layout.view_icon_text_tab}) {
            assertNotNull(inflater.inflate(layout, null));
        }
    }

    @Test
    public void numericStringIdsInTheCodeNameTheirStrings() {
        String[] pinned = {"2131623975 ask_prefix", "2131623983 cancel", "2131624010 delete_success",
                "2131624046 type_single", "2131624065 delete_ask_message", "2131624164 no_tips",
                "2131624178 hint_reply_own", "2131624191 report_success", "2131624202 answer_right",
                "2131624203 answer_format", "2131624210 send", "2131624211 publish_success",
                "2131624217 type_judge", "2131624248 delete_ask_title", "2131624252 hint_comment",
                "2131624253 hint_ask", "2131624271 request_failed", "2131624288 answer_wrong"};
        for (String pin : pinned) {
            String[] idName = pin.split(" ");
            assertEquals(idName[1], context.getResources().getResourceEntryName(Integer.parseInt(idName[0])));
        }
    }
}
