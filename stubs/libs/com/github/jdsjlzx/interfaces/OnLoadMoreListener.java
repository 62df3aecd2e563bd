/* Stand-in for LRecyclerView 1.5.x (not served by any registry): the called members only. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
