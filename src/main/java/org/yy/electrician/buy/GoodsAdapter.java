/*
 * Shows Goods in a RecyclerView as single-choice rows, each with a checkbox, name, expiry date and
 * price. The adapter keeps one selectedGoods, which starts as the first list entry. A checkbox
 * click on a different row replaces it, tells selectListener, and redraws every row so that only
 * the selected row is checked. Expiry times are parsed as UTC timestamps and redisplayed as
 * year/month/day.
 */
package org.yy.electrician.buy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.yy.electrician.R;
import org.yy.electrician.buy.api.bean.Goods;
import org.yy.electrician.databinding.ItemGoodsBinding;

import unnamed.ItemListener;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

    public List<Goods> goodsList;
    public Goods selectedGoods;
    public ItemListener<Goods> selectListener;
    public SimpleDateFormat isoDateFormat, displayDateFormat;

    /**
     * goodsList must hold at least one item because get(0) throws on an empty list; that first
     * item becomes the initial selection.
     */
    public GoodsAdapter(List<Goods> goodsList, ItemListener<Goods> selectListener) {
        this.selectListener = selectListener;
        this.goodsList = goodsList;
        this.selectedGoods = goodsList.get(0);
        displayDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // The trailing Z is matched as a literal letter, so the GMT zone set next is what makes
        // parsed instants read as UTC. displayDateFormat then prints them in the device default
        // zone.
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemGoodsBinding binding = ItemGoodsBinding.inflate(inflater, parent, false);
        return new GoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        holder.bind(goodsList.get(position));
    }

    public Goods getSelectedGoods() {
        return selectedGoods;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ItemGoodsBinding binding;
        public Goods goods;

        public GoodsViewHolder(@NonNull ItemGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection uses equals, so clicking the row that is already selected calls no
                    // listener. The full refresh still runs and resets each checkbox from
                    // selectedGoods.
                    if (!goods.equals(selectedGoods)) {
                        selectedGoods = goods;
                        selectListener.onItem(goods);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        public void bind(Goods goods) {
            this.goods = goods;
            binding.checkbox.setChecked(goods.equals(selectedGoods));
            binding.title.setText(goods.name);
            Date expire = null;
            try {
                // If expire_time does not parse, the raw string is placed in the same goods_expire
                // template instead of the formatted date.
                expire = isoDateFormat.parse(goods.expire_time);
                binding.des.setText(String.format(itemView.getContext().getString(R.string.goods_expire), displayDateFormat.format(expire)));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.des.setText(String.format(itemView.getContext().getString(R.string.goods_expire), goods.expire_time));
            }
            binding.price.setText(String.format(itemView.getContext().getString(R.string.goods_price), goods.price));
        }
    }
}
