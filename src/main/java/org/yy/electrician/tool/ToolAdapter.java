/*
 * Feeds a list of ToolItem objects into a RecyclerView: each row is inflated from the
 * ItemToolBinding layout and shows only the tool's name. The constructor stores the given list
 * reference itself, so the adapter reads whatever that list holds at bind time.
 */
package org.yy.electrician.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.electrician.databinding.ItemToolBinding;

import unnamed.ToolItem;

public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {
    public List<ToolItem> tools;

    public ToolAdapter(List<ToolItem> list) {
        this.tools = list;
    }

    @Override
    @NonNull
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToParent false because RecyclerView attaches each row view to the
        // parent itself.
        return new ToolViewHolder(ItemToolBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        holder.bindTool(this.tools.get(position));
    }

    @Override
    public int getItemCount() {
        // No null check here, so the list passed to the constructor must not be null.
        return this.tools.size();
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        public ItemToolBinding binding;

        public ToolViewHolder(@NonNull ItemToolBinding itemToolBinding) {
            super(itemToolBinding.getRoot());
            this.binding = itemToolBinding;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        public void bindTool(ToolItem tool) {
            this.binding.tv.setText(tool.name);
        }
    }
}
