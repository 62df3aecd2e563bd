/*
 * Shows one card per booked student, with name, masked phone, rating state and swipe status, plus
 * an action button whose label and behaviour depend on the role string and the student's swiping
 * status. The hosting screen supplies rows through setData and the role and cid strings through
 * setRole and setCid, and each of these rebinds every row. Taps go out through three listener
 * interfaces: OnClickbtn for the arrival and trial-start steps, OnClicklayout for deleting a row,
 * and OnClickcard for tapping the name or phone. Each listener must be set before its rows are
 * tapped, because the click handlers call it directly.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.CampuscoursesBean;
import com.dalnelix.teacher.view.DeleteRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CoursedetailsAdapter extends RecyclerView.Adapter<CoursedetailsAdapter.ViewHolder> {
    private Context mContext;
    private String role;
    /**
     * When this equals "0", the arrival and trial-start buttons still show but their taps do
     * nothing.
     */
    private String cid;
    /**
     * Owned by the adapter: setData copies into it rather than keeping the caller's list.
     */
    private List<CampuscoursesBean.DataBean.BookingListBean.StudentListBean> mData;
    OnClickcard onClickcard;
    OnClicklayout onClicklayout;
    int i = 0;
    private OnClickbtn onClickbtn;

    /**
     * Starts with an empty list, so getItemCount returns 0 until setData is called.
     */
    public CoursedetailsAdapter(Context context){
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's own root layout
        // params without adding the view twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_studentdetails, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // roles 15, 32 and 33 can mark arrival and start the trial lesson but not delete
        if ("15".equals(role) || "32".equals(role) || "33".equals(role)) {
            holder.btn_goschool.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);

            // Status "待上课" gets a two-step button that first reports arrival and then the trial
            // start.
            if ("待上课".equals(mData.get(position).getSwipingStatus())) {
                holder.btn_goschool.setText("到校");
                holder.btn_goschool.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked at tap time, so a later setCid changes the behaviour even before
                        // the row is rebound.
                        if (!"0".equals(cid)) {
                            // The handler reads the button's current label to choose the step. The
                            // first tap on "到校" sends kind "100" and relabels to "开始试听". A second
                            // tap then matches the else-if and sends "200". Any further tap sees
                            // "已开始试听" and does nothing.
                            if("到校".equals(holder.btn_goschool.getText().toString().trim())){
                                onClickbtn.onClick("100",mData.get(position).getBookingDetailId()+"");
                                holder.btn_goschool.setText("开始试听");
                                holder.tv_swiping.setText("已到校");
                            }else if("开始试听".equals(holder.btn_goschool.getText().toString().trim())){
                                onClickbtn.onClick("200",mData.get(position).getBookingDetailId() + "");
                                holder.btn_goschool.setText("已开始试听");
                                holder.tv_swiping.setText("上课中");
                            }

                        }
                    }
                });
            } else if ("已到校".equals(mData.get(position).getSwipingStatus())) {
                // Status "已到校" skips the arrival step, so one tap sends kind "200".
                holder.btn_goschool.setText("开始试听");
                holder.btn_goschool.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"0".equals(cid)) {
                            holder.btn_goschool.setText("已开始试听");
                            holder.tv_swiping.setText("上课中");
                            onClickbtn.onClick("200",mData.get(position).getBookingDetailId() + "");
                        }
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the card, so rows in
                // other states stay aligned.
                holder.btn_goschool.setVisibility(View.INVISIBLE);
            }
        } else if ("10".equals(role)) {
            holder.btn_goschool.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);

            if ("待上课".equals(mData.get(position).getSwipingStatus())) {
                holder.btn_goschool.setText("到校");
                holder.btn_goschool.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!"0".equals(cid)) {
                            if("到校".equals(holder.btn_goschool.getText().toString().trim())){
                                onClickbtn.onClick("100",mData.get(position).getBookingDetailId()+"");
                                holder.btn_goschool.setText("开始试听");
                                holder.tv_swiping.setText("已到校");
                            }else if("开始试听".equals(holder.btn_goschool.getText().toString().trim())){
                                onClickbtn.onClick("200",mData.get(position).getBookingDetailId() + "");
                                holder.btn_goschool.setText("已开始试听");
                                holder.tv_swiping.setText("上课中");
                            }
                        }
                    }
                });
            } else if ("已到校".equals(mData.get(position).getSwipingStatus())) {
                holder.btn_goschool.setText("开始试听");
                holder.btn_goschool.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!"0".equals(cid)) {
                            holder.btn_goschool.setText("已开始试听");
                            holder.tv_swiping.setText("上课中");
                            onClickbtn.onClick("200",mData.get(position).getBookingDetailId() + "");
                        }
                    }
                });
            } else {
                holder.btn_goschool.setVisibility(View.INVISIBLE);
                holder.delete.setVisibility(View.GONE);
            }
        } else {
            holder.btn_goschool.setVisibility(View.INVISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
        }
        // Rows whose isAppraise is "123" show dashes for both rating and status. These dashes
        // replace the swipe status the role block may have implied.
        if ("123".equals(mData.get(position).getIsAppraise())) {
            holder.tv_studentname.setText(mData.get(position).getStudentName());
            holder.tv_phone.setText(mData.get(position).getEncryptionMobile());
            holder.tv_appraise.setText("--------");
            holder.tv_swiping.setText("--------");
            // Closes the swipe menu first so the row is not left open. It then passes the bound
            // position and both ids as strings to the host, and shows the success toast as soon as
            // the callback returns.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.deleteRecyclerView.closeMenu();
                    onClicklayout.onClick(position,mData.get(position).getBookingDetailId()+"",mData.get(position).getStudentId()+"");
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                }
            });
            holder.tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card shows the encrypted mobile, but the listener receives the plain
                    // mobile from getMobile.
                    onClickcard.onClick(mData.get(position).getMobile() + "");
                }
            });
            holder.tv_studentname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickcard.onClick(mData.get(position).getMobile() + "");
                }
            });
        } else {
            holder.tv_studentname.setText(mData.get(position).getStudentName());
            holder.tv_studentname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickcard.onClick(mData.get(position).getMobile() + "");
                }
            });
            holder.tv_phone.setText(mData.get(position).getEncryptionMobile());
            // Only "1" counts as rated. Every other value, including null, shows "未评价".
            if ("1".equals(mData.get(position).getIsAppraise())) {
                holder.tv_appraise.setText("已评价");
            } else {
                holder.tv_appraise.setText("未评价");
            }
            // The status text is reset from the data here, so labels changed by button taps revert
            // on the next rebind unless the host updates the list.
            holder.tv_swiping.setText(mData.get(position).getSwipingStatus());

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.deleteRecyclerView.closeMenu();
                    onClicklayout.onClick(position,mData.get(position).getBookingDetailId()+"",mData.get(position).getStudentId()+"");
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                }
            });
            holder.tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickcard.onClick(mData.get(position).getMobile() + "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tv_studentname, delete, tv_phone, tv_swiping, tv_appraise;
        Button btn_goschool;
        DeleteRecyclerView deleteRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card);
            delete = itemView.findViewById(R.id.delete);
            tv_studentname = itemView.findViewById(R.id.name);
            tv_phone = itemView.findViewById(R.id.phone);
            tv_swiping = itemView.findViewById(R.id.status);
            tv_appraise = itemView.findViewById(R.id.status2);
            btn_goschool = (Button) itemView.findViewById(R.id.btn_goschool);
            deleteRecyclerView = (DeleteRecyclerView) itemView.findViewById(R.id.de);
        }
    }

    /**
     * 替换列表数据
     *
     * @param list 新的数据
     */
    public void setData(List<CampuscoursesBean.DataBean.BookingListBean.StudentListBean> list) {
        // Clears and refills the adapter's own list, so later changes to the caller's list do not
        // reach the adapter.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so the button and delete visibility follow the new role.
     */
    public void setRole(String role) {
        this.role = role;
        notifyDataSetChanged();
    }

    public void setCid(String ids) {
        this.cid = ids;
        notifyDataSetChanged();
    }

    public void setOnClicklayout(OnClicklayout onClicklayout){
        this.onClicklayout=onClicklayout;
    }

    public void setOnClickcard(OnClickcard onClickcard){
        this.onClickcard=onClickcard;
    }

    public void setOnClickbtn(OnClickbtn onClickbtn){
        this.onClickbtn=onClickbtn;
    }

    /**
     * position is the adapter position captured at bind time. id and student_id are the booking
     * detail id and the student id as strings.
     */
    public interface OnClicklayout{
        void onClick(int position,String id,String student_id);
    }
    /**
     * kd is "100" for the arrival tap and "200" for the trial-start tap. id is the row's booking
     * detail id.
     */
    public interface OnClickbtn{
        void onClick(String kd,String id);
    }

    /**
     * Receives the unmasked mobile number of the tapped student.
     */
    public interface OnClickcard{
        void onClick(String mobile);
    }
}
