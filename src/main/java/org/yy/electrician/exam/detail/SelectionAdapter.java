package org.yy.electrician.exam.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.electrician.R;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.databinding.ItemSelectionBinding;
import org.yy.electrician.exam.bean.Selection;

import unnamed.HtmlImageGetter;
import unnamed.HtmlRenderer;
import unnamed.HtmlSource;
import unnamed.ImageLoader;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder> {

    public Selection selection;
    public OnSelectListener listener;
    // Set by updateState from the caller's preView: true locks the rows and marks the answer, so a
    // new adapter starts with the rows open to a pick.
    public boolean showResult = false;
    /**
     * Position of the correct option in getSelections, fixed at construction.
     */
    public int correctIndex;
    public int selectedIndex;

    public SelectionAdapter(Selection selection, int correctIndex,
                            OnSelectListener listener) {
        this.selection = selection;
        this.correctIndex = correctIndex;
        // -1 matches no row position, so until updateState runs no row is shown as selected.
        selectedIndex = -1;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Row count and positions follow getSelections, so indexes passed in and reported out are
        // positions in that list.
        return selection.getSelections().size();
    }

    @NonNull
    @Override
    public SelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectionViewHolder(ItemSelectionBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * 更新数据
     */
    public void updateState(int selectedIndex, boolean showResult) {
        this.showResult = showResult;
        this.selectedIndex = selectedIndex;
        // Every row depends on the shared state, so all are rebound rather than only the rows
        // whose marks changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectionViewHolder holder, int position) {
        holder.bind(selection.getSelections().get(position), position);
    }

    public class SelectionViewHolder extends RecyclerView.ViewHolder {

        public ItemSelectionBinding binding;
        /**
         * Kept from bind so the click handler made once in the constructor reports the row's
         * current position, not the one it was created for.
         */
        public int position;

        public SelectionViewHolder(ItemSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The size is read once when the holder is created, so a size change reaches only
            // holders created afterwards.
            binding.title.setTextSize(MAppliction.dataManager.getSubtitleSize());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onSelect(position);
                    }
                }
            });
        }

        public void bind(String option, int position) {
            this.position = position;
            if (option.startsWith("file://")) {
                binding.image.setVisibility(View.VISIBLE);
                // An image option has no text, so the row shows its letter; position 2, for
                // example, gives C.
                binding.title.setText(toLetter(position));
                ImageLoader.loadFile(binding.image, option);
            } else {
                binding.image.setVisibility(View.GONE);
                HtmlSource htmlSource = new HtmlSource();
                htmlSource.setSource(option);
                htmlSource.setImageGetter(new HtmlImageGetter(binding.title.getContext(),
                        binding.title));
                binding.title.setText(HtmlRenderer.render(htmlSource));
            }

            // When showResult is true, rows are disabled and marked with result icons.
            // correctIndex is checked first, so a chosen row that is correct gets the correct
            // icon.
            if (showResult) {
                itemView.setEnabled(false);
                if (correctIndex == this.position) {
                    itemView.setSelected(true);
                    binding.status.setImageResource(R.drawable.ic_view_correct);
                    binding.status.setVisibility(View.VISIBLE);
                } else if (selectedIndex == this.position) {
                    itemView.setSelected(true);
                    binding.status.setImageResource(R.drawable.ic_view_uncorrect);
                    binding.status.setVisibility(View.VISIBLE);
                } else {
                    itemView.setSelected(false);
                    binding.status.setVisibility(View.GONE);
                }
            } else {
                itemView.setEnabled(true);
                binding.status.setVisibility(View.GONE);
                // While answering, only the chosen row is drawn selected, and a selectedIndex of
                // -1 selects none.
                itemView.setSelected(selectedIndex == this.position);
            }
        }
    }

    /**
     * 获取字母
     */
    public final String toLetter(int position) {
        // Only positions 0 to 5 get a letter; any other position gives an empty label.
        switch (position) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            case 3:
                return "D";
            case 4:
                return "E";
            case 5:
                return "F";
            default:
                return "";
        }
    }

    public interface OnSelectListener {

        /**
         * 选择某一项
         *
         * @param position 位置
         */
        void onSelect(int position);
    }
}
