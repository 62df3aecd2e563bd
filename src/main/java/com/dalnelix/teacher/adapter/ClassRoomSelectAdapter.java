/*
 * Lists classrooms with a checkbox each, using each room's isAll flag as its selection, and taps
 * keep at most one room selected. Tapping an unselected row clears every flag, selects that row
 * and passes its id and name to the OnClicklayout listener. Tapping the selected row only
 * deselects it. getItemViewType turns the flag into the text colour that onBindViewHolder applies.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.RoomSelectBean;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomSelectAdapter extends RecyclerView.Adapter<ClassRoomSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<RoomSelectBean.DataBean.RoomsBean> mData;

    public ClassRoomSelectAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classroomselect, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        viewHolder.tv_select1.setText(mData.get(i).getRoomName());
        viewHolder.tv_select.setChecked(mData.get(i).isAll());

        // Both view types use the same layout; the type only picks the text colour, highlighted
        // for the selected room.
        int viewType = getItemViewType(i);
        if(viewType==0){
            viewHolder.tv_select1.setTextColor(Color.parseColor("#333333"));
        }else if(viewType==1){
            viewHolder.tv_select1.setTextColor(Color.parseColor("#F2AA46"));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting gives no callback, so the listener hears only about new selections.
                if (viewHolder.tv_select.isChecked()){
                    viewHolder.tv_select.setChecked(false);
                    mData.get(i).setAll(false);
                    }else {
                    // All flags are cleared first so only the tapped room stays selected.
                    for (int pos = 0; pos < mData.size(); pos++) {
                        if (mData.get(pos).isAll()){
                            mData.get(pos).setAll(false);
                        }
                    }
                    viewHolder.tv_select.setChecked(true);
                    mData.get(i).setAll(true);
                    // The numeric id is turned into a String by concatenation.
                    String classroomId=""+mData.get(i).getClassroomId();
                    String roomName=mData.get(i).getRoomName();
                    // The listener must be set before a row can be selected, since it is called
                    // directly.
                    onClicklayout.onClick(classroomId,roomName);
                        }
                // Redraws every row so the previously selected room loses its check and colour.
                notifyDataSetChanged();
                    }
        });
    }

    /**
     * 返回item的view类型：选中的教室为1，其余为0
     */
    @Override
    public int getItemViewType(int position) {

        if(mData.get(position).isAll()){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends rather than replaces, so calling it twice lists the rooms twice.
     */
    public void setData(List<RoomSelectBean.DataBean.RoomsBean> roomsBeans) {
        mData.addAll(roomsBeans);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_select1;
        private  CheckBox tv_select;
        private ConstraintLayout clayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
                tv_select1 = itemView.findViewById(R.id.tv_select1);
                tv_select = itemView.findViewById(R.id.tv_select);
        }
    }

    OnClicklayout onClicklayout;

    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }

    public interface OnClicklayout {
        void onClick(String classroomId, String roomName);
    }
}
