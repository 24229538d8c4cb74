/*
 * Shows a list of SearchItems, each labelled as a question or a study entry. A click opens
 * QuestionActivity with the question's id, or StudyActivity with the study item's url. setData
 * only swaps the list, so callers call refresh afterwards to redraw it.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.yy.electrician.R;
import org.yy.electrician.databinding.ItemSearchResultBinding;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.bean.StudyItem;
import org.yy.electrician.exam.detail.QuestionActivity;
import org.yy.electrician.web.StudyActivity;

/**
 * The search results; a row opens its question or its study item.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    public List<SearchItem> data = new ArrayList<>();

    /**
     * Replaces the reference without notifying RecyclerView; the rows change only after refresh.
     */
    public void setData(List<SearchItem> data) {
        this.data = data;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultViewHolder(ItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        // The holder keeps the bound item so its click listener acts on the row's current item
        // after the view is recycled.
        holder.item = data.get(position);
        // Type 0 is read as a Question; any other type is cast to StudyItem, both here and in the
        // click handler.
        if (holder.item.type == 0) {
            holder.binding.type.setText(R.string.search_question);
            // Question titles may carry HTML markup, so they are rendered as styled text; study
            // titles are shown as plain text.
            holder.binding.tv.setText(Html.fromHtml(((Question) holder.item.data).getTitle(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.type.setText(R.string.search_study);
            holder.binding.tv.setText(((StudyItem) holder.item.data).title);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class, so each holder carries a reference to this adapter.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public ItemSearchResultBinding binding;
        public SearchItem item;

        public ResultViewHolder(@NonNull ItemSearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.type == 0) {
                        QuestionActivity.startActivity(v.getContext(), (long) ((Question) item.data).get_id());
                    } else {
                        StudyActivity.startActivity(v.getContext(), ((StudyItem) item.data).url);
                    }
                }
            });
        }
    }
}
