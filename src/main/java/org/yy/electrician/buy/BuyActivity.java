/*
 * Lets the user buy VIP in three steps. loadGoods fills the list and the price. pay asks the
 * server for an order and hands its signed fields to WeChat. handlePay runs on the main thread
 * when a PayResp arrives over EventBus and asks the server whether that order was paid. orderId is
 * the state shared between pay and handlePay, so a reply that comes before any order is ignored.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, where it also
 * calls presenter.onUnsubscribe.
 */
package org.yy.electrician.buy;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.base.api.bean.ID;
import org.yy.electrician.buy.api.BuyApi;
import org.yy.electrician.buy.api.bean.BuyResult;
import org.yy.electrician.buy.api.bean.Goods;
import org.yy.electrician.buy.api.bean.Order;
import org.yy.electrician.databinding.ActivityBuyBinding;
import org.yy.electrician.wxapi.WXEntryActivity;

import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.BasePresenter;
import unnamed.ItemListener;
import unnamed.ResultCallback;
import unnamed.WxApiHolder;

/**
 * VIP purchase: lists the goods, pays the chosen one through WeChat (pay/order, WeChat's pay
 * request), then asks pay/check. A paid order replaces MAppliction.user and posts the BuyResult.
 */
public class BuyActivity extends BaseActivity {

    public ActivityBuyBinding binding;
    /**
     * The buy endpoints; goods, order and check are each enqueued through presenter rather than
     * called directly.
     */
    public BuyApi api = ApiClient.create(BuyApi.class);
    /**
     * Every request of this screen goes through this one presenter, so onDestroy has a single
     * place to call onUnsubscribe for them.
     */
    public BasePresenter presenter = new BasePresenter();
    /**
     * Stays null until goods load with at least one item; pay returns at once while it is null, so
     * the pay button does nothing before the list is shown.
     */
    public GoodsAdapter adapter;
    /** The order sent to WeChat, checked when WeChat replies. */
    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Registered before any order can reach WeChat, so that the PayResp delivered later
        // reaches handlePay; without it a payment would never be checked with the server.
        EventBus.getDefault().register(this);
        // The first load runs on create; the retry button calls the same method again.
        loadGoods();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops a later PayResp from running handlePay on a finished activity and
        // drops EventBus's reference to it.
        EventBus.getDefault().unregister(this);
        presenter.onUnsubscribe();
    }

    /**
     * Resets the three states on every call, because retry reuses it: only the progress bar shows
     * until the request answers.
     */
    public void loadGoods() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(View.GONE);
        binding.contentGroup.setVisibility(View.GONE);
        presenter.enqueue(api.goods(), new ResultCallback<List<Goods>>() {
            @Override
            public void onSuccess(List<Goods> goods) {
                binding.progressBar.setVisibility(View.GONE);
                // GoodsAdapter needs at least one goods: an empty list is offered a retry.
                if (goods == null || goods.isEmpty()) {
                    binding.retryButton.setVisibility(View.VISIBLE);
                    return;
                }
                binding.contentGroup.setVisibility(View.VISIBLE);
                // A fresh adapter on each successful load; its listener refreshes the price
                // whenever another goods is chosen.
                adapter = new GoodsAdapter(goods, new ItemListener<Goods>() {
                    @Override
                    public void onItem(Goods item) {
                        showPrice(item);
                    }
                });
                binding.recyclerView.setAdapter(adapter);
                // Shows the adapter's initially selected goods at once, so the price is filled
                // before any tap.
                showPrice(adapter.getSelectedGoods());
            }

            @Override
            public void onError(String message) {
                binding.progressBar.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.VISIBLE);
                AppContext.showError(message);
            }
        });
    }

    public void showPrice(Goods goods) {
        binding.priceTextView.setText(String.format(getString(R.string.goods_price), goods.price));
    }

    /**
     * Precondition: goods are loaded. The WeChat check comes before the order request, so no
     * server order is created that could not be paid.
     */
    public void pay() {
        if (adapter == null) {
            return;
        }
        final IWXAPI wxApi = WxApiHolder.getApi();
        if (!wxApi.isWXAppInstalled()) {
            AppContext.showToast(R.string.wx_uninstall);
            return;
        }
        showLoading();
        // The server creates an order for the selected goods' _id and answers with the signed
        // fields that WeChat's PayReq needs.
        presenter.enqueue(api.order(new ID(adapter.getSelectedGoods()._id)), new ResultCallback<Order>() {
            @Override
            public void onSuccess(Order order) {
                hideLoading();
                // Saved before WeChat is opened so handlePay can check it; paying again overwrites
                // it, so only the latest order is ever checked.
                orderId = order.orderId;
                PayReq req = new PayReq();
                req.appId = order.appId;
                req.partnerId = order.partnerId;
                req.prepayId = order.prepayId;
                req.packageValue = order.packageValue;
                req.nonceStr = order.nonceStr;
                req.timeStamp = order.timeStamp;
                req.sign = order.sign;
                // WeChat replies to WXEntryActivity, not to a WXPayEntryActivity.
                req.options = new PayReq.Options();
                req.options.callbackClassName = WXEntryActivity.class.getName();
                // Control passes to WeChat here; the outcome comes back only as a PayResp event to
                // handlePay.
                wxApi.sendReq(req);
            }

            @Override
            public void onError(String message) {
                hideLoading();
                AppContext.showError(message);
            }
        });
    }

    /**
     * WeChat's pay reply (through WXEntryActivity). The server has the last word on the order,
     * whatever WeChat says.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePay(PayResp resp) {
        // No order has been sent from this screen yet, so there is nothing to check.
        if (orderId == null) {
            return;
        }
        showLoading();
        // The PayResp's own fields are not read; the check uses the remembered orderId.
        presenter.enqueue(api.check(new ID(orderId)), new ResultCallback<BuyResult>() {
            @Override
            public void onSuccess(BuyResult result) {
                hideLoading();
                // Only a paid order replaces the user and closes the screen; an unpaid one shows a
                // toast and stays open so the user can pay again.
                if (result.pay_status) {
                    MAppliction.user = result.user;
                    AppContext.showToast(R.string.pay_success);
                    // Other BuyResult subscribers get the new user before this screen finishes.
                    EventBus.getDefault().post(result);
                    finish();
                } else {
                    AppContext.showToast(R.string.order_unpaid);
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                AppContext.showError(message);
            }
        });
    }
}
