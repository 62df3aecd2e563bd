/*
 * Base RecyclerView adapter that keeps its items in a public mutable list and pairs each edit with
 * the matching notify call, except clearList. Subclasses supply view-holder creation and binding.
 * Edits that have no data to work with show a short toast through TeacherApp's context instead.
 */
package com.dalnelix.teacher.base;

import android.support.v7.widget.RecyclerView;

import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.TeacherApp;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, E> extends RecyclerView.Adapter {

    public List<E> listData = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Null-checked because listData is public and could be reassigned to null from outside.
        return listData != null ? listData.size() : 0;
    }

    public E getItem(int position) {
        return listData.get(position);
    }

    public List<E> getList() {
        return listData;
    }

    public void addList(List list) {
        // A full refresh is notified even when list is null or empty and nothing was added.
        if (list != null && list.size() > 0) {
            listData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setList(List list) {
        // list must not be null, because ArrayList.addAll throws on null. Existing items are
        // dropped first.
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void append(E obj) {
        // A null obj is not added and shows a toast. Otherwise obj goes to the end and only that
        // last position is notified.
        if (obj != null) listData.add(obj);
        if (listData == null || listData.size() <= 0 || obj == null) {
            ToastUtils.showToast(TeacherApp.getContext(), "没数据");
            return;
        }
        notifyItemInserted(listData.size() - 1);
    }

    public void appendEnd(E obj) {
        if (obj == null || listData == null || listData.size() <= 0) {
            ToastUtils.showToast(TeacherApp.getContext(), "没数据");
            return;
        }
        // Inserts before the current last item. Example: [a,b,c] with add at index 2 gives
        // [a,b,obj,c]; the size is then 4, and 4-2=2 is the index notified. An empty list or a
        // null obj shows a toast instead.
        listData.add(listData.size() - 1, obj);
        notifyItemInserted(listData.size() - 2);

    }

    public void appendHead(E obj) {
        // Inserts at the top and notifies index 0. Unlike append, null is not filtered here.
        listData.add(0, obj);
        notifyItemInserted(0);
    }

    public void clearList() {
        // Sends no notification, so the view keeps showing old rows until a later notify.
        listData.clear();
    }

    public void removeList(int position) {
        // position must be within range or List.remove throws. The removed index is the one
        // notified.
        listData.remove(position);
        notifyItemRemoved(position);
    }
}
