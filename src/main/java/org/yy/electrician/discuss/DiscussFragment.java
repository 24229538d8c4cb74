/*
 * Shows a paged, pull-to-refresh list of asks fetched through AskRepository with the fixed filter,
 * backed by the asks list that the adapter shares. loadFirstPage and loadNextPage drive
 * currentPage; firstPageCallback replaces the list and switches LoadSir between content, empty and
 * error views, while nextPageCallback appends or marks the end. Before it is shown, each page gets
 * question titles from the local greenDAO database. Ask events posted on EventBus remove the
 * matching row, and view teardown unregisters and unsubscribes the repository.
 */
package org.yy.electrician.discuss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.electrician.base.BaseFragment;
import org.yy.electrician.discuss.api.bean.Ask;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.greendao.QuestionDao;

import unnamed.AskRepository;
import unnamed.DaoSession;
import unnamed.DatabaseHelper;
import unnamed.DiscussBinding;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.LoadingCallback;
import unnamed.ResultCallback;
import unnamed.AppContext;

public class DiscussFragment extends BaseFragment {

    public DiscussBinding binding;
    public LoadService loadService;

    public String filter = "mine";
    public List<Ask> asks;
    public AskAdapter adapter;
    public AskRepository repository;

    /**
     * Page last requested, starting at 0; loadFirstPage resets it, loadNextPage raises it and
     * nextPageCallback's error path lowers it.
     */
    public int currentPage;

    public ResultCallback<List<Ask>> firstPageCallback = new ResultCallback<List<Ask>>() {
        @Override
        public void onSuccess(List<Ask> data) {
            binding.refreshLayout.finishRefresh();
            if (data == null || data.isEmpty()) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                // Titles are attached before the rows reach asks, so the adapter binds them on the
                // first notify.
                attachQuestionTitles(data);
                asks.clear();
                asks.addAll(data);
                adapter.notifyDataSetChanged();
                loadService.showSuccess();
            }
        }

        @Override
        public void onError(String msg) {
            binding.refreshLayout.finishRefresh();
            loadService.showCallback(ErrorCallback.class);
            AppContext.showToast(msg);
        }
    };

    public ResultCallback<List<Ask>> nextPageCallback = new ResultCallback<List<Ask>>() {
        @Override
        public void onSuccess(List<Ask> data) {
            // A null or empty page ends paging, and the footer stops offering load-more.
            if (data == null || data.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                attachQuestionTitles(data);
                asks.addAll(data);
                adapter.notifyDataSetChanged();
                binding.refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onError(String msg) {
            // Example: load-more for page 3 fails, currentPage returns to 2, and the next
            // load-more asks for page 3 again.
            currentPage--;
            binding.refreshLayout.finishLoadMore();
            AppContext.showToast(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消事件订阅
        EventBus.getDefault().unregister(this);
        if(repository != null) {
            repository.onUnsubscribe();
        }
    }

    @Subscribe
    public void handleAskDelete(Ask ask) {
        // Removes only the first row whose _id matches; if none matches, nothing changes. An
        // emptied list switches to the empty view.
        for (int i = 0; i < asks.size(); i++) {
            if (asks.get(i)._id.equals(ask._id)) {
                asks.remove(i);
                adapter.notifyItemRemoved(i);
                if (asks.isEmpty()) {
                    loadService.showCallback(EmptyCallback.class);
                }
                break;
            }
        }
    }

    public final void loadFirstPage() {
        // Restarting at page 0 means a refresh after several load-mores drops the later pages,
        // since firstPageCallback replaces asks.
        currentPage = 0;
        repository.query(filter, currentPage, firstPageCallback);
    }

    public final void loadNextPage() {
        // Incremented before the query, so the first load-more asks for page 1; nextPageCallback
        // steps back on failure.
        currentPage++;
        repository.query(filter, currentPage, nextPageCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DiscussBinding.inflate(inflater, container, false);
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Runs when a LoadSir state view such as the error view is tapped; the loading
                // view stays until firstPageCallback switches state.
                loadService.showCallback(LoadingCallback.class);
                loadFirstPage();
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }

            // 重新加载第一页
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        asks = new ArrayList<>();
        adapter = new AskAdapter(asks);
        binding.recyclerView.setAdapter(adapter);

        // repository, asks and adapter must exist before loadFirstPage, because its callbacks
        // write to all of them.
        repository = new AskRepository();
        // 订阅事件
        EventBus.getDefault().register(this);
        loadFirstPage();

        return binding.getRoot();
    }

    /**
     * 将问题列表中问题标题存起来，显示在列表中
     *
     * @param asks 列表
     */
    public final void attachQuestionTitles(List<Ask> asks) {
        // One session serves the whole page, with one query per ask on Qid. greenDAO's unique()
        // returns null when no question matches, so getTitle throws and the catch leaves that
        // ask's question unchanged; other asks still get their titles.
        DaoSession session = DatabaseHelper.getInstance().getDaoMaster().newSession();
        for (Ask ask : asks) {
            try {
                QueryBuilder<Question> queryBuilder = session.getQuestionDao().queryBuilder();
                queryBuilder.where(QuestionDao.Properties.Qid.eq(ask.qId));
                Question question = queryBuilder.unique();
                ask.question = question.getTitle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
