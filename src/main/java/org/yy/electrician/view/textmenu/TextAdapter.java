/*
 * Shows a list of strings as clickable text rows in a RecyclerView and reports taps by row index.
 * Each view holder remembers the position it was last bound to, and its click handler passes that
 * index to the listener if one is set. The listener and items are public fields assigned from
 * outside; while items is null the adapter reports zero rows.
 */
package org.yy.electrician.view.textmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.electrician.databinding.ItemTextBinding;

import unnamed.OnTextClickListener;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {
    public OnTextClickListener listener;
    public List<String> items;

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public ItemTextBinding binding;
        /**
         * Updated on every bind, so a recycled holder reports the row it currently shows rather
         * than its first one.
         */
        public int position;

        public void bind(int position) {
            this.position = position;
            this.binding.text.setText(TextAdapter.this.items.get(position));
        }

        public TextViewHolder(@NonNull ItemTextBinding itemTextBinding) {
            super(itemTextBinding.getRoot());
            this.binding = itemTextBinding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored while no listener is assigned.
                    if (TextAdapter.this.listener != null) {
                        TextAdapter.this.listener.onTextClick(TextViewHolder.this.position);
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
