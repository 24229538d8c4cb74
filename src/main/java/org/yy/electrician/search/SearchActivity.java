/*
 * Searches the current subject in two places: question titles in the local greenDAO database, and
 * the titles of study items read once from a bundled JSON asset. The combined results are shown in
 * one list. The subject id and the study item list are loaded in onCreate and reused by every
 * search. A search is started from the keyboard's search action or from the action button, which
 * doubles as cancel while the input is empty.
 */
package org.yy.electrician.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.bean.StudyItem;
import org.yy.electrician.greendao.QuestionDao;

import unnamed.AssetReader;
import unnamed.CacheDirs;
import unnamed.DaoSession;
import unnamed.DatabaseHelper;
import unnamed.PreferenceUtil;
import unnamed.ResultAdapter;
import unnamed.SearchBinding;
import unnamed.SearchItem;
import unnamed.StatsTracker;

public class SearchActivity extends BaseActivity {

    public SearchBinding binding;

    public ResultAdapter adapter;

    public List<StudyItem> studyItems;

    public DaoSession daoSession;

    public int subjectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The action button's label follows the input: with empty text it reads cancel and
                // its click finishes the activity, otherwise it reads search.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.actionButton.setText(R.string.cancel);
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.actionButton.setText(R.string.search);
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action with non-empty text is consumed; returning false lets
                // other actions get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = binding.searchInput.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        // Text of only spaces passes the emptiness check but trims to an empty
                        // keyword, on this path and on the action button's. The pattern %% then
                        // matches every question at the subject level, and every study item
                        // matches, since any string contains the empty string.
                        search(keyword.trim());
                        return true;
                    }
                }
                return false;
            }
        });
        binding.searchInput.requestFocus();
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchInput.setText("");
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = binding.searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    finish();
                } else {
                    search(keyword.trim());
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultAdapter();
        binding.recyclerView.setAdapter(adapter);

        daoSession = DatabaseHelper.getInstance().getDaoSession();
        subjectId = PreferenceUtil.getInt("subject_id");
        studyItems = CacheDirs.parseList(AssetReader.read("study.json"), StudyItem.class);
    }

    /**
     * Questions come first, each wrapped with a second argument of 0, followed by matching study
     * items wrapped with 1.
     */
    public final void search(String keyword) {
        QueryBuilder<Question> qb = daoSession.getQuestionDao().queryBuilder();
        // The question query matches a substring of the title with LIKE and also requires the
        // Level column to equal the saved subject id.
        qb.where(QuestionDao.Properties.Level.eq(subjectId),
                QuestionDao.Properties.Title.like("%" + keyword + "%"));
        List<Question> qs = qb.list();
        List<SearchItem> items = new ArrayList<>();
        for (Question q : qs) {
            items.add(new SearchItem(q, 0));
        }
        for (StudyItem item : studyItems) {
            // Study items are filtered in memory with String.contains, which is case-sensitive.
            if (item.title.contains(keyword)) {
                items.add(new SearchItem(item, 1));
            }
        }
        adapter.setData(items);
        adapter.refresh();
        // An empty result swaps the list for the empty view; a later non-empty search swaps them
        // back.
        if (items.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        StatsTracker.getInstance().trackSearch(keyword);
    }

}
