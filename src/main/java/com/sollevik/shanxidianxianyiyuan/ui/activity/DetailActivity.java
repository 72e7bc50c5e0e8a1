package com.sollevik.shanxidianxianyiyuan.ui.activity;

import android.os.Bundle;

/**
 * An article's page, titled from the "categorygtitle" extra.
 */
public class DetailActivity extends WebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("categorygtitle"));
    }
}
