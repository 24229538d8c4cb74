/*
 * Shows one ask with its paged replies, and lets the user reply, rate, report or delete it.
 * onCreate wires the views, builds six presenters and calls loadDetail. detailCallback replaces
 * the reply list from page 0; loadMoreReplies and moreCallback append later pages, and
 * moreCallback steps page back when a request fails. The ask field stays null until the first
 * detail load succeeds, so the delete, question, report and rate handlers do nothing before then.
 * Each network action calls showLoading first and hideLoading in both callbacks, and onDestroy
 * unsubscribes every presenter created in onCreate.
 */
package org.yy.electrician.discuss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.comment.CommentAdapter;
import org.yy.electrician.comment.api.bean.Comment;
import org.yy.electrician.databinding.ActivityAskDetailBinding;
import org.yy.electrician.discuss.api.bean.Ask;
import org.yy.electrician.discuss.api.bean.AskDetail;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.detail.QuestionActivity;
import org.yy.electrician.greendao.QuestionDao;
import org.yy.electrician.login.api.bean.User;

import unnamed.AppContext;
import unnamed.AskDetailPresenter;
import unnamed.AskPresenter;
import unnamed.ConfirmDialog;
import unnamed.DatabaseHelper;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.ImageLoader;
import unnamed.ItemListener;
import unnamed.LoadingCallback;
import unnamed.RatePresenter;
import unnamed.ReplyPresenter;
import unnamed.ReportPresenter;
import unnamed.ResultCallback;
import unnamed.UnratePresenter;

/**
 * Expects the ask id in the "aId" intent extra; use startActivity below to supply it.
 */
public class AskDetailActivity extends BaseActivity {

    /**
     * Builds an explicit intent that stores askId under "aId", the same key onCreate reads back.
     */
    public static void startActivity(Context context, String askId) {
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra("aId", askId);
        context.startActivity(intent);
    }

    /**
     * Assigned in onCreate before any listener is set, so every handler below can rely on it.
     */
    public ActivityAskDetailBinding binding;

    /**
     * Wraps refreshLayout to switch between the loading, empty, error and content states. Its
     * reload hook shows loading and calls loadDetail again.
     */
    public LoadService loadService;

    /**
     * Read once from the intent in onCreate; every detail and page query sends it unchanged.
     */
    public String askId;
    /**
     * The zero-based reply page of the latest request. loadDetail resets it to 0, loadMoreReplies
     * increments it before querying, and moreCallback decrements it on error. Example: pages 0 and
     * 1 have loaded, the request for page 2 fails, page returns to 1, and the next pull-up asks
     * for 2 again.
     */
    public int page;
    /**
     * Null until detailCallback succeeds and replaced on each refresh. After a rate call succeeds,
     * its rate and rateCount are changed locally instead of being reloaded.
     */
    public Ask ask;

    /**
     * This one list instance is mutated in place with clear and addAll and then commentAdapter is
     * notified; the adapter was built with it in onCreate.
     */
    public List<Comment> comments;
    public CommentAdapter commentAdapter;

    /**
     * All six presenters are created in onCreate and released in onDestroy. Each request takes a
     * ResultCallback that performs the UI update.
     */
    public ReplyPresenter replyPresenter;
    public AskPresenter askPresenter;
    public AskDetailPresenter detailPresenter;
    public RatePresenter ratePresenter;
    public UnratePresenter rateRemovePresenter;
    public ReportPresenter reportPresenter;

    /**
     * Handed to CommentAdapter; it toggles the rate of the comment tapped in the list.
     */
    public ItemListener rateListener = new ItemListener<Comment>() {

        @Override
        public void onItem(Comment comment) {
            toggleRate(comment);
        }
    };

    /**
     * Handed to CommentAdapter; it reports a reply by its own _id, and reportComment adds the
     * ask's qId.
     */
    public ItemListener<Comment> reportListener = new ItemListener<Comment>() {

        @Override
        public void onItem(Comment comment) {
            reportComment(comment._id);
        }
    };

