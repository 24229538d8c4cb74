/*
 * Shows a single question with its options and a hidden answer and explanation, and decides when
 * to reveal them from the int codes `type` and `mode`. `newInstance` packs the question, type and
 * mode into arguments, and `onCreateView` reads them back, builds the views and presenters, then
 * calls `updateAnswerState` to set what is first shown. Picking an option stores practice and
 * error records in a `QuestionRecordStore` scoped to the current subject. The comment section
 * loads only after `openComments`, one page of 10 at a time, with LoadSir showing loading, empty
 * and error states. EventBus `ModeEvent` and `TypeEvent` rerun the reveal logic while the view
 * exists; registration spans `onCreateView` to `onDestroyView`.
 */
package org.yy.electrician.exam.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import org.yy.electrician.R;
import org.yy.electrician.base.BaseFragment;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.comment.api.bean.Comment;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.bean.Selection;
import org.yy.electrician.fb.FeedBackActivity;

import unnamed.AppContext;
import org.yy.electrician.comment.CommentAdapter;
import unnamed.CommentListPresenter;
import unnamed.CommentPublishPresenter;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.DataManager;
import org.yy.electrician.databinding.FragmentQuestionBinding;
import unnamed.HtmlImageGetter;
import unnamed.ImageLoader;
import unnamed.ItemListener;
import unnamed.LoadingCallback;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.ModeEvent;
import unnamed.ResultCallback;
import unnamed.PreferenceUtil;
import unnamed.QuestionRecordStore;
import unnamed.RatePresenter;
import unnamed.ReportPresenter;
import org.yy.electrician.exam.detail.SelectionAdapter;
import unnamed.TypeEvent;
import unnamed.UnratePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 刷题。
 */
public class QuestionFragment extends BaseFragment {
    public FragmentQuestionBinding binding;
    public SelectionAdapter selectionAdapter;
    public Question question;
    /**
     * Stays false until `openComments` runs; `setContentVisible` reads it to choose between the
     * full comment area and just the show comments button.
     */
    public boolean showComments = false;
    public int type;
    public int mode;
    public CommentPublishPresenter publishPresenter;
    public RatePresenter ratePresenter;
    public UnratePresenter unratePresenter;
    public CommentListPresenter commentListPresenter;
    public ReportPresenter reportPresenter;
    public CommentAdapter commentAdapter;
    /**
     * Sent with each publish: "ask" after the ask button, null after the comment button.
     */
    public String commentTag;
    /**
     * Zero-based comment page index: `refreshComments` resets it to 0, `loadMoreComments` advances
     * it before querying and steps it back if the query fails.
     */
    public int page;
    /**
     * Wraps `refreshLayout`, so hiding its load layout hides the whole comment list.
     */
    public LoadService loadService;
    public QuestionRecordStore recordStore;
    /**
     * Created on first `showLoading` and reused by every later request.
     */
    public LoadingDialog loadingDialog;

