/*
 * Reads, once in onCreate, the Exam rows of the subject saved under subject_id, newest hand-in
 * first, and lists each with its hand-in time, duration and score. The list is not reloaded while
 * the screen stays open, so an exam committed meanwhile appears only when the screen is opened
 * again.
 */
package org.yy.electrician.exam.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.databinding.ItemRecordBinding;
import org.yy.electrician.exam.bean.Exam;
import org.yy.electrician.greendao.ExamDao;

import unnamed.DatabaseHelper;
import unnamed.PreferenceUtil;

/**
 * The current subject's exam records, the newest first.
 */
public class ReportActivity extends BaseActivity {

    public List<Exam> exams;
    /**
     * Formats in the device's default locale and time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the current subject's rows, sorted on hand-in time with the latest first.
        exams = DatabaseHelper.getInstance().getDaoSession().getExamDao().queryBuilder()
                .where(ExamDao.Properties.Level.eq(PreferenceUtil.getInt("subject_id")))
                .orderDesc(ExamDao.Properties.Time).list();
        // An empty result shows emptyTV over an empty list.
        findViewById(R.id.emptyTV).setVisibility(exams.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecordAdapter());
    }

    public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {

        @Override
        public int getItemCount() {
            return exams.size();
        }

        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(ItemRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            Exam exam = exams.get(position);
            // Example: 754321 ms gives 754 seconds, shown as 12 minutes and 34 seconds; leftover
            // milliseconds are dropped.
            long seconds = exam.getDuration() / 1000;
            holder.binding.timeTV.setText(dateFormat.format(new Date(exam.getTime())));
            holder.binding.durationTV.setText(getString(R.string.record_duration, seconds / 60, seconds % 60));
            // The score is shown as stored, out of 100.
            holder.binding.performanceTV.setText(getString(R.string.record_score, exam.getScore()));
        }

        public class RecordHolder extends RecyclerView.ViewHolder {
            public ItemRecordBinding binding;

            public RecordHolder(ItemRecordBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
