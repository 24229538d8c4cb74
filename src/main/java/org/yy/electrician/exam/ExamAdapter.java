/*
 * Drives a mixed RecyclerView list of section titles, study titles with a continue button, study
 * entries and exam entries, picking the row layout from each item's style value. Clicks on study
 * and exam rows go to the OnItemClickListener given at construction, except the report action,
 * which starts ReportActivity directly; study and exam clicks are also sent to StatsTracker. Each
 * holder keeps the item from its last bind, so its click handler acts on what the row now shows.
 */
package org.yy.electrician.exam;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.electrician.R;
import org.yy.electrician.databinding.ItemExamBinding;
import org.yy.electrician.databinding.ItemStudyBinding;
import org.yy.electrician.databinding.ItemTitleBinding;
import org.yy.electrician.databinding.ItemTitleStudyBinding;
import org.yy.electrician.exam.bean.StudyItem;
import org.yy.electrician.exam.report.ReportActivity;
import org.yy.electrician.web.StudyActivity;

import unnamed.AppContext;
import unnamed.ExamItem;
import unnamed.ListItem;
import unnamed.StatsTracker;
import unnamed.TitleItem;
import unnamed.TitleStudyItem;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.BaseViewHolder> {

    /**
     * Must be non-null, as getItemCount reads its size directly. Each item's style must agree with
     * its class: 1 needs a TitleItem, 2 a StudyItem, 3 a TitleStudyItem and any other value an
     * ExamItem, since the holder's bind casts the item to that type.
     */
    public List<ListItem> items;
    /**
     * Must be non-null once study or exam rows can be clicked, as their handlers call it directly.
     */
    public OnItemClickListener listener;

    public ExamAdapter(List<ListItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The style value becomes the view type that onCreateViewHolder switches on, so rows of
        // equal style share recycled holders.
        return items.get(position).style;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 标题, 2 学习子项, 3 学习标题, 其他为题目
        switch (viewType) {
            case 1:
                return new TitleViewHolder(ItemTitleBinding
                        .inflate(LayoutInflater.from(parent.getContext()),
                                parent, false));
            case 2:
                return new StudyViewHolder(ItemStudyBinding
                        .inflate(LayoutInflater.from(parent.getContext()),
                                parent, false));
            case 3:
                return new TitleStudyViewHolder(ItemTitleStudyBinding
                        .inflate(LayoutInflater.from(parent.getContext()),
                                parent, false));
            default:
                return new ExamViewHolder(ItemExamBinding
                        .inflate(LayoutInflater.from(parent.getContext()),
                                parent, false));
        }
    }

    public class TitleViewHolder extends BaseViewHolder<TitleItem> {

        public ItemTitleBinding binding;

        public TitleViewHolder(@NonNull ItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(TitleItem item) {
            binding.tv.setText(item.title);
        }
    }

    public class TitleStudyViewHolder extends BaseViewHolder<TitleStudyItem> {

        public TitleStudyItem section;
        public ItemTitleStudyBinding binding;

        public TitleStudyViewHolder(@NonNull ItemTitleStudyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Uses the section from the latest bind; when it has no study item the button is
            // hidden, and the null check keeps the handler from reading url from a missing study
            // item.
            binding.continueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != section.studyItem) {
                        StudyActivity.startActivity(v.getContext(), section.studyItem.url);
                    }
                }
            });
        }

        @Override
        public void bind(TitleStudyItem item) {
            binding.tv.setText(item.title);
            section = item;
            // Both the button and the hint are set on every bind, hidden or shown, so a recycled
            // holder never keeps the state of its previous section.
            if (null == section.studyItem) {
                binding.continueBtn.setVisibility(View.GONE);
                binding.lastRead.setVisibility(View.GONE);
            } else {
                String lastRead = AppContext.getString(R.string.hint_last_read);
                // The hint_last_read string is a format pattern that receives the last study
                // item's title.
                binding.lastRead.setText(String.format(lastRead, section.studyItem.title));
                binding.continueBtn.setVisibility(View.VISIBLE);
                binding.lastRead.setVisibility(View.VISIBLE);
            }
        }
    }

    public class StudyViewHolder extends BaseViewHolder<StudyItem> {

        public ItemStudyBinding binding;
        public StudyItem studyItem;

        public StudyViewHolder(@NonNull ItemStudyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, then the title and URL go to the stats tracker.
                    listener.onStudyClick(studyItem);
                    StatsTracker.getInstance().trackEvent(studyItem.title, studyItem.url);
                }
            });
        }

        @Override
        public void bind(StudyItem item) {
            studyItem = item;
            binding.titleTV.setText(studyItem.title);
            binding.desTV.setText(studyItem.des);
        }
    }

    public class ExamViewHolder extends BaseViewHolder<ExamItem> {

        public ItemExamBinding binding;
        public ExamItem item;

        public ExamViewHolder(ItemExamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(ExamItem item) {
            this.item = item;
            // Action 6 marks a row that does nothing on tap; 5 opens the report page; any other
            // value goes to onQuestionClick.
            if (this.item.action == 6) {
                //如果话不需要点击，设置itemView。
                itemView.setClickable(false);
            } else {
                //响应onclick事件
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (ExamViewHolder.this.item.action) {
                            case 6:
                                break;
                            case 5:
                                // 打开报告页面
                                v.getContext().startActivity(new Intent(v.getContext(),
                                        ReportActivity.class));
                                break;
                            default:
                                listener.onQuestionClick(ExamViewHolder.this.item);
                                break;

                        }
                        // Runs after every action branch, including 6, so each click is logged
                        // under the row's text.
                        StatsTracker.getInstance().trackEvent(ExamViewHolder.this.item.text);
                    }
                });
            }

            binding.iv.setImageResource(item.imageRes);
            binding.tv.setText(item.text);
        }

    }

    /**
     * Common base for the four holders so one adapter type can hold them; bind receives the item
     * at the holder's position and refreshes the row's views.
     */
    public abstract class BaseViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);
    }

    public interface OnItemClickListener {

        /**
         * 题目点击事件
         *
         * @param question 当前题目
         */
        void onQuestionClick(ExamItem question);

        /**
         * 学习子项点击事件
         *
         * @param item 子项
         */
        void onStudyClick(StudyItem item);
    }
}
