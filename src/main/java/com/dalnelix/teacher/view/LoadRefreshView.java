package com.dalnelix.teacher.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalnelix.teacher.R;

/**
 * Load-more footer of the BRVAH lists, in layout load_more: a loading line, a tap-to-retry line
 * and a no-more-data line.
 */
public class LoadRefreshView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