    /**
     * Reports a comment by its `_id` under this question's qid, with a blocking dialog that is
     * dismissed on both success and failure.
     */
    public ItemListener<Comment> reportListener = new ItemListener<Comment>() {
        @Override
        public void onItem(Comment comment) {
            showLoading();
            reportPresenter.report(comment._id, question.getQid(), new ResultCallback() {
                @Override
                public void onSuccess(Object bean) {
                    dismissLoading();
                    AppContext.showToast(R.string.report_success);
                }

                @Override
                public void onError(String errorMsg) {
                    dismissLoading();
                    AppContext.showToast(R.string.request_failed);
                }
            });
        }
    };
    /**
     * Toggles the user's like on a comment. Without a user token it only shows a toast.
     * `item.rate` picks the request: a liked comment is unliked, otherwise it is liked.
     */
    public ItemListener rateListener = new ItemListener<Comment>() {
        @Override
        public void onItem(final Comment item) {
            if (TextUtils.isEmpty(MAppliction.userToken)) {
                AppContext.showToast(R.string.no_tips);
                return;
            }

            showLoading();
            if (item.rate) {
                unratePresenter.delete(item._id, new ResultCallback() {
                    @Override
                    public void onSuccess(Object bean) {
                        dismissLoading();
                        // The comment is changed in place only after the server succeeds, so a
                        // failed request leaves the count alone. Example: liked with rateCount 3,
                        // unlike succeeds, so rate becomes false and the count 2.
                        item.rate = false;
                        item.rateCount--;
                        // `indexOf` finds the same Comment object in the adapter's list so that
                        // only its row is redrawn.
                        commentAdapter.notifyItemChanged(commentAdapter.getData().indexOf(item));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissLoading();
                        AppContext.showToast(R.string.request_failed);
                    }
                });
            } else {
                ratePresenter.rate(item._id, new ResultCallback() {
                    @Override
                    public void onSuccess(Object bean) {
                        dismissLoading();
                        item.rate = true;
                        item.rateCount++;
                        commentAdapter.notifyItemChanged(commentAdapter.getData().indexOf(item));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissLoading();
                        AppContext.showToast(R.string.request_failed);
                    }
                });
            }
        }
    };
    /**
     * Handles a tap on option `position`. The answer is recorded and revealed according to `type`.
     * The error bookkeeping below runs for every type, including ones the switch skips.
     */
    public SelectionAdapter.OnSelectListener selectListener = new SelectionAdapter.OnSelectListener() {
        @Override
        public void onSelect(int position) {
            switch (type) {
                case 0:
                case 1:
                case 4:
                case 7:
                    // Types 0, 1, 4 and 7 record the answer, reveal the answer and explanation,
                    // and save a practice record with practice_times set to 1.
                    question.setYourAnswer(position);
                    setContentVisible(true);
                    selectAnswer(position, true);

                    question.setPractice_times(1);
                    recordStore.savePractice(question);
                    break;
                case 2:
                    // Type 2 records the answer without revealing it and tells the host activity.
                    // The cast requires the host to be a `QuestionActivity`.
                    question.setYourAnswer(position);
                    selectAnswer(position, false);
                    ((QuestionActivity) getActivity()).onAnswered();
                    break;
            }
            // A match with the system answer clears any stored error for this question's `_id`. A
            // mismatch stores an error holding the chosen index, the question level and the
            // current time.
            if (position == question.getSysAnswer()) {
                recordStore.removeError(question.get_id());
            } else {
                org.yy.electrician.exam.bean.Error error = new org.yy.electrician.exam.bean.Error();
                error.setQid(question.get_id());
                error.setAnswer(position);
                error.setLevel(question.getLevel());
                error.setTime(System.currentTimeMillis());
                recordStore.addError(error);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the root is returned to the fragment manager at the end of this
        // method.
        binding = FragmentQuestionBinding.inflate(inflater, container, false);
        // 反馈
        binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.startActivity(getContext(), question.get_id(), question.getTitle());
            }
        });
        binding.showCommentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComments();
            }
        });
        // The reload listener runs when the user taps the error or empty state. It shows the
        // loading state and queries page 0 again.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // 重试
                loadService.showCallback(LoadingCallback.class);
                refreshComments();
            }
        });
        // Pull-down refetches the first page and replaces the list; pull-up appends the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreComments();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshComments();
            }
        });
        binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));

        // Records are kept per subject, using the "subject_id" preference.
        recordStore = new QuestionRecordStore(PreferenceUtil.getInt("subject_id"));

        // Requires the arguments that `newInstance` sets. `ensureSelection` must run before the
        // `SelectionAdapter` below reads the options.
        question = getArguments().getParcelable("question");
        ensureSelection(question);
        type = getArguments().getInt("type");
        mode = getArguments().getInt("mode");

        // Type 2 hides the feedback button.
        if (type == 2) {
            binding.feedbackButton.setVisibility(View.GONE);
        }

        binding.titleTV.setHtml(question.getTitle(), new HtmlImageGetter(getContext(), binding.titleTV));
        // A raw answer of "0" or "1" becomes the right or wrong label; any other string is shown
        // as is. Example: "1" puts the answer_wrong text into answer_format. This matches
        // `ensureSelection`, where option 0 is right and option 1 is wrong.
        String answerStr = question.getAnswer();
        if ("0".equals(answerStr)) {
            answerStr = getString(R.string.answer_right);
        } else if ("1".equals(answerStr)) {
            answerStr = getString(R.string.answer_wrong);
        }
        // Opens the input box with the ask prefix already typed, puts the cursor after it, and
        // tags the post as "ask".
        binding.askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.inputEdit.setVisibility(View.VISIBLE);
                binding.submitButton.setVisibility(View.VISIBLE);
                binding.inputEdit.setHint(R.string.hint_ask);
                binding.askButton.setVisibility(View.GONE);
                binding.commentButton.setVisibility(View.GONE);

                binding.inputEdit.setText(R.string.ask_prefix);
                binding.inputEdit.setSelection(binding.inputEdit.getText().toString().length());
                binding.inputEdit.requestFocus();
                commentTag = "ask";
            }
        });
        // Opens the same input box for a plain comment. No prefix is added and any text already
        // typed is kept.
        binding.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.inputEdit.setVisibility(View.VISIBLE);
                binding.submitButton.setVisibility(View.VISIBLE);
                binding.inputEdit.setHint(R.string.hint_comment);
                binding.askButton.setVisibility(View.GONE);
                binding.commentButton.setVisibility(View.GONE);

                binding.inputEdit.requestFocus();
                commentTag = null;
            }
        });
        // Submit also serves as cancel: an empty box labels it cancel, any text labels it send.
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.submitButton.setText(R.string.cancel);
                } else {
                    binding.submitButton.setText(R.string.send);
                }
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text collapses the editor and hides the keyboard without a request. Text
                // of only spaces is not empty here, so it goes on to be trimmed and published.
                final String content = binding.inputEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    binding.inputEdit.setText("");
                    binding.inputEdit.setVisibility(View.GONE);
                    binding.askButton.setVisibility(View.VISIBLE);
                    binding.commentButton.setVisibility(View.VISIBLE);
                    binding.submitButton.setVisibility(View.GONE);
                    hideKeyboard();
                    return;
                }
                // Without a user token only a toast is shown and the editor stays open with the
                // text.
                if (TextUtils.isEmpty(MAppliction.userToken)) {
                    AppContext.showToast(R.string.no_tips);
                    return;
                }
                showLoading();
                // Content is trimmed, so "  hi " is sent as "hi". The comment list is not reloaded
                // after success.
                publishPresenter.publish(question.getQid(), content.trim(), commentTag, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        AppContext.showToast(R.string.publish_success);
                        dismissLoading();
                        binding.inputEdit.setText("");
                        binding.inputEdit.setVisibility(View.GONE);
                        binding.askButton.setVisibility(View.VISIBLE);
                        binding.commentButton.setVisibility(View.VISIBLE);
                        binding.submitButton.setVisibility(View.GONE);
                        hideKeyboard();
                    }

                    // On failure the editor and its text stay, so the user can resend.
                    @Override
                    public void onError(String errorMsg) {
                        AppContext.showToast(R.string.request_failed);
                        dismissLoading();
                    }
                });
            }
        });
        binding.answerText.setText(String.format(getString(R.string.answer_format), answerStr));
        binding.explainText.setText(question.getExplain());
        // Question type 1 shows the judgement label; any other value shows the single choice
        // label.
        binding.catogeryTV.setText(question.getType() == 1 ? R.string.type_judge : R.string.type_single);

        binding.selectionRV.setLayoutManager(new LinearLayoutManager(getContext()));
        if (TextUtils.isEmpty(question.getImage())) {
            binding.questionImage.setVisibility(View.GONE);
        } else {
            binding.questionImage.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.questionImage, question.getImage());
        }
        // The adapter gets the options, the correct index and the tap listener.
        selectionAdapter = new SelectionAdapter(question.getSelection(), question.getSysAnswer(), selectListener);
        binding.selectionRV.setAdapter(selectionAdapter);

        // Created after the listeners above, which call them only on later user actions. Each
        // presenter is unsubscribed in `onDestroyView`.
        publishPresenter = new CommentPublishPresenter();
        ratePresenter = new RatePresenter();
        unratePresenter = new UnratePresenter();
        commentListPresenter = new CommentListPresenter();
        reportPresenter = new ReportPresenter();

        page = 0;
        applyTextSizes();
        // 修改答题状态
        updateAnswerState();
        // Registered last, once every view the handlers touch exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Unregisters before anything else so events stop reaching the destroyed binding. It then
     * closes the dialog and unsubscribes each presenter so pending callbacks stop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        dismissLoading();
        commentListPresenter.onUnsubscribe();
        publishPresenter.onUnsubscribe();
        ratePresenter.onUnsubscribe();
        unratePresenter.onUnsubscribe();
        reportPresenter.onUnsubscribe();
    }

    /**
     * The bundle keys must match the ones `onCreateView` reads.
     */
    public static QuestionFragment newInstance(Question data, int type, int mode) {
        Logger.debug("newInstance " + data.getTitle());
        QuestionFragment fragment = new QuestionFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("question", data);
        bundle.putInt("type", type);
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A question without options gets two, right then wrong, so true or false items share the
     * option list and index rules. The passed question is changed in place.
     */
    public final void ensureSelection(Question data) {
        if (data.getSelection() == null) {
            Selection selection = new Selection();
            selection.setMode(0x0001);
            selection.setSelections(new ArrayList<String>() {{
                add(AppContext.getString(R.string.answer_right));
                add(AppContext.getString(R.string.answer_wrong));
            }});
            data.setSelection(selection);
        }
    }

    /**
     * Types 0 and 1 reveal everything with no selection in mode 1, and otherwise reveal only after
     * an answer. Type 2 shows the chosen option in the non-preview state and keeps the content
     * hidden. Type 3 always reveals. Types 4 and 7 ignore mode and reveal only after an answer.
     * Other types change nothing.
     */
    public final void updateAnswerState() {
        int answer = question.getYourAnswer();
        switch (type) {
            case 0:
            case 1:
                if (mode == 1) {
                    selectAnswer(-1, true);
                    setContentVisible(true);
                } else {
                    if (question.getYourAnswer() < 0) {
                        selectAnswer(-1, false);
                    } else {
                        selectAnswer(question.getYourAnswer(), true);
                    }
                    setContentVisible(answer >= 0);
                }
                break;
            case 2:
                selectAnswer(answer, false);
                setContentVisible(false);
                break;
            case 3:
                selectAnswer(answer, true);
                setContentVisible(true);
                break;
            case 4:
            case 7:
                if (question.getYourAnswer() < 0) {
                    selectAnswer(-1, false);
                    setContentVisible(false);
                } else {
                    selectAnswer(question.getYourAnswer(), true);
                    setContentVisible(answer >= 0);
                }
                break;
        }
    }

    /**
     * Index -1 means no option is chosen. The adapter does the highlighting from the index and the
     * preview flag.
     */
    public final void selectAnswer(int answer, boolean preView) {
        selectionAdapter.updateState(answer, preView);
    }

    /**
     * Title size goes to the title, answer and show comments button, subtitle size to the category
     * and explanation, and body size to the feedback button.
     */
    public final void applyTextSizes() {
        final DataManager fontManager = MAppliction.dataManager;
        binding.titleTV.setTextSize(fontManager.getTitleSize());
        binding.answerText.setTextSize(fontManager.getTitleSize());
        binding.showCommentsButton.setTextSize(fontManager.getTitleSize());
        binding.catogeryTV.setTextSize(fontManager.getSubtitleSize());
        binding.explainText.setTextSize(fontManager.getSubtitleSize());
        binding.feedbackButton.setTextSize(fontManager.getBodySize());
    }

    /**
     * With showComments set, revealing keeps the comment area open with the ask and comment buttons
     * and hides the show comments button; without it only the show comments button appears. Hiding
     * closes everything, the input box included.
     */
    public final void setContentVisible(boolean preView) {
        if (preView) {
            binding.answerText.setVisibility(View.VISIBLE);
            binding.explainText.setVisibility(View.VISIBLE);
            if (showComments) {
                binding.showCommentsButton.setVisibility(View.GONE);
                binding.askButton.setVisibility(View.VISIBLE);
                binding.commentButton.setVisibility(View.VISIBLE);
                // `openComments` changes these same views directly, so the two must agree.
                loadService.getLoadLayout().setVisibility(View.VISIBLE);
            } else {
                binding.showCommentsButton.setVisibility(View.VISIBLE);
                binding.inputEdit.setVisibility(View.GONE);
                binding.submitButton.setVisibility(View.GONE);
                binding.askButton.setVisibility(View.GONE);
                binding.commentButton.setVisibility(View.GONE);
                loadService.getLoadLayout().setVisibility(View.GONE);
            }
        } else {
            binding.answerText.setVisibility(View.GONE);
            binding.explainText.setVisibility(View.GONE);
            binding.showCommentsButton.setVisibility(View.GONE);
            binding.inputEdit.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.GONE);
            binding.askButton.setVisibility(View.GONE);
            binding.commentButton.setVisibility(View.GONE);
            loadService.getLoadLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Advances the page before querying with a page size of 10. `commentAdapter` must already
     * exist, and it is created only by a successful `refreshComments`.
     */
    public final void loadMoreComments() {
        page++;
        commentListPresenter.query(question.getQid(), page, 10, new ResultCallback<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> bean) {
                // An empty or null page shows the no-more-data footer and leaves the page counter
                // advanced.
                if (bean == null || bean.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    commentAdapter.getData().addAll(bean);
                    // Notifies only the new rows: with 10 rows already shown and 10 arriving, it
                    // inserts from index 10 with a count of 10.
                    commentAdapter.notifyItemRangeInserted(commentAdapter.getData().size() - bean.size(), bean.size());
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Steps back so the next pull asks for the same page again. Example: advancing
                // from 1 to 2 and failing returns to 1.
                page--;
                AppContext.showToast(R.string.request_failed);
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * An empty first page shows the empty state and keeps any previous adapter. A non-empty page
     * gets a new adapter that replaces the list. An error shows the error state, and tapping it
     * reloads.
     */
    public final void refreshComments() {
        page = 0;
        commentListPresenter.query(question.getQid(), page, 10, new ResultCallback<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> bean) {
                if (bean == null || bean.isEmpty()) {
                    binding.refreshLayout.finishRefresh();
                    loadService.showCallback(EmptyCallback.class);
                } else {
                    commentAdapter = new CommentAdapter(bean, rateListener, reportListener);
                    binding.rvComment.setAdapter(commentAdapter);
                    loadService.showSuccess();
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(String errorMsg) {
                loadService.showCallback(ErrorCallback.class);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sets `showComments` so later calls to `setContentVisible` keep the comment area open, then
     * starts the first page while revealing the controls.
     */
    public final void openComments() {
        showComments = true;
        refreshComments();
        binding.showCommentsButton.setVisibility(View.GONE);
        binding.askButton.setVisibility(View.VISIBLE);
        binding.commentButton.setVisibility(View.VISIBLE);
        loadService.getLoadLayout().setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created or it is already closed.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Uses the input box's window token.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputEdit.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Mode 0 reveals only if an answer exists; mode 1 reveals everything with no selection. Unlike
     * `updateAnswerState` this ignores `type`, and other modes are stored with no view change.
     */
    @Subscribe
    public void modeChanged(ModeEvent modeEvent) {
        mode = modeEvent.mode;
        switch (mode) {
            case 0:
                if (question.getYourAnswer() < 0) {
                    selectAnswer(-1, false);
                    setContentVisible(false);
                } else {
                    selectAnswer(question.getYourAnswer(), true);
                    setContentVisible(true);
                }
                break;
            case 1:
                selectAnswer(-1, true);
                setContentVisible(true);
                break;
        }
    }

    /**
     * Stores the new type and reapplies the reveal rules with the current mode.
     */
    @Subscribe
    public void typeChanged(TypeEvent typeEvent) {
        type = typeEvent.type;
        updateAnswerState();
    }


}
