/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): the called members only. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
