/*
 * Shows subject titles with a status mark and tracks a single selected index. A tap selects the
 * tapped row, and addSubject selects the row whose level matches a given subject. Both redraw
 * every row so the old mark clears. getSelected turns the index back into a Subject.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.electrician.databinding.ItemSubjectBinding;
import org.yy.electrician.subject.bean.Subject;

/**
 * The subjects to choose from; one at a time is selected (its status mark lights up).
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
    public List<Subject> subjects;
    /** Index of the selected subject, -1 when none is. */
    public int selected = -1;

    public SubjectAdapter(List<Subject> subjects) {
        this.subjects = subjects;
    }

    /**
     * The selected subject, or null when none is.
     */
    public Subject getSelected() {
        // For example, selected 2 returns subjects.get(2), and -1 returns null.
        return selected < 0 ? null : subjects.get(selected);
    }

    /**
     * Marks the saved subject (found by its level) as selected.
     */
    public void addSubject(Subject subject) {
        // The loop does not stop at the first match, so with duplicate levels the last one wins;
        // with no match, the previous selection stays.
        for (int i = 0; i < subjects.size(); i++) {
            if (subjects.get(i).level == subject.level) {
                selected = i;
            }
        }
        // Rebinds every row, so the mark moves from the old row to the new one.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubjectViewHolder(ItemSubjectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
        holder.binding.titleTV.setText(subjects.get(position).title);
        // Only the row at the selected position shows the selected state; with -1, no row does.
        holder.binding.statusIV.setSelected(position == selected);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public ItemSubjectBinding binding;

        public SubjectViewHolder(@NonNull ItemSubjectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) when the row is being removed or
                    // rebound, which clears the selection.
                    selected = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
