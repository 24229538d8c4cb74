/*
 * Binds Comment objects to rows that show an avatar, nickname, content, rate count, rate state and
 * creation time. Text sizes are read from MAppliction.dataManager once, when a holder is created,
 * so a later size change reaches only holders created afterwards. Taps on the rate area and the
 * report text pass the row's current Comment to optional listeners. The adapter itself changes
 * neither the comment nor its row on a tap.
 */
package org.yy.electrician.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.yy.electrician.base.MAppliction;
import org.yy.electrician.comment.api.bean.Comment;
import org.yy.electrician.databinding.ItemCommentBinding;

import unnamed.ImageLoader;
import unnamed.ItemListener;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    public List<Comment> comments;

    public ItemListener<Comment> praiseListener;
    public ItemListener<Comment> reportListener;
    public SimpleDateFormat isoDateFormat, displayDateFormat;

    /**
     * Either listener may be null because the click handlers check before calling. comments may
     * also be null, and getItemCount treats that as an empty list.
     */
    public CommentAdapter(List<Comment> comments, ItemListener<Comment> praiseListener, ItemListener<Comment> reportListener) {
        this.comments = comments;
        this.praiseListener = praiseListener;
        this.reportListener = reportListener;
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        displayDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    }

    @Override
    public int getItemCount() {
        if (comments == null) {
            return 0;
        }
        return comments.size();
    }

    /**
     * Returns the adapter's own list field, so a caller that changes it must notify the adapter
     * itself.
     */
    public List<Comment> getData() {
        return comments;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCommentBinding binding = ItemCommentBinding.inflate(inflater, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ItemCommentBinding binding;
        public Comment comment;

        /**
         * The click handlers read the comment field at click time. Because bind reassigns it, they
         * report whichever Comment the holder shows after recycling.
         */
        public CommentViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tv.setTextSize(MAppliction.dataManager.getSubtitleSize());
            binding.rateCount.setTextSize(MAppliction.dataManager.getBodySize());
            binding.reportSomething.setTextSize(MAppliction.dataManager.getBodySize());
            binding.nickname.setTextSize(MAppliction.dataManager.getBodySize());
            binding.rateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != praiseListener) {
                        praiseListener.onItem(comment);
                    }
                }
            });
            binding.reportSomething.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != reportListener) {
                        reportListener.onItem(comment);
                    }
                }
            });
        }

        public void bind(Comment data) {
            comment = data;
            binding.nickname.setText(data.nickname);
            binding.rateCount.setText(data.rateCount + "");
            binding.rate.setSelected(data.rate);
            binding.tv.setText(data.content);
            ImageLoader.load(binding.avatar, data.avatar);

            Date time = null;
            try {
                // Any failure here clears the time text rather than leaving a previous row's time
                // behind, including a null create_time, which SimpleDateFormat.parse rejects with
                // an exception. A successful parse is shown in the device default zone as
                // year/month/day hour:minute.
                time = isoDateFormat.parse(data.create_time);
                binding.tvTime.setText(displayDateFormat.format(time));
            } catch (Exception e) {
                e.printStackTrace();
                binding.tvTime.setText(null);
            }
        }
    }
}
