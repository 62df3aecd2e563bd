/*
 * Shows one list of attendance entries in a RecyclerView and picks one of three row layouts for
 * each entry from its attendance type. getItemViewType maps type 1 to view type 1, type 2 to view
 * type 2 and any other value to 3. onCreateViewHolder inflates the layout for that view type, and
 * onBindViewHolder fills the holder according to its class. Only rows of the third kind respond to
 * taps, passing the entry's attendance sheet id to the listener set through setOnClicklayout.
 * Entries arrive through setData, which appends them to the list the adapter owns.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.SignRecordBean;

import java.util.ArrayList;
import java.util.List;

public class SignRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor creates this list and setData only appends to it, so it is never null and
     * grows with each call.
     */
    private List<SignRecordBean.DataBean.ListDataBean.AttendanceSheetValueBean> mData;

    public SignRecordAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value returned by getItemViewType, so 1 and 2 pick the first two layouts
        // and every other value falls through to the third.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.signrecord_item, parent, false);
            RecyclerView.ViewHolder viewHolder = new ViewHolder1(view);
            return viewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.signout_time, parent, false);
            RecyclerView.ViewHolder viewHolder = new ViewHolder2(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.outwork_item, parent, false);
            RecyclerView.ViewHolder viewHolder = new ViewHolder3(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder is chosen by its class rather than by position; this stays consistent because
        // each view type creates exactly one holder class.
        if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).attendanceTypeText.setText(mData.get(position).getAttendanceTypeText());
            ((ViewHolder1) holder).tv_school.setText(mData.get(position).getSchoolName());
            ((ViewHolder1) holder).tv_time.setText(mData.get(position).getAttendanceTimeText());
            ((ViewHolder1) holder).tv_address.setText(mData.get(position).getAddress());
            ((ViewHolder1) holder).tv_type.setText(mData.get(position).getType());
        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).attendanceTypeText_signout.setText(mData.get(position).getAttendanceTypeText());
            ((ViewHolder2) holder).tv_school_signout.setText(mData.get(position).getSchoolName());
            ((ViewHolder2) holder).tv_time_signout.setText(mData.get(position).getAttendanceTimeText());
            ((ViewHolder2) holder).tv_address_signout.setText(mData.get(position).getAddress());
            ((ViewHolder2) holder).tv_type_signout.setText(mData.get(position).getType());
        } else if (holder instanceof ViewHolder3) {

            ((ViewHolder3) holder).attendanceTypeText_outwork.setText(mData.get(position).getAttendanceTypeText());
            ((ViewHolder3) holder).tv_school_outwork.setText(mData.get(position).getAddress());
            ((ViewHolder3) holder).tv_time_outwork.setText(mData.get(position).getContent());
            ((ViewHolder3) holder).tv_address_outwork.setText(mData.get(position).getAttendanceTimeText());
            ((ViewHolder3) holder).tv_type_outwork.setText(mData.get(position).getType());
            ((ViewHolder3) holder).layout_details_outwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from mData at tap time using the position captured when the
                    // row was bound. Concatenating an empty string turns whatever
                    // getAttendanceSheetId returns into a String, e.g. 42 becomes "42".
                    String attendanceSheetId=mData.get(position).getAttendanceSheetId()+"";
                    // There is no null check here, so setOnClicklayout must be called before a row
                    // of the third kind is tapped.
                    onClicklayout.onClick(attendanceSheetId);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Example: attendance type 2 gives view type 2, while 0 or 5 both give 3. The position
        // must be below getItemCount because mData is indexed directly.
        if(mData.get(position).getAttendanceType()==1){
            return 1;
        }else if (mData.get(position).getAttendanceType()==2){
            return 2;
        }else {
            return 3;
        }

    }
    /**
     * Adds the given entries after the existing ones and redraws the whole list; the argument must
     * not be null because addAll is called on it.
     */
    public void setData(List<SignRecordBean.DataBean.ListDataBean.AttendanceSheetValueBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Holder for view type 1; it finds its views once at creation, so binding needs no lookups.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        ConstraintLayout layout_details;
        TextView attendanceTypeText, tv_time, tv_school, tv_address, tv_type;

        public ViewHolder1(View itemView) {
            super(itemView);
            layout_details=itemView.findViewById(R.id.layout_details);
            attendanceTypeText = itemView.findViewById(R.id.attendanceTypeText);
            tv_school = itemView.findViewById(R.id.text_campus);
            tv_address = itemView.findViewById(R.id.text_address);
            tv_time = itemView.findViewById(R.id.text_time);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Holder for view type 2; it reads the same view ids as the first holder, but from the
     * signout_time layout.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        ConstraintLayout layout_details_signout;
        TextView attendanceTypeText_signout, tv_time_signout, tv_school_signout, tv_address_signout, tv_type_signout;

        public ViewHolder2(View itemView) {
            super(itemView);
            layout_details_signout=itemView.findViewById(R.id.layout_details);
            attendanceTypeText_signout = itemView.findViewById(R.id.attendanceTypeText);
            tv_school_signout = itemView.findViewById(R.id.text_campus);
            tv_address_signout = itemView.findViewById(R.id.text_address);
            tv_time_signout = itemView.findViewById(R.id.text_time);
            tv_type_signout = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Holder for the third kind; its layout_details_outwork container is the only view in this
     * adapter that gets a click listener.
     */
    public class ViewHolder3 extends RecyclerView.ViewHolder {
        ConstraintLayout layout_details_outwork;
        TextView attendanceTypeText_outwork, tv_time_outwork, tv_school_outwork, tv_address_outwork, tv_type_outwork;

        public ViewHolder3(View itemView) {
            super(itemView);
            layout_details_outwork=itemView.findViewById(R.id.layout_details);
            attendanceTypeText_outwork = itemView.findViewById(R.id.attendanceTypeText);
            tv_school_outwork = itemView.findViewById(R.id.text_campus);
            tv_address_outwork = itemView.findViewById(R.id.text_address);
            tv_time_outwork = itemView.findViewById(R.id.text_time);
            tv_type_outwork = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Receives taps on rows of the third kind; it stays null until setOnClicklayout is called.
     */
    OnClicklayout onClicklayout;
    public interface OnClicklayout{
        void onClick(String attendanceSheetId);
    }

    public void setOnClicklayout( OnClicklayout onClicklayout){
        this.onClicklayout=onClicklayout;
    }
}
