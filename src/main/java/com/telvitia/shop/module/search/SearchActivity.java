/*
 * Lets the member pick or type a keyword, then opens the goods list in search mode for it. Local
 * history is one newline-joined string in the session. showHistory merges it with the server's
 * history list, local first and without duplicates. The hot-search answer carries both the hot
 * keywords and the server history. Every server-side delete is followed by a fresh hot-search
 * query, so the merged list catches up.
 */
package com.telvitia.shop.module.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.QueryHotSearch;
import com.telvitia.common.response.SearchKey;

import app.cache.UserSession;
import search.SearchHistoryAdapter;
import search.SearchPresenter;
import search.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Goods search: hot keywords from the server, and the member's history, which this device keeps in
 * the session (one keyword a line, newest first) together with the history the server holds. A
 * keyword opens the goods list in search mode.
 */
@Route(path = "/search/searchActivity")
public final class SearchActivity extends CommonActivity implements SearchView {
    /** The goods list's search mode (GoodsActivity.TYPE_SEARCH). */
    private static final int TYPE_SEARCH = 2;

    /**
     * Registered with addPresenter before any call. Its answers come back through toQueryHotSearch
     * and toDelHisSearch.
     */
    public SearchPresenter presenter;

    @Autowired
    public String keyword;

    private final SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter();
    private final SearchHistoryAdapter hotAdapter = new SearchHistoryAdapter();
    /**
     * Keywords of the server's history from the last hot-search answer; they are merged after the
     * local ones.
     */
    private final ArrayList<String> serverHistory = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ARouter.getInstance().inject(this);
        addPresenter(presenter);
        EditText editSearch = findViewById(R.id.editSearch);
        // A null keyword leaves the box empty.
        editSearch.setText(keyword);
        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
        findViewById(R.id.btnSearch).setOnClickListener(v -> search(editSearch.getText().toString().trim()));
        findViewById(R.id.tvEdit).setOnClickListener(v -> {
            // Toggles delete mode; the button reads 完成 while it is on.
            historyAdapter.setDeletable(!historyAdapter.deletable);
            ((TextView) v).setText(historyAdapter.deletable ? "完成" : "编辑");
            historyAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tvClear).setOnClickListener(v -> {
            // Clears both stores: the local history at once, the server's through delHisSearch
            // with 1 and no key. The list is redrawn once the re-query answers.
            saveHistory(new ArrayList<>());
            presenter.delHisSearch(1, null);
        });

        historyAdapter.setListener(new SearchHistoryAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(View view, int position) {
                // The key is removed locally and on the server. The list is redrawn only after
                // toDelHisSearch's re-query answers.
                String key = historyAdapter.getData(position);
                List<String> local = localHistory();
                local.remove(key);
                saveHistory(local);
                presenter.delHisSearch(null, key);
            }

            @Override
            public void onItemClick(View view, int position) {
                search(historyAdapter.getData(position));
            }
        });
        hotAdapter.setListener(new SearchHistoryAdapter.OnDeleteClickListener() {
            // Hot keywords cannot be deleted, so this does nothing.
            @Override
            public void onDelete(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                search(hotAdapter.getData(position));
            }
        });
        setList(R.id.hisRecyclerView, historyAdapter);
        setList(R.id.hotRecyclerView, hotAdapter);
        showHistory();
        presenter.queryHotSearch();
    }

    private void setList(int id, SearchHistoryAdapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each list starts with an empty data list before its first answer.
        adapter.setDataList(new ArrayList<>());
        list.setAdapter(adapter);
    }

    /** An empty keyword searches nothing. */
    private void search(String key) {
        // Callers pass the trimmed box text or a stored keyword. An empty one shows a toast and
        // records nothing.
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索内容");
            return;
        }
        List<String> local = localHistory();
        // Removing the key first moves an existing entry to the front instead of duplicating it:
        // [b, a] searched with a gives [a, b].
        local.remove(key);
        local.add(0, key);
        saveHistory(local);
        showHistory();
        // The history is saved and redrawn before leaving, so it is current when this screen shows
        // again.
        ARouter.getInstance().build("/goods/goodsActivity").withString("keyword", key).withInt("goodsType", TYPE_SEARCH).navigation();
    }

    private List<String> localHistory() {
        // An empty or missing value gives an empty list.
        String saved = UserSession.getPreferences(UserSession.Companion.getInstance()).getString("key_search", "");
        // Wrapped in a new ArrayList because Arrays.asList is fixed-size and callers remove and
        // insert.
        return new ArrayList<>(TextUtils.isEmpty(saved) ? new ArrayList<>() : Arrays.asList(saved.split("\n")));
    }

    private void saveHistory(List<String> keys) {
        // Joined with newlines, the separator localHistory splits on. An empty list saves an empty
        // string.
        UserSession.Companion.getInstance().saveSearchKey(TextUtils.join("\n", keys));
    }

    private void showHistory() {
        List<String> all = localHistory();
        // Server keys already in the local history are skipped, so the local order wins.
        for (String key : serverHistory) {
            if (!all.contains(key)) {
                all.add(key);
            }
        }
        historyAdapter.setDataList(all);
        historyAdapter.notifyDataSetChanged();
        // The clear row shows only when the merged list has entries.
        findViewById(R.id.layoutClear).setVisibility(all.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void toQueryHotSearch(QueryHotSearch queryHotSearch) {
        serverHistory.clear();
        // The history part is kept for showHistory to merge below; the hot part goes straight to
        // its adapter.
        for (SearchKey key : queryHotSearch.getHisList()) {
            serverHistory.add(key.getKeyword());
        }
        ArrayList<String> hot = new ArrayList<>();
        for (SearchKey key : queryHotSearch.getHotList()) {
            hot.add(key.getKeyword());
        }
        hotAdapter.setDataList(hot);
        hotAdapter.notifyDataSetChanged();
        showHistory();
    }

    @Override
    public void toDelHisSearch() {
        // Queries again so the server history, and with it the merged list, reflects the delete.
        presenter.queryHotSearch();
    }
}
