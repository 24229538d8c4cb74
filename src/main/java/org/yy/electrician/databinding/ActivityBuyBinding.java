/*
 * Binds the activity_buy layout. It inflates the layout, finds twenty child views by id and keeps
 * the ConstraintLayout root plus seven of them as fields. Calls run inflate, then bind, then the
 * constructor. bind throws NullPointerException naming the first id whose lookup returns null,
 * before any object is built.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button retryButton;

  /**
   * A ConstraintLayout Group found under id content; a Group applies visibility changes to all the
   * views it references together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds tvPrice, not tvPriceTitle. Both are TextViews passed next to each other, so their order
   * in the constructor call decides which is which.
   */
  @NonNull
  public final TextView priceTextView;

  /**
   * Thirteen parameters have no field: the background views, the title, goods, method and tip
   * texts, and the method image only have to exist for bind to succeed.
   */
  public ActivityBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull View payBgView, @NonNull View payMethodBgView,
      @NonNull View tipsBgView, @NonNull Button payButton, @NonNull Button retryButton,
      @NonNull Group contentGroup, @NonNull ImageView methodWechatImageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull View titleBgView, @NonNull TextView titleTextView, @NonNull TextView goodsTextView,
      @NonNull TextView methodTextView, @NonNull TextView methodWechatTextView,
      @NonNull TextView priceTextView, @NonNull TextView priceTitleTextView,
      @NonNull TextView freeTextView, @NonNull TextView supportTextView,
      @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.payButton = payButton;
    this.retryButton = retryButton;
    this.contentGroup = contentGroup;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added by hand. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // The id name is recorded before each lookup so a failed one can be reported.
    String missingId;
    missingId: {
      missingId = "backBtn";
      // Lookups run in this order and stop at the first null, so only one missing id is reported.
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "bgPay";
      // bgPay, bgPayMethod and bgTips are read as plain View, so any view type under those ids is
      // accepted.
      View payBgView = rootView.findViewById(R.id.bgPay);
      if (payBgView == null) {
        break missingId;
      }

      missingId = "bgPayMethod";
      View payMethodBgView = rootView.findViewById(R.id.bgPayMethod);
      if (payMethodBgView == null) {
        break missingId;
      }

      missingId = "bgTips";
      View tipsBgView = rootView.findViewById(R.id.bgTips);
      if (tipsBgView == null) {
        break missingId;
      }

      missingId = "btnPay";
      Button payButton = rootView.findViewById(R.id.btnPay);
      if (payButton == null) {
        break missingId;
      }

      missingId = "btnRetry";
      Button retryButton = rootView.findViewById(R.id.btnRetry);
      if (retryButton == null) {
        break missingId;
      }

      missingId = "content";
      // The content id must name a Group; any other view type there makes this assignment throw
      // ClassCastException.
      Group contentGroup = rootView.findViewById(R.id.content);
      if (contentGroup == null) {
        break missingId;
      }

      missingId = "ivMethodWechat";
      ImageView methodWechatImageView = rootView.findViewById(R.id.ivMethodWechat);
      if (methodWechatImageView == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The id is camel case here, unlike the lower-case recyclerview id in the ask detail
      // binding.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBgView = rootView.findViewById(R.id.titleBg);
      if (titleBgView == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTextView = rootView.findViewById(R.id.titleTV);
      if (titleTextView == null) {
        break missingId;
      }

      missingId = "tvGoods";
      TextView goodsTextView = rootView.findViewById(R.id.tvGoods);
      if (goodsTextView == null) {
        break missingId;
      }

      missingId = "tvMethod";
      TextView methodTextView = rootView.findViewById(R.id.tvMethod);
      if (methodTextView == null) {
        break missingId;
      }

      missingId = "tvMethodWechat";
      TextView methodWechatTextView = rootView.findViewById(R.id.tvMethodWechat);
      if (methodWechatTextView == null) {
        break missingId;
      }

      missingId = "tvPrice";
      // This is the only text view kept as a field; the other eleven found TextViews are passed in
      // and discarded.
      TextView priceTextView = rootView.findViewById(R.id.tvPrice);
      if (priceTextView == null) {
        break missingId;
      }

      missingId = "tvPriceTitle";
      TextView priceTitleTextView = rootView.findViewById(R.id.tvPriceTitle);
      if (priceTitleTextView == null) {
        break missingId;
      }

      missingId = "tvTipFree";
      TextView freeTextView = rootView.findViewById(R.id.tvTipFree);
      if (freeTextView == null) {
        break missingId;
      }

      missingId = "tvTipSupport";
      TextView supportTextView = rootView.findViewById(R.id.tvTipSupport);
      if (supportTextView == null) {
        break missingId;
      }

      missingId = "tvTipVip";
      TextView vipTextView = rootView.findViewById(R.id.tvTipVip);
      if (vipTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. The argument
      // order must match the constructor exactly, because neighbouring View and TextView
      // parameters share types and a swap would still compile.
      return new ActivityBuyBinding((ConstraintLayout) rootView, backButton, payBgView,
          payMethodBgView, tipsBgView, payButton, retryButton, contentGroup, methodWechatImageView,
          progressBar, recyclerView, titleBgView, titleTextView, goodsTextView, methodTextView,
          methodWechatTextView, priceTextView, priceTitleTextView, freeTextView, supportTextView,
          vipTextView);
    }
    // Reached only through a break, so missingId names the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
