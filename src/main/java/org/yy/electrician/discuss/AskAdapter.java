/*
 * Shows a list of asks in a RecyclerView, one row per ask with nickname, question, content,
 * creation time and avatar, and opens the detail screen for an ask when its row is tapped. The
 * adapter holds the list and two date formats that every holder shares for turning the stored
 * timestamp into display text.
 */
package org.yy.electrician.discuss;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.yy.electrician.databinding.ItemAskBinding;
import org.yy.electrician.discuss.api.bean.Ask;

import unnamed.ImageLoader;

public class AskAdapter extends RecyclerView.Adapter<AskAdapter.AskViewHolder> {

    /**
     * May be null; the count then reads zero, so no row is bound.
     */
    public List<Ask> asks;

    public SimpleDateFormat isoFormat;
    public SimpleDateFormat displayFormat;

    public AskAdapter(List<Ask> asks) {
        this.asks = asks;
        // Parses timestamps written as ISO-8601 with milliseconds and a literal Z; setting GMT
        // below makes parse return the right instant, and displayFormat then shows it in the
        // device's default zone, to the minute.
        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        isoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        displayFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    }

    @Override
    public int getItemCount() {
        if (null == asks) return 0;
        return asks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AskViewHolder holder, int position) {
        holder.bind(asks.get(position));
    }

    @NonNull
    @Override
    public AskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AskViewHolder(ItemAskBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false));
    }

    public class AskViewHolder extends RecyclerView.ViewHolder {

        public ItemAskBinding binding;
        public Ask ask;

        public AskViewHolder(ItemAskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the ask field at click time, so a recycled row opens the ask it last showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AskDetailActivity.startActivity(v.getContext(), ask._id);
                }
            });
        }

        public void bind(Ask ask) {
            this.ask = ask;
            binding.nickname.setText(this.ask.nickname);
            binding.tvContent.setText(this.ask.content);
            binding.tvQuestion.setText(this.ask.question);
            // If parsing fails, the error is logged and the time view is cleared, so a recycled row
            // shows no time from its previous bind.
            try {
                Date time = isoFormat.parse(this.ask.create_time);
                binding.tvTime.setText(displayFormat.format(time));
            } catch (Exception e) {
                e.printStackTrace();
                binding.tvTime.setText(null);
            }
            ImageLoader.load(binding.avatar, this.ask.avatar);
        }
    }
}
