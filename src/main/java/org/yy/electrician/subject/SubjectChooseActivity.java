/*
 * Shows the subjects in a two-column grid and stores the chosen one as the current subject. The
 * title stored under "subject_title" decides the mode. When it is empty, the back and normal
 * confirm buttons are hidden, and confirming saves the choice, opens MainActivity and closes this
 * screen. Otherwise back is offered, and confirming saves the choice, posts the Subject and
 * closes. Both confirm paths show a toast and stop while nothing is selected. Both write the id
 * under "subject_id", the key the settings tab filters on when deleting records.
 */
package org.yy.electrician.subject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.yy.electrician.MainActivity;
import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.subject.bean.Subject;

import unnamed.ActivitySubjectChooseBinding;
import unnamed.AppContext;
import unnamed.PreferenceUtil;
import unnamed.StatsTracker;
import unnamed.SubjectAdapter;
import unnamed.SubjectData;

public class SubjectChooseActivity extends BaseActivity {

    public ActivitySubjectChooseBinding binding;

    public SubjectAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubjectChooseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts from SubjectData.ITEMS. The addSubject() call below runs only when a subject was
        // chosen before.
        adapter = new SubjectAdapter(SubjectData.ITEMS);

        String title = PreferenceUtil.getString("subject_title");
        // The stored level is only used in the second branch, where it rebuilds the current
        // Subject together with the title.
        int level = PreferenceUtil.getInt("subject_id");
        if (TextUtils.isEmpty(title)) {
            // 尚未选择过科目
            binding.backButton.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
            binding.firstConfirmButton.setVisibility(View.VISIBLE);
            binding.firstConfirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Subject subject = adapter.getSelected();
                    if (subject == null) {
                        AppContext.showToast(R.string.not_selected);
                        return;
                    }
                    // The id and title are written together, so on the next visit the title check
                    // above takes the second branch.
                    PreferenceUtil.putInt("subject_id", subject.level);
                    PreferenceUtil.putString("subject_title", subject.title);
                    StatsTracker.getInstance().trackEvent(subject.title, subject.level + "");

                    // MainActivity is started before finish(), so back from it does not return to
                    // this first-choice screen.
                    startActivity(new Intent(SubjectChooseActivity.this, MainActivity.class));
                    finish();
                }
            });
        } else {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            binding.confirmButton.setVisibility(View.VISIBLE);
            binding.firstConfirmButton.setVisibility(View.GONE);
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Subject subject = adapter.getSelected();
                    if (subject == null) {
                        AppContext.showToast(R.string.not_selected);
                        return;
                    }
                    PreferenceUtil.putInt("subject_id", subject.level);
                    PreferenceUtil.putString("subject_title", subject.title);
                    StatsTracker.getInstance().trackEvent(subject.title, subject.level + "");

                    // Instead of restarting MainActivity, the chosen subject is passed to
                    // EventBus.getDefault().post before this screen closes.
                    EventBus.getDefault().post(subject);
                    finish();
                }
            });

            // Rebuilds the current subject from the stored title and level and hands it to the
            // adapter before the adapter is attached below.
            adapter.addSubject(new Subject(title, level));
        }
        // Attached last, after each branch has finished setting up the adapter.
        binding.recyclerView.setAdapter(adapter);
    }
}