    /**
     * Handles every page-0 query: the first load, a pull-to-refresh and a reload from a state
     * view.
     */
    public ResultCallback detailCallback = new ResultCallback<AskDetail>() {

        @Override
        public void onSuccess(AskDetail askDetail) {
            // Ending the refresh animation happens in both success and error, so the pull gesture
            // never stays stuck.
            binding.refreshLayout.finishRefresh();

            // Runs before the field is reassigned. It writes question and localQId onto the new
            // detail object, so populateViews can show the title and the question button has a
            // local id to open.
            loadQuestion(askDetail.detail);

            ask = askDetail.detail;
            populateViews();

            // A null or empty replies list shows the empty state and leaves comments as they were.
            if (askDetail.replies == null || askDetail.replies.isEmpty()) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                // A refresh replaces the list instead of appending to it, because the query
                // started again at page 0.
                comments.clear();
                comments.addAll(askDetail.replies);
                commentAdapter.notifyDataSetChanged();

                loadService.showSuccess();
            }
        }

        @Override
        public void onError(String message) {
            binding.refreshLayout.finishRefresh();
            // The error state's reload hook sends a new page-0 query when the error view is
            // tapped.
            loadService.showCallback(ErrorCallback.class);
            AppContext.showError(message);
        }
    };

    /**
     * Handles queries for page 1 and later, which loadMoreReplies issues.
     */
    public ResultCallback moreCallback = new ResultCallback<AskDetail>() {

        @Override
        public void onSuccess(AskDetail askDetail) {
            // An empty page means there is nothing further, so the footer reports that no more
            // data is available.
            if (askDetail.replies == null || askDetail.replies.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Appends after the existing replies, then redraws the whole list.
                comments.addAll(askDetail.replies);
                commentAdapter.notifyDataSetChanged();

                binding.refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onError(String message) {
            // Undoes the pre-increment in loadMoreReplies so the next pull-up asks for the same
            // failed page again.
            page--;
            binding.refreshLayout.finishLoadMore();
            AppContext.showError(message);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and attaches the layout before any code below reads binding.
        binding = ActivityAskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Null if the activity was started without the extra; the value is then sent to every
        // query as it is.
        askId = getIntent().getStringExtra("aId");

        // The delete button is visible only on the user's own ask (see populateViews), and it asks
        // for confirmation before calling deleteAsk.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ask == null) return;
                ConfirmDialog.Builder<Object> builder = new ConfirmDialog.Builder<>(AskDetailActivity.this);
                builder.setTitle(getString(R.string.delete_ask_title));
                builder.setMessage(getString(R.string.delete_ask_message));
                builder.setOnConfirm(new ItemListener<Object>() {
                    @Override
                    public void onItem(Object obj) {
                        deleteAsk();
                    }
                });

                builder.create().show();
            }
        });

        // Opens the question using localQId, which loadQuestion sets only when the local lookup
        // succeeds.
        binding.questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ask == null) return;
                QuestionActivity.startActivity(v.getContext(), ask.localQId);
            }
        });

        // Reports the ask itself by passing its _id where reportComment expects a comment id.
        binding.reportTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ask == null) return;
                reportComment(ask._id);
            }
        });

        // A null target tells toggleRate to act on the ask rather than on a reply.
        binding.rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ask == null) return;
                toggleRate(null);
            }
        });

        // One button serves as both cancel and send: with empty input it is labelled cancel, and
        // with any text it is labelled send.
        binding.replyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.sendButton.setText(R.string.cancel);
                } else {
                    binding.sendButton.setText(R.string.send);
                }
            }
        });

        // The send or cancel button is visible only while the reply input has focus.
        binding.replyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                binding.sendButton.setVisibility(focus ? View.VISIBLE : View.GONE);
            }
        });

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = binding.replyInput.getText().toString();

                // Empty input acts as cancel: it clears the field, drops focus and hides the
                // keyboard without sending a request.
                if (TextUtils.isEmpty(comment)) {
                    binding.replyInput.setText("");
                    binding.replyInput.clearFocus();
                    hideKeyboard();
                } else {
                    // There is nothing to reply to before the first detail load succeeds.
                    if (ask == null) return;

                    // A missing token means the user is not logged in, so only a toast is shown.
                    if (TextUtils.isEmpty(MAppliction.userToken)) {
                        // 需登录
                        AppContext.showToast(R.string.no_tips);
                        return;
                    }

                    // 提交评论
                    showLoading();
                    // Sends the ask's qId, the trimmed text, the fixed type "reply" and the ask's
                    // _id. onSuccess only clears the input and does not reload the replies.
                    replyPresenter.reply(ask.qId, comment.trim(), "reply", ask._id, new ResultCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            // 评论成功
                            AppContext.showToast(R.string.publish_success);
                            hideLoading();

                            // 清空输入框内容
                            binding.replyInput.setText("");
                            binding.replyInput.clearFocus();
                            hideKeyboard();
                        }

                        @Override
                        public void onError(String message) {
                            // The typed text stays in the input after a failure, so it can be sent
                            // again.
                            AppContext.showToast(R.string.request_failed);
                            hideLoading();
                        }
                    });
                }
            }
        });

        // LoadSir wraps refreshLayout; onReload runs when a state view such as the error view is
        // tapped.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                loadDetail();
            }
        });

        // Pulling down restarts at page 0, and pulling up fetches the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDetail();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreReplies();
            }
        });

        // The adapter receives the list and both listeners before any data arrives, so the first
        // load only needs to fill the list and notify.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // noinspection unchecked
        comments = new ArrayList();
        commentAdapter = new CommentAdapter(comments, rateListener, reportListener);
        binding.recyclerView.setAdapter(commentAdapter);

        // The presenters must exist before loadDetail runs below, and before any click can reach
        // them.
        replyPresenter = new ReplyPresenter();
        detailPresenter = new AskDetailPresenter();
        ratePresenter = new RatePresenter();
        rateRemovePresenter = new UnratePresenter();
        reportPresenter = new ReportPresenter();
        askPresenter = new AskPresenter();

        // Starts the first page-0 query; its result arrives through detailCallback.
        loadDetail();
    }

    @Override
    public void onDestroy() {
        // Calls onUnsubscribe on each of the six presenters built in onCreate.
        super.onDestroy();
        askPresenter.onUnsubscribe();
        replyPresenter.onUnsubscribe();
        reportPresenter.onUnsubscribe();
        rateRemovePresenter.onUnsubscribe();
        ratePresenter.onUnsubscribe();
        detailPresenter.onUnsubscribe();
    }

    /**
     * Reached only through the confirm dialog, after the click handler has checked that ask is not
     * null.
     */
    public final void deleteAsk() {
        showLoading();
        askPresenter.delete(ask._id, new ResultCallback() {

            @Override
            public void onSuccess(Object obj) {
                AppContext.showToast(R.string.delete_success);
                // Posts the deleted Ask object on the default EventBus before finishing, so
                // subscribers receive the same instance this screen showed. On error the screen
                // stays open.
                EventBus.getDefault().post(ask);

                hideLoading();
                finish();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                AppContext.showError(error);
            }
        });
    }

    public final void hideKeyboard() {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown forcibly; the reply input's
        // window token identifies which window to hide it from.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.replyInput.getApplicationWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void loadDetail() {
        // Resetting to 0 here lets later load-more calls count from the first page again.
        page = 0;
        detailPresenter.query(askId, page, detailCallback);
    }

    public final void loadMoreReplies() {
        // Pre-increment, so the first load-more asks for page 1; moreCallback steps back on failure.
        detailPresenter.query(askId, ++page, moreCallback);
    }

    /**
     * 填充内容布局
     */
    public final void populateViews() {
        // Requires ask to be set. question comes from loadQuestion; the other fields come from the
        // server detail.
        binding.titleTextView.setText(ask.question);
        binding.nicknameTextView.setText(ask.nickname);
        binding.contentTextView.setText(ask.content);
        binding.rateCountText.setText(String.valueOf(ask.rateCount));
        binding.rateIcon.setSelected(ask.rate);

        // The pattern matches 'Z' only as a literal, so setting the GMT zone is what makes the
        // input read as UTC; the output format uses the device's default zone.
        SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        source.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date time = source.parse(ask.create_time);
            binding.timeTextView.setText(format.format(time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageLoader.load(binding.avatarImageView, ask.avatar);

        User user = MAppliction.user;
        // ask.userId is dereferenced here, so it must be non-null whenever a user is logged in.
        // The delete button and the own-reply hint appear only when the logged-in user wrote the
        // ask.
        if (user != null && ask.userId.equals(user.userId)) {
            // 自己的
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.replyInput.setHint(R.string.hint_reply_own);
        } else {
            // 别人的
            binding.deleteButton.setVisibility(View.GONE);
            binding.replyInput.setHint(R.string.hint_comment);
        }
    }

    /**
     * 评论点赞/取消点赞
     * @param target 为 null 时 点赞目标为问题
     */
    public final void toggleRate(final Comment target) {
        // A logged-out user gets a toast and no request is sent.
        if (TextUtils.isEmpty(MAppliction.userToken)) {
            AppContext.showToast(R.string.no_tips);
            return;
        }

        showLoading();

        // Reads the current state from the comment, or from ask when target is null, and then
        // sends the opposite action.
        final boolean rate;
        final String id;
        if (target != null) {
            rate = target.rate;
            id = target._id;
        } else {
            rate = ask.rate;
            id = ask._id;
        }

        // Example: ask.rate is true and rateCount is 5; the delete succeeds, rate becomes false,
        // the count shows 4 and the icon is deselected.
        if (rate) {
            // 已点赞，取消点赞
            rateRemovePresenter.delete(id, new ResultCallback() {
                @Override
                public void onSuccess(Object obj) {
                    hideLoading();

                    // Local state changes only after the server confirms; a failure leaves rate
                    // and count as they were.
                    if (target != null) {
                        target.rate = false;
                        target.rateCount--;
                        // indexOf finds this same object in comments, so only that row is redrawn.
                        commentAdapter.notifyItemChanged(comments.indexOf(target));
                    } else {
                        ask.rate = false;
                        ask.rateCount--;
                        binding.rateCountText.setText(String.valueOf(ask.rateCount));
                        binding.rateIcon.setSelected(ask.rate);
                    }
                }

                @Override
                public void onError(String error) {
                    hideLoading();
                    AppContext.showToast(R.string.request_failed);
                }
            });
        } else {
            // 未点赞，添加点赞
            ratePresenter.rate(id, new ResultCallback() {
                @Override
                public void onSuccess(Object obj) {
                    hideLoading();

                    // Mirrors the removal branch: the rate is set and the count goes up by one,
                    // for the reply or for the ask.
                    if (target != null) {
                        target.rate = true;
                        target.rateCount++;
                        commentAdapter.notifyItemChanged(comments.indexOf(target));
                    } else {
                        ask.rate = true;
                        ask.rateCount++;
                        binding.rateCountText.setText(String.valueOf(ask.rateCount));
                        binding.rateIcon.setSelected(ask.rate);
                    }
                }

                @Override
                public void onError(String error) {
                    hideLoading();
                    AppContext.showToast(R.string.request_failed);
                }
            });
        }
    }

    /**
     * 评论举报
     */
    public final void reportComment(String commentId) {
        // commentId is either a reply's _id or, from the report text, the ask's _id. Both are sent
        // with the ask's qId, so ask must already be loaded.
        showLoading();

        reportPresenter.report(commentId, ask.qId, new ResultCallback() {

            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                AppContext.showToast(R.string.report_success);
            }

            @Override
            public void onError(String error) {
                hideLoading();
                AppContext.showToast(R.string.request_failed);
            }
        });
    }

    /**
     * Looks up the local question by the server qId with greenDAO and copies its title and local
     * _id onto the given ask. The parameter hides the field; detailCallback passes the new detail
     * before assigning it. If no row matches, unique() returns null and the NullPointerException
     * that follows is caught and logged; if more than one row matches, unique() throws. In either
     * case question and localQId are left unset.
     */
    public final void loadQuestion(Ask ask) {
        QuestionDao questionDao = DatabaseHelper.getInstance().getDaoSession().getQuestionDao();

        try {
            QueryBuilder<Question> qb = questionDao.queryBuilder();
            qb.where(QuestionDao.Properties.Qid.eq(ask.qId));

            Question question = qb.unique();
            ask.question = question.getTitle();
            ask.localQId = question.get_id();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
