/*
 * Builds the exam home screen: a four-column grid of exam entries, a study panel showing the last
 * studied item, and the study list read from an asset. Entry, study and search taps check login
 * through AuthChecker and open their screen either directly or after a successful login;
 * cancelling does nothing. openItem further requires a user and an unexpired account. EventBus
 * events swap the study panel's item and the subject title, so the fragment subscribes in
 * onCreateView and unsubscribes in onDestroyView.
 */
package org.yy.electrician.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.yy.electrician.R;
import org.yy.electrician.base.BaseFragment;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.buy.BuyActivity;
import org.yy.electrician.databinding.FragmentExamBinding;
import org.yy.electrician.exam.bean.StudyItem;
import org.yy.electrician.exam.detail.QuestionActivity;
import org.yy.electrician.search.SearchActivity;
import org.yy.electrician.subject.SubjectChooseActivity;
import org.yy.electrician.subject.bean.Subject;
import org.yy.electrician.web.StudyActivity;

import unnamed.AppContext;
import unnamed.AssetReader;
import unnamed.AuthChecker;
import unnamed.CacheDirs;
import unnamed.ExamItem;
import unnamed.ListItem;
import unnamed.PreferenceUtil;
import unnamed.TitleStudyItem;

public class ExamFragment extends BaseFragment {

    public FragmentExamBinding binding;
    /**
     * Shared with ExamAdapter and read by the span lookup, so indexes here are adapter positions.
     */
    public List<ListItem> items;
    public ExamAdapter adapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消事件订阅
        EventBus.getDefault().unregister(this);
        // Unregistering first means no event handler runs against the binding after it is cleared.
        binding = null;
    }

    public final GridLayoutManager createLayoutManager(int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // style 为 0 的条目只占1格
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reading the current count rather than the argument keeps full-row items correct
                // if the span count is changed later.
                int span = layoutManager.getSpanCount();
                ListItem item = items.get(position);
                if (item.style == 0) {
                    return 1;
                }
                return span;
            }
        });
        return layoutManager;
    }

    @Subscribe
    public void handleStudyItemChange(StudyItem studyItem) {
        // Index 8 is the TitleStudyItem only because initItems adds exactly eight ExamItems before
        // it. Adding or removing one shifts the panel. The instanceof check skips the update when
        // something else is at that index.
        ListItem item = items.get(8);
        if (item instanceof TitleStudyItem) {
            ((TitleStudyItem) item).studyItem = studyItem;
            adapter.notifyItemChanged(8);
        }
    }

    @Subscribe
    public void subjectSwitch(Subject subject) {
        // Replaces the title read from preferences in onCreateView; the stored value is not
        // updated here.
        binding.titleTV.setText(subject.title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentExamBinding.inflate(inflater, container, false);
        binding.titleTV.setText(PreferenceUtil.getString("subject_title"));
        binding.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SubjectChooseActivity.class));
            }
        });
        binding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go straight to search; otherwise checkLogin runs and search
                // opens only from onLoggedIn.
                if (AuthChecker.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), SearchActivity.class));
                } else {
                    AuthChecker.getInstance()
                            .checkLogin(getContext(), new AuthChecker.AuthCallback() {
                                @Override
                                public void onLoggedIn() {
                                    startActivity(new Intent(getContext(), SearchActivity.class));
                                }

                                @Override
                                public void onCancelled() {

                                }
                            });
                }
            }
        });

        // Set before initItems; the span lookup is not queried until the adapter below is attached
        // and a layout runs, by which time items exists.
        binding.recyclerview.setLayoutManager(createLayoutManager(4));
        initItems();
        adapter = new ExamAdapter(items, new ExamAdapter.OnItemClickListener() {
            @Override
            public void onQuestionClick(ExamItem item) {
                // Same login gate as the search button; openItem then applies its own account
                // checks.
                if (AuthChecker.getInstance().isLoggedIn()) {
                    openItem(item);
                } else {
                    AuthChecker.getInstance().checkLogin(getContext(), new AuthChecker.AuthCallback() {
                        @Override
                        public void onLoggedIn() {
                            openItem(item);
                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
                }
            }

            @Override
            public void onStudyClick(StudyItem item) {
                if (AuthChecker.getInstance().isLoggedIn()) {
                    StudyActivity.startActivity(getContext(), item.url);
                } else {
                    AuthChecker.getInstance()
                            .checkLogin(getContext(), new AuthChecker.AuthCallback() {
                                @Override
                                public void onLoggedIn() {
                                    StudyActivity.startActivity(getContext(), item.url);
                                }

                                @Override
                                public void onCancelled() {

                                }
                            });
                }
            }
        });
        binding.recyclerview.setAdapter(adapter);

        // 订阅事件
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }

    public final void initItems() {
        items = new ArrayList<>();
        items.add(new ExamItem(getString(R.string.type_1), R.mipmap.ic_type1, 0));
        items.add(new ExamItem(getString(R.string.type_2), R.mipmap.ic_type2, 1));
        items.add(new ExamItem(getString(R.string.simulation), R.mipmap.ic_simulation, 2));
        items.add(new ExamItem(getString(R.string.real_questions), R.mipmap.ic_real, 7));
        items.add(new ExamItem(getString(R.string.wrong_questions), R.mipmap.ic_wrong, 4));
        items.add(new ExamItem(getString(R.string.recent_exam), R.mipmap.ic_recent, 5));
        items.add(new ExamItem("", R.mipmap.ic_free, 6));
        items.add(new ExamItem("", R.mipmap.ic_free, 6));

        // study.json is parsed into StudyItems; they are added after the panel, so they begin at
        // position 9.
        List<StudyItem> studyItems = CacheDirs.parseList(AssetReader.read("study.json"), StudyItem.class);
        // -1 means no study item was recorded. The bounds check also rejects a stored index the
        // current asset no longer covers, e.g. index 5 with three items, leaving the panel with no
        // item.
        int last = PreferenceUtil.getInt("last_study_index", -1);
        if (last >= 0 && last < studyItems.size()) {
            items.add(new TitleStudyItem(getString(R.string.study), studyItems.get(last)));
        } else {
            items.add(new TitleStudyItem(getString(R.string.study), null));
        }
        items.addAll(studyItems);
    }

    public final void openItem(ExamItem item) {
        // Without a user the tap ends with a toast; an expired account goes to the purchase screen
        // with a toast instead of the questions.
        if (MAppliction.user == null) {
            AppContext.showToast(R.string.no_tips);
            return;
        }
        if (MAppliction.user.expire) {
            startActivity(new Intent(getContext(), BuyActivity.class));
            AppContext.showToast(R.string.expire_tips);
            return;
        }
        QuestionActivity.startActivity(getContext(), item.action);
    }
}
