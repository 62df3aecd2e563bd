/*
 * Lists students for multi-selection, drawing each row in one of two layouts chosen by its status
 * string, with a checkbox per row. A row's check state is kept in two places: the bean's ischeck
 * flag, which isZiAllFun and IsAllCheck use, and the static SelectMyStudentActivity.map keyed by
 * position, which binding reads to draw the checkbox. A checkbox tap updates both and then reports
 * to the two listeners, so both must be set for a tap to be recorded. Rows come only from setData
 * or addData, as the constructor starts with an empty list.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.SelectMyStudentActivity;
import com.dalnelix.teacher.network.model.QuestStudentBean;

import java.util.ArrayList;
import java.util.List;

public class SelectMyStudentAdapter extends RecyclerView.Adapter<SelectMyStudentAdapter.ViewHolder> {
    public Context context;
    private List<QuestStudentBean.DataBean> mData;
    private IfHaveOneNoCheckListnner mIfHaveOneNoCheckListnner;
    OnClicklayout onClicklayout;

    /**
     * Sets every bean's ischeck flag to the given value and redraws all rows; the redraw takes
     * each checkbox's state from SelectMyStudentActivity.map, which this method leaves as it is.
     */
    public void IsAllCheck(boolean isHave) {
        this.isAllCheck = isHave;
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIscheck(isHave);
        }
        notifyDataSetChanged();
    }

    private boolean isAllCheck = false;

    public boolean ifNoAllFun() {
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).ischeck()) {
                return false;
            }
        }
        return false;
    }

    /**
     * True only when every bean's ischeck flag is set, and also true for an empty list; flags
     * true, true, false give false.
     */
    public boolean isZiAllFun() {
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).ischeck()) {
                return false;
            }
        }
        return true;
    }

    public SelectMyStudentAdapter(Context context, List<QuestStudentBean.DataBean> data) {
        this.context = context;
        // Always a new list owned by the adapter; setData and addData copy elements into it, so
        // later changes to a caller's list do not reach the adapter.
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selectmystudent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows with the first status string hide the teacher, classroom, course and time views; a
        // row matching neither status string gets no binding, so its recycled holder keeps its
        // previous content and listener.
        if ("\u672a\u7ea6".equals(mData.get(position).getStatu())) {
            holder.student_teachername.setVisibility(View.GONE);
            holder.student_classroom.setVisibility(View.GONE);
            holder.student_course.setVisibility(View.GONE);
            holder.student_time.setVisibility(View.GONE);
            holder.student_subscribe.setText(mData.get(position).getStatu());
            holder.student_image.setImageURI(Uri.parse(mData.get(position).getAvatar()));
            holder.student_name.setText(mData.get(position).getStudentName());
            holder.student_phone.setText(mData.get(position).getEncryptionMobile());
            Integer integer = new Integer(position);
            // The map is keyed by adapter position, not by student, so a position's check state
            // carries over when different students land at that position.
            holder.checkBox.setTag(integer);
            // A row shows as checked only when its entry is stored as true.
            if (Boolean.TRUE.equals(SelectMyStudentActivity.map.get(integer))) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // A CheckBox has already toggled when its click listener runs, so isChecked gives the
            // new state; when mIfHaveOneNoCheckListnner is null the box still toggles on screen
            // but no flag, map entry or callback changes.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIfHaveOneNoCheckListnner != null) {
                        // On unchecking, the flag is cleared, ifHave receives ifNoAllFun's result,
                        // onClicklayout gets the position with false, and the map entry becomes
                        // false so the next bind shows the box unchecked.
                        if (!holder.checkBox.isChecked()) {
                            mData.get(position).setIscheck(false);
                            mIfHaveOneNoCheckListnner.ifHaveOne(ifNoAllFun());
                            onClicklayout.onClick(position, false);
                            SelectMyStudentActivity.map.put(integer, false);
                        } else {
                            // isZiAllFun reads the beans' ischeck flags, so this click updates its
                            // bean first.
                            mData.get(position).setIscheck(true);
                            boolean val = isZiAllFun();
                            // With three rows and two already checked, checking the third makes
                            // isZiAllFun return true, so isZiAllCheck receives true.
                            mIfHaveOneNoCheckListnner.isZiAllCheck(val);
                            onClicklayout.onClick(position, true);
                            SelectMyStudentActivity.map.put(integer, true);
                        }
                    }

                }


            });

        } else if ("\u5df2\u7ea6".equals(mData.get(position).getStatu())) {
            // Shown again here because a recycled holder may have had these views hidden by the
            // first branch.
            holder.student_teachername.setVisibility(View.VISIBLE);
            holder.student_classroom.setVisibility(View.VISIBLE);
            holder.student_course.setVisibility(View.VISIBLE);
            holder.student_time.setVisibility(View.VISIBLE);
            holder.student_image.setImageURI(Uri.parse(mData.get(position).getAvatar()));
            holder.student_time.setText(mData.get(position).getStartTime() + "");
            holder.student_name.setText(mData.get(position).getStudentName());
            holder.student_phone.setText(mData.get(position).getEncryptionMobile());
            // Appending "" to a null name would display "null", so a missing classroom name is
            // shown as empty text instead.
            if (mData.get(position).getClassRoomName() == null) {
                holder.student_classroom.setText("");
            } else {
                holder.student_classroom.setText(mData.get(position).getClassRoomName() + "");
            }
            holder.student_subscribe.setText(mData.get(position).getStatu());
            holder.student_teachername.setText(mData.get(position).getTeacherName() + "");
            holder.student_course.setText(mData.get(position).getClassName() + "");
            Integer integer = new Integer(position);
            holder.checkBox.setTag(integer);
            // Check state is drawn from and written to the map exactly as in the first branch.
            if (Boolean.TRUE.equals(SelectMyStudentActivity.map.get(integer))) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIfHaveOneNoCheckListnner != null) {
                        if (!holder.checkBox.isChecked()) {
                            mData.get(position).setIscheck(false);
                            mIfHaveOneNoCheckListnner.ifHaveOne(ifNoAllFun());
                            onClicklayout.onClick(position, false);
                            SelectMyStudentActivity.map.put(integer, false);
                        } else {
                            mData.get(position).setIscheck(true);
                            boolean val = isZiAllFun();
                            mIfHaveOneNoCheckListnner.isZiAllCheck(val);
                            onClicklayout.onClick(position, true);
                            SelectMyStudentActivity.map.put(integer, true);
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces every row but leaves SelectMyStudentActivity.map untouched, so check marks stay
     * tied to positions rather than to the new students.
     */
    public void setData(List<QuestStudentBean.DataBean> mstudentBeansList) {
        mData.clear();
        mData.addAll(mstudentBeansList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, so existing positions and their map entries still refer to
     * the same students.
     */
    public void addData(List<QuestStudentBean.DataBean> mstudentBeansList) {
        mData.addAll(mstudentBeansList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView student_name;
        TextView student_teachername;
        TextView student_time;
        TextView student_course;
        TextView student_phone;
        TextView student_subscribe;
        TextView student_classroom;
        SimpleDraweeView student_image;
        CheckBox checkBox;
        ConstraintLayout layout;

        public ViewHolder(View view) {
            super(view);
            student_name = view.findViewById(R.id.student_name);
            student_teachername = view.findViewById(R.id.student_teachername);
            student_time = view.findViewById(R.id.student_time);
            student_course = view.findViewById(R.id.student_course);
            student_phone = view.findViewById(R.id.student_phone);
            student_subscribe = view.findViewById(R.id.student_subscribe);
            student_classroom = view.findViewById(R.id.student_classroom);
            student_image = view.findViewById(R.id.student_image);
            checkBox = view.findViewById(R.id.radio_oj);
            layout = view.findViewById(R.id.layout);
        }
    }

    /**
     * ifHave is called when a row is unchecked; isZiAllCheck is called when a row is checked, with
     * whether every row's flag is now set.
     */
    public interface IfHaveOneNoCheckListnner {
        void ifHaveOne(boolean ifHave);

        void isZiAllCheck(boolean isAllAll);
    }

    public void setIfHaveOneNoCheckListnner(IfHaveOneNoCheckListnner mIfHaveOneNoCheckListnner) {
        this.mIfHaveOneNoCheckListnner = mIfHaveOneNoCheckListnner;
    }

    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }

    /**
     * Receives the tapped row's position and its new check state.
     */
    public interface OnClicklayout {
        void onClick(int postion, boolean ischeck);
    }
}
