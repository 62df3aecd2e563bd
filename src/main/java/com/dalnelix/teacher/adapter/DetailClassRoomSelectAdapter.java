/*
 * Lists classrooms with a checkbox each and lets the user check at most two. A tap flips the room
 * bean's isAll flag, reports the position, the whole list and the new state through OnClicklayout,
 * and refreshes every row. Color follows getItemViewType: checked rooms are orange and the rest
 * grey. The room at the shared static Constant.DetailsClassroomid, written whenever a room is
 * checked, is also drawn orange.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.model.RoomSelectBean;

import java.util.ArrayList;
import java.util.List;

public class DetailClassRoomSelectAdapter extends RecyclerView.Adapter<DetailClassRoomSelectAdapter.ViewHolder> {
    OnClicklayout onClicklayout;
    private Context mContext;
    /**
     * Starts empty; setData appends to it rather than replacing it.
     */
    private List<RoomSelectBean.DataBean.RoomsBean> mData;

    public DetailClassRoomSelectAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classroomselect, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv_select1.setText(mData.get(position).getRoomName());
        holder.tv_select.setChecked(mData.get(position).isAll());
        // The view type only picks the text color: 1 (checked) is orange #F2AA46, 0 is grey
        // #333333.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                holder.tv_select1.setTextColor(Color.parseColor("#333333"));
                break;


            case 1:
                holder.tv_select1.setTextColor(Color.parseColor("#F2AA46"));

                break;

        }
        // Only the check branch writes this index, so the last room checked stays orange even
        // after it is unchecked.
        if(Constant.DetailsClassroomid == position){
            holder.tv_select1.setTextColor(Color.parseColor("#F2AA46"));
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox mirrors the bean's isAll, which this bind just applied.
                if (holder.tv_select.isChecked()) {
                    holder.tv_select.setChecked(false);//取消选中的标识
                    mData.get(position).setAll(false);//选中0
                    onClicklayout.onClick(position,mData,false);
                } else {
                    //已有两个选中项时不再选中
                    int num = 0;
                    // Returns as soon as a second checked room is found; for flags [true, false,
                    // true] the count reaches 2 at index 2 and the tap is ignored, so no third
                    // room can be checked.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isAll()) {
                            num = num + 1;
                            if (num > 1) {

                                return;
                            }
                        }
                    }
                    if (num >= 2) {
                        return;
                    }
                    holder.tv_select.setChecked(true);//设置已选中的标识
                    mData.get(position).setAll(true);//选中1
                    String aa = mData.get(position).getClassroomId()+"";
                    String name = mData.get(position).getRoomName();
                    // onClicklayout must be set before any tap, since it is called without a null
                    // check.
                    onClicklayout.onClick(position,mData,true);
                    Constant.DetailsClassroomid = position;
                }
                // A full refresh reapplies the check marks and colors to all rows, including the
                // static highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // Reads isAll of the bean at this position, so the result changes whenever a tap flips
        // that flag.
        if(mData.get(position).isAll()){

            return 1;//选中的颜色
        }else{
            return 0;//正常状态色
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox tv_select;
        private TextView tv_select1;
        private ConstraintLayout clayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_select = itemView.findViewById(R.id.tv_select);
            tv_select1 = itemView.findViewById(R.id.tv_select1);

        }
    }


    public interface OnClicklayout {

        void onClick(int position,List<RoomSelectBean.DataBean.RoomsBean> list,boolean isShow);

    }

    public void setData(List<RoomSelectBean.DataBean.RoomsBean> data) {
        // Appends, so calling setData twice with the same rooms lists each room twice.
        mData.addAll(data);
        notifyDataSetChanged();

    }


    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;

    }


}
