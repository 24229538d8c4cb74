/*
 * Collects a user's report of an error in one question and sends it to the server. startActivity
 * passes the question's id and title. onCreate shows the subject name from preferences and the
 * title rendered from HTML, then keeps a character count in textNum as the user types. The confirm
 * button trims the text and hands it to send, which refuses an empty text and otherwise posts a
 * ReportBody through the presenter. onDestroy calls presenter.onUnsubscribe for that presenter.
 */
package org.yy.electrician.fb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.comment.api.ReportApi;
import org.yy.electrician.comment.api.bean.ReportBody;
import org.yy.electrician.databinding.ActivityErrorFbBinding;

import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.BasePresenter;
import unnamed.HtmlImageGetter;
import unnamed.PreferenceUtil;
import unnamed.ResultCallback;

/**
 * Feedback on a question's error: shows the question, counts the typed characters and sends the
 * text to feedback/add; finishes once the server has it. An empty text is refused.
 */
public class FeedBackActivity extends BaseActivity {

    public ActivityErrorFbBinding binding;
    public BasePresenter presenter = new BasePresenter();
    /**
     * The question id from the intent; 0 when the extra is missing.
     */
    public long qId;

    /**
     * title is the question's HTML text; a null title is shown as empty.
     */
    public static void startActivity(Context context, long qId, String title) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("qId", qId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityErrorFbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        qId = getIntent().getLongExtra("qId", 0);
        String title = getIntent().getStringExtra("title");

        binding.subjectTV.setText(PreferenceUtil.getString("subject_title"));
        // The ImageGetter supplies drawables for img tags in the title; no TagHandler is given, so
        // unknown tags are not handled.
        binding.questionTV.setText(Html.fromHtml(title == null ? "" : title, Html.FROM_HTML_MODE_LEGACY,
                new HtmlImageGetter(this, binding.questionTV), null));
        // The counter starts at 0, before the watcher has run.
        binding.textNum.setText(getString(R.string.text_count, 0));
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, while send trims; for example, "  ab "
                // shows 5 but sends "ab".
                binding.textNum.setText(getString(R.string.text_count, s.length()));
            }
        });
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a text of only spaces count as empty.
                send(binding.edit.getText().toString().trim());
            }
        });
    }

    public void send(String content) {
        if (TextUtils.isEmpty(content)) {
            AppContext.showToast(R.string.feedback_empty);
            return;
        }
        // The question id travels as text; the body's other constructor argument is null here.
        ReportBody body = new ReportBody(null, String.valueOf(qId));
        body.content = content;
        showLoading();
        // A new ReportApi service is created on each send.
        presenter.enqueue(ApiClient.create(ReportApi.class).feedback(body), new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                hideLoading();
                AppContext.showToast(R.string.feedback_success);
                // The screen closes only on success; on error the typed text stays so the user can
                // send again.
                finish();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                AppContext.showError(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, for the presenter that send enqueued on.
        presenter.onUnsubscribe();
    }
}
