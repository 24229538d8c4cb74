/*
 * Binds the fragment_question layout, whose root is a FrameLayout, to fourteen typed child
 * references. These are text views, a Button, an EditText, an ImageView, a SmartRefreshLayout, two
 * RecyclerViews and an HtmlTextView. inflate turns the layout into views and defers to bind, which
 * checks all fourteen IDs in a fixed order and stops at the first one missing. Several fields have
 * names unlike their layout IDs, and the constructor is the only place the two are matched.
 * Callers use the field names.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.yy.electrician.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view with ID anlysis_title. Look for that ID, not this field name, in the layout.
   */
  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView answerText;

  /**
   * Holds the view with ID btn_answer.
   */
  @NonNull
  public final TextView commentButton;

  @NonNull
  public final TextView askButton;

  @NonNull
  public final TextView submitButton;

  /**
   * The only Button among the children. bind casts btn_view to Button, so that ID must name a
   * Button or a subclass.
   */
  @NonNull
  public final Button showCommentsButton;

  @NonNull
  public final TextView catogeryTV;

  @NonNull
  public final EditText inputEdit;

  /**
   * Holds the view with ID error_btn.
   */
  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView selectionRV;

  /**
   * Typed as HtmlTextView, so title_TV in this layout must be that class. fragment_exam's binding
   * casts the same ID to a plain TextView, but each binding depends only on its own layout.
   */
  @NonNull
  public final HtmlTextView titleTV;

  /**
   * Parameters use names derived from the layout IDs and are stored under different fields. The
   * mapping is anlysisTitle to explainText, answerTV to answerText, btnAnswer to commentButton,
   * btnAsk to askButton, btnSend to submitButton, btnView to showCommentsButton, edittext to
   * inputEdit, errorBtn to feedbackButton and image to questionImage. Six neighbouring parameters
   * are all TextView, so swapping two still compiles but binds the wrong views.
   */
  public FragmentQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView anlysisTitle,
      @NonNull TextView answerTV, @NonNull TextView btnAnswer, @NonNull TextView btnAsk,
      @NonNull TextView btnSend, @NonNull Button btnView, @NonNull TextView catogeryTV,
      @NonNull EditText edittext, @NonNull TextView errorBtn, @NonNull ImageView image,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView selectionRV, @NonNull HtmlTextView titleTV) {
    this.rootView = rootView;
    this.explainText = anlysisTitle;
    this.answerText = answerTV;
    this.commentButton = btnAnswer;
    this.askButton = btnAsk;
    this.submitButton = btnSend;
    this.showCommentsButton = btnView;
    this.catogeryTV = catogeryTV;
    this.inputEdit = edittext;
    this.feedbackButton = errorBtn;
    this.questionImage = image;
    this.refreshLayout = refreshLayout;
    this.rvComment = rvComment;
    this.selectionRV = selectionRV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only informs the layout params. Attaching is left to the next step so the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records its name and breaks to the throw after the block. For example, if
    // both btn_ask and edittext are absent, the loop exits at btnAsk and never looks up edittext,
    // so only btnAsk is reported.
    missingId: {
      TextView anlysisTitle = (TextView) rootView.findViewById(R.id.anlysis_title);
      if (anlysisTitle == null) {
        missingId = "anlysisTitle";
        break missingId;
      }

      TextView answerTV = (TextView) rootView.findViewById(R.id.answerTV);
      if (answerTV == null) {
        missingId = "answerTV";
        break missingId;
      }

      TextView btnAnswer = (TextView) rootView.findViewById(R.id.btn_answer);
      if (btnAnswer == null) {
        missingId = "btnAnswer";
        break missingId;
      }

      TextView btnAsk = (TextView) rootView.findViewById(R.id.btn_ask);
      if (btnAsk == null) {
        missingId = "btnAsk";
        break missingId;
      }

      TextView btnSend = (TextView) rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        missingId = "btnSend";
        break missingId;
      }

      Button btnView = (Button) rootView.findViewById(R.id.btn_view);
      if (btnView == null) {
        missingId = "btnView";
        break missingId;
      }

      TextView catogeryTV = (TextView) rootView.findViewById(R.id.catogeryTV);
      if (catogeryTV == null) {
        missingId = "catogeryTV";
        break missingId;
      }

      EditText edittext = (EditText) rootView.findViewById(R.id.edittext);
      if (edittext == null) {
        missingId = "edittext";
        break missingId;
      }

      TextView errorBtn = (TextView) rootView.findViewById(R.id.error_btn);
      if (errorBtn == null) {
        missingId = "errorBtn";
        break missingId;
      }

      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        missingId = "image";
        break missingId;
      }

      // The cast requires refreshLayout to be a SmartRefreshLayout or a subclass; any other view
      // type throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      RecyclerView rvComment = (RecyclerView) rootView.findViewById(R.id.rv_comment);
      if (rvComment == null) {
        missingId = "rvComment";
        break missingId;
      }

      RecyclerView selectionRV = (RecyclerView) rootView.findViewById(R.id.selectionRV);
      if (selectionRV == null) {
        missingId = "selectionRV";
        break missingId;
      }

      // A plain TextView under title_TV in this layout passes the null check but fails this cast
      // with ClassCastException.
      HtmlTextView titleTV = (HtmlTextView) rootView.findViewById(R.id.title_TV);
      if (titleTV == null) {
        missingId = "titleTV";
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root cast
      // requires the layout's top-level element to be a FrameLayout.
      return new FragmentQuestionBinding((FrameLayout) rootView, anlysisTitle, answerTV, btnAnswer,
          btnAsk, btnSend, btnView, catogeryTV, edittext, errorBtn, image, refreshLayout, rvComment,
          selectionRV, titleTV);
    }
    // The message uses the Java variable name, such as "btnView", not the XML ID "btn_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
