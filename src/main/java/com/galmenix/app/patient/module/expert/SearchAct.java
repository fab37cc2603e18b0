/*
 * Lets the user enter a search term or pick one from saved history, then opens SearchResultAct
 * with that term. The activity has no data controller. The list is filled once in initData from
 * SearchDb's cached keys, beneath a fixed header. Every search, typed or picked, first stores the
 * key and then starts the result screen, and finishing the activity releases the SearchDb.
 */
package com.galmenix.app.patient.module.expert;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.uikit.HHRecyclerAct;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.expert.adapter.SearchKeyAdapter;
import com.galmenix.app.patient.module.expert.cache.SearchDb;
import com.galmenix.app.patient.module.expert.widget.SearchBar;

public class SearchAct extends HHRecyclerAct<SearchKeyAdapter,HHDataController> implements SearchBar.OnSearchBarListener {
    private final SearchDb mSearchDb = new SearchDb();
    @Override
    protected void initView() {
        super.initView();
        View container = findViewById(R.id.hp_main_content);
        container.getRootView().setBackgroundColor(ContextCompat.getColor(this,R.color.hh_bg));
        SearchBar bar = findViewById(R.id.search_bar);
        // The search bar stands in as the action bar, and the default back button is hidden
        // because the bar's cancel action closes the screen.
        initActionBar(bar);
        hiddenBack();
        bar.addListener(this);
        addDivier();
    }

    @Override
    protected void initData() {
        super.initData();
        // History is read only here, so keys added during this visit do not show in the list until
        // the activity is created again.
        SearchKeyAdapter adapter = new SearchKeyAdapter(mSearchDb.getCachekeys());
        View header = LayoutInflater.from(this).inflate(R.layout.hp_search_key_header_layout,(ViewGroup) mRecyclerView.getParent(),false);
        adapter.setHeaderView(header);
        setAdapter(adapter);
    }

    @Override
    protected int bindContentlayout() {
        return R.layout.activity_expert_search_layout;
    }

    @Override
    protected void onItemClick(int position) {
        String key = mAdapter.getItem(position);
        // Picking a history key runs the same path as typing it, so it is stored again before the
        // results open.
        onSearch(key);
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onSearch(String key) {
        // The key is saved before launching, so it is in history even if the result screen fails.
        mSearchDb.addKey(key);
        Intent intent = new Intent(this,SearchResultAct.class);
        intent.putExtra("key",key);
        startActivity(intent);
    }

    @Override
    public void onCancel() {
        finishNoAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // The database is released after the base finish, so every exit path, including cancel,
        // frees it.
        mSearchDb.release();
    }

    public void finishNoAnimation(){
        finish();
        // Calling this right after finish suppresses the exit animation, so the screen closes at
        // once.
        overridePendingTransition(0, 0);
    }

    @Override
    protected HHDataController createDataController() {
        // Returning null leaves mDataController empty, and onRefresh here does nothing with it.
        return null;
    }
}
