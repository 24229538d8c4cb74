/*
 * Builds the question list once in onCreate, from the subject saved under subject_id and from the
 * intent's type or localQId. Each question then gets one QuestionFragment in a ViewPager. The
 * activity's type and mode reach the pages two ways: new pages get them as arguments, and pages
 * already made get ModeEvent and TypeEvent over EventBus. A mock exam runs from startTime until
 * commit scores the picks, inserts an Exam and switches the activity and its pages to type 3.
 */
package org.yy.electrician.exam.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.databinding.ActivityQuestionBinding;
import org.yy.electrician.databinding.ItemSheetBinding;
import org.yy.electrician.databinding.LayoutQuestionListBinding;
import org.yy.electrician.exam.bean.Exam;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.greendao.QuestionDao;

import unnamed.AppContext;
import unnamed.DatabaseHelper;
import unnamed.ModeEvent;
import unnamed.PreferenceUtil;
import unnamed.QuestionRecordStore;
import unnamed.TypeEvent;

/**
 * Pages through the current subject's questions of one type: 0 and 1 practice by question type,
 * 2 a mock exam (3 once committed), 7 the real questions, 4 the wrong-answer records; or one
 * question by its local id, practised as type 0.
 */
public class QuestionActivity extends BaseActivity {

    /**
     * Opens the list of the given type for the current subject.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens one question; the intent carries no type, so type falls back to 0 and the layout's own
     * title is kept.
     */
    public static void startActivity(Context context, long localQId) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("localQId", localQId);
        context.startActivity(intent);
    }

    public ActivityQuestionBinding binding;
    /**
     * Fixed once onCreate has run; the pager, the sheet, the progress text and the score all index
     * into this list.
     */
    public List<Question> questions;
    public int level;
    /**
     * Changes from 2 to 3 on commit; createFragment reads this field, so pages created after
     * commit get type 3.
     */
    public int type;
    /** 0 practice, 1 study; handed to each new page and posted to the shown ones as ModeEvent. */
    public int mode;
    /**
     * Exam time starts when the screen is created, not at the first answer.
     */
    public long startTime;
    /**
     * Kept in a field so each sheet button can dismiss the dialog after moving the pager.
     */
    public Dialog sheetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The subject chosen elsewhere; every query in loadQuestions filters on it.
        level = PreferenceUtil.getInt("subject_id");
        type = getIntent().getIntExtra("type", 0);
        // Must come after type is read, because loadQuestions switches on it.
        questions = loadQuestions();
        startTime = System.currentTimeMillis();

        // A single question opened by id keeps the layout's title.
        if (!getIntent().hasExtra("localQId")) {
            binding.modeTV.setText(titleOf(type));
        }
        binding.collectLayout.setVisibility(View.GONE);
        // A mock exam is committed instead of switching modes.
        binding.practiceOrStudy.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        // Commit is offered only for an exam that has questions, which keeps score from ever
        // dividing by an empty list.
        binding.commitBtn.setVisibility(type == 2 && !questions.isEmpty() ? View.VISIBLE : View.GONE);
        binding.emptyLayout.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
        // Practice starts selected, matching mode's default of 0.
        binding.practiceMode.setSelected(true);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.preBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps an out-of-range index, so preBtn on the first page and nextBtn
                // on the last do nothing.
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
            }
        });
        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            }
        });
        binding.practiceMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(0);
            }
        });
        binding.studyMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(1);
            }
        });
        binding.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        binding.sheetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSheet();
            }
        });

        // Keeps sheetTV in step whether the page changes by swipe, by button or from the sheet.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateProgress();
            }
        });
        binding.viewPager.setAdapter(new MFragmentAdapter(getSupportFragmentManager(), questions) {
            @Override
            public Fragment createFragment(Question question) {
                // Reads type and mode when the page is created, so a page made later gets the
                // current values; pages already made rely on the events instead.
                return QuestionFragment.newInstance(question, type, mode);
            }
        });
        // The pager does not call onPageSelected for its first page, so the first progress text is
        // set here.
        updateProgress();
    }

    /**
     * A localQId extra takes precedence over type. A missing row gives an empty list, which shows
     * emptyLayout.
     */
    public final List<Question> loadQuestions() {
        QuestionDao dao = DatabaseHelper.getInstance().getDaoSession().getQuestionDao();
        if (getIntent().hasExtra("localQId")) {
            List<Question> list = new ArrayList<>();
            Question question = dao.load(getIntent().getLongExtra("localQId", 0));
            if (question != null) {
                list.add(question);
            }
            return list;
        }
        switch (type) {
            case 4:
                return new QuestionRecordStore(level).getErrorQuestions();
            case 7:
                // Real questions of the subject of any question type.
                return dao.queryBuilder().where(QuestionDao.Properties.Level.eq(level),
                        QuestionDao.Properties.Real.eq(true)).list();
            case 2:
                // An exam starts with no picks; practice picks stay in the database.
                List<Question> exam = dao.queryBuilder().where(QuestionDao.Properties.Level.eq(level)).list();
                for (Question question : exam) {
                    question.setYourAnswer(-1);
                }
                return exam;
            default:
                // Types 0 and 1, and any other value not matched above, filter on the question's
                // own type.
                return dao.queryBuilder().where(QuestionDao.Properties.Level.eq(level),
                        QuestionDao.Properties.Type.eq(type)).list();
        }
    }

    /**
     * Any type other than 0, 1, 2 and 4 gets the real-questions title; this covers 7.
     */
    public static int titleOf(int type) {
        switch (type) {
            case 0:
                return R.string.type_1;
            case 1:
                return R.string.type_2;
            case 2:
                return R.string.simulation;
            case 4:
                return R.string.wrong_questions;
            default:
                return R.string.real_questions;
        }
    }

    /**
     * Stores mode for pages not yet made, selects exactly one of the two buttons, and posts
     * ModeEvent to the pages already made.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        binding.practiceMode.setSelected(mode == 0);
        binding.studyMode.setSelected(mode == 1);
        EventBus.getDefault().post(new ModeEvent(mode));
    }

    public final void updateProgress() {
        // Example: the third page of 40 shows 3/40; an empty list shows nothing.
        binding.sheetTV.setText(questions.isEmpty() ? "" : (binding.viewPager.getCurrentItem() + 1) + "/" + questions.size());
    }

    /**
     * Called by QuestionFragment after a pick: a mock exam moves on to the next question.
     */
    public void onAnswered() {
        // Only while the exam is open: after commit, type is 3 and picks no longer move the pager;
        // on the last page ViewPager ignores the move.
        if (type == 2) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Scores the exam, keeps its record and shows every page's answer (type 3).
     */
    public final void commit() {
        // One timestamp gives both the duration and the hand-in time, so the two agree.
        long now = System.currentTimeMillis();
        Exam exam = new Exam();
        exam.setLevel(level);
        // Example: 37 right of 50 scores 74.
        exam.setScore(score(questions));
        exam.setDuration(now - startTime);
        exam.setTime(now);
        // Inserted before the switch to type 3; ReportActivity lists this row under the same
        // subject.
        DatabaseHelper.getInstance().getDaoSession().getExamDao().insert(exam);

        // From here the activity acts as type 3: onAnswered no longer advances and pages created
        // later show answers.
        type = 3;
        binding.commitBtn.setVisibility(View.GONE);
        // Pages already created switch to showing answers through this event.
        EventBus.getDefault().post(new TypeEvent(3));
        AppContext.showToast(getString(R.string.exam_score, exam.getScore()));
    }

    /** Out of 100: the share of questions whose pick is the right answer; no pick counts wrong. */
    public static int score(List<Question> questions) {
        // The list must not be empty; commit is only offered when it has questions.
        int right = 0;
        for (Question question : questions) {
            if (question.getYourAnswer() == question.getSysAnswer()) {
                right++;
            }
        }
        return right * 100 / questions.size();
    }

    /**
     * The answer sheet: one button a question, marked when answered; a tap opens that question.
     */
    public final void showSheet() {
        // A new dialog and adapter each time, so the marks show the picks at the moment the sheet
        // opens.
        LayoutQuestionListBinding sheet = LayoutQuestionListBinding.inflate(getLayoutInflater());
        sheetDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        sheetDialog.setContentView(sheet.getRoot());
        sheet.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
            }
        });
        // Five question buttons to a row.
        sheet.recyclerviewSubmenu.setLayoutManager(new GridLayoutManager(this, 5));
        sheet.recyclerviewSubmenu.setAdapter(new SheetAdapter());
        sheetDialog.show();
    }

    public class SheetAdapter extends RecyclerView.Adapter<SheetAdapter.SheetHolder> {

        @Override
        public int getItemCount() {
            return questions.size();
        }

        @NonNull
        @Override
        public SheetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SheetHolder(ItemSheetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SheetHolder holder, int position) {
            holder.binding.contentBtn.setText(String.valueOf(position + 1));
            // yourAnswer is -1 for no pick, so any index of 0 or more is marked as answered.
            holder.binding.contentBtn.setSelected(questions.get(position).getYourAnswer() >= 0);
        }

        public class SheetHolder extends RecyclerView.ViewHolder {
            public ItemSheetBinding binding;

            public SheetHolder(ItemSheetBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.contentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives the holder's position at tap time, since the
                        // holder may have been rebound since it was created.
                        QuestionActivity.this.binding.viewPager.setCurrentItem(getAdapterPosition());
                        sheetDialog.dismiss();
                    }
                });
            }
        }
    }
}
