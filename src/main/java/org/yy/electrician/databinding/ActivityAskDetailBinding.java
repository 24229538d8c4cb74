/*
 * Binds the activity_ask_detail layout. It inflates the layout, finds twenty child views by id and
 * keeps the LinearLayout root plus sixteen of them as fields. Several fields are named differently
 * from their ids, so which view a field holds follows from the order in which bind passes
 * arguments to the constructor. bind throws NullPointerException naming the first id it cannot
 * find.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.electrician.R;

public final class ActivityAskDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as TextView rather than Button, matching the view found under id btnDelete; sendButton
   * is likewise a TextView.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout questionButton;

  @NonNull
  public final TextView sendButton;

  /**
   * Holds the EditText with id edittext, received by the constructor as contentEditText.
   */
  @NonNull
  public final EditText replyInput;

  /**
   * Holds the ImageView with id rate.
   */
  @NonNull
  public final ImageView rateIcon;

  /**
   * Holds the TextView with id rateCount.
   */
  @NonNull
  public final TextView rateCountText;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the TextView with id reportSomething.
   */
  @NonNull
  public final TextView reportTextView;

  /**
   * Not the titleTV view: titleTV is looked up and passed in but never stored.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * Holds the TextView with id tvTime.
   */
  @NonNull
  public final TextView timeTextView;

  /**
   * Arguments are matched by position, not by name. As bind supplies them, titleTextView,
   * contentTextView and nicknameTextView receive the views with ids tvQuestion, tvContent and
   * tvNickName. Reordering either list changes which view each field holds.
   */
  public ActivityAskDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull ImageButton backButton, @NonNull TextView deleteButton,
      @NonNull LinearLayout questionButton, @NonNull TextView sendButton,
      @NonNull EditText contentEditText, @NonNull ImageView rateImageView,
      @NonNull TextView rateCountTextView, @NonNull LinearLayout rateLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView reportTextView, @NonNull RelativeLayout titleBgLayout,
      @NonNull TextView titleTV, @NonNull TextView titleTextView,
      @NonNull TextView contentTextView, @NonNull TextView nicknameTextView,
      @NonNull TextView questionView, @NonNull TextView repliesTitleTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.questionButton = questionButton;
    this.sendButton = sendButton;
    // Stored under new names: contentEditText becomes replyInput, rateImageView becomes rateIcon
    // and rateCountTextView becomes rateCountText.
    this.replyInput = contentEditText;
    this.rateIcon = rateImageView;
    this.rateCountText = rateCountTextView;
    this.rateLayout = rateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.reportTextView = reportTextView;
    // titleBgLayout, titleTV, questionView and repliesTitleTextView have no field, so bind only
    // checks that they are present.
    this.titleTextView = titleTextView;
    this.contentTextView = contentTextView;
    this.nicknameTextView = nicknameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_ask_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskDetailBinding bind(@NonNull View rootView) {
    // The id name is recorded before each lookup so a failed one can be reported.
    String missingId;
    missingId: {
      missingId = "avatar";
      // Only the first failed lookup is reported, so this order decides which id appears in the
      // exception when several views are missing.
      ImageView avatarImageView = rootView.findViewById(R.id.avatar);
      if (avatarImageView == null) {
        break missingId;
      }

      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "btnDelete";
      TextView deleteButton = rootView.findViewById(R.id.btnDelete);
      if (deleteButton == null) {
        break missingId;
      }

      missingId = "btnQuestion";
      LinearLayout questionButton = rootView.findViewById(R.id.btnQuestion);
      if (questionButton == null) {
        break missingId;
      }

      missingId = "btnSend";
      TextView sendButton = rootView.findViewById(R.id.btnSend);
      if (sendButton == null) {
        break missingId;
      }

      missingId = "edittext";
      EditText contentEditText = rootView.findViewById(R.id.edittext);
      if (contentEditText == null) {
        break missingId;
      }

      missingId = "rate";
      ImageView rateImageView = rootView.findViewById(R.id.rate);
      if (rateImageView == null) {
        break missingId;
      }

      missingId = "rateCount";
      TextView rateCountTextView = rootView.findViewById(R.id.rateCount);
      if (rateCountTextView == null) {
        break missingId;
      }

      missingId = "rateLayout";
      LinearLayout rateLayout = rootView.findViewById(R.id.rateLayout);
      if (rateLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      // The id is recyclerview in lower case, unlike the recyclerView id the buy screen binding
      // uses.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "reportSomething";
      TextView reportTextView = rootView.findViewById(R.id.reportSomething);
      if (reportTextView == null) {
        break missingId;
      }

      missingId = "titleBg";
      // titleBg must be a RelativeLayout here, because the assignment casts it. The about and buy
      // bindings accept any View under that id.
      RelativeLayout titleBgLayout = rootView.findViewById(R.id.titleBg);
      if (titleBgLayout == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTV = rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      missingId = "tvContent";
      // The field name differs from the id: contentTextView holds the tvContent view.
      TextView contentTextView = rootView.findViewById(R.id.tvContent);
      if (contentTextView == null) {
        break missingId;
      }

      missingId = "tvNickName";
      // nicknameTextView holds the tvNickName view.
      TextView nicknameTextView = rootView.findViewById(R.id.tvNickName);
      if (nicknameTextView == null) {
        break missingId;
      }

      missingId = "tvQuestion";
      // titleTextView holds the tvQuestion view.
      TextView titleTextView = rootView.findViewById(R.id.tvQuestion);
      if (titleTextView == null) {
        break missingId;
      }

      missingId = "tvQuestionView";
      // This view is separate from titleTextView: its id is tvQuestionView, while titleTextView
      // holds tvQuestion.
      TextView questionView = rootView.findViewById(R.id.tvQuestionView);
      if (questionView == null) {
        break missingId;
      }

      missingId = "tvRepliesTitle";
      TextView repliesTitleTextView = rootView.findViewById(R.id.tvRepliesTitle);
      if (repliesTitleTextView == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView timeTextView = rootView.findViewById(R.id.tvTime);
      if (timeTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException. The arguments must
      // follow the constructor's parameter order exactly, because many neighbours share the
      // TextView type and a swap would still compile while binding the wrong views.
      return new ActivityAskDetailBinding((LinearLayout) rootView, avatarImageView, backButton,
          deleteButton, questionButton, sendButton, contentEditText, rateImageView, rateCountTextView,
          rateLayout, recyclerView, refreshLayout, reportTextView, titleBgLayout, titleTV,
          titleTextView, contentTextView, nicknameTextView, questionView, repliesTitleTextView,
          timeTextView);
    }
    // Reached only after a break, carrying the id of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
