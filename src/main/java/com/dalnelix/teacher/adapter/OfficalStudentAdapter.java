/*
 * Shows students with avatar, name, masked phone and balance, and hands a student's mobile number
 * to one of two caller-set listeners when that row's send or dial button is tapped. setData
 * replaces the rows and addData appends to them, and both redraw the whole list. onBindViewHolder
 * fills the views and wires new button listeners on each bind.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.OfficialBean;

import java.util.ArrayList;
import java.util.List;

public class OfficalStudentAdapter extends RecyclerView.Adapter<OfficalStudentAdapter.ViewHolder> {

    private Context context;
    private List<OfficialBean.DataBean> mData;

    public OfficalStudentAdapter(Context context) {
        this.context = context;
        // Owned by the adapter; setData and addData copy elements in, so later changes to the
        // caller's list are not seen.
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offical, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The avatar string is parsed as a URI and loaded by the Fresco SimpleDraweeView.
        holder.student_image.setImageURI(Uri.parse(mData.get(position).getAvatar()));
        holder.student_name.setText(mData.get(position).getStudentName());
        // The row shows getEncryptionMobile, while the buttons pass getMobile to the listeners.
        holder.student_phone.setText(mData.get(position).getEncryptionMobile());
        // Appending "" turns the balance into a String before it reaches setText.
        holder.student_subscribe.setText(mData.get(position).getBalance() + "");
        // New listeners are created on each bind and capture that bind's position; the send button
        // goes to onClicklayoutone.
        holder.btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = mData.get(position).getMobile() + "";
                // Both listeners must be set before a button is tapped, since they are called here
                // without a null check.
                onClicklayoutone.onClick(s);
            }
        });
        holder.btn_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = mData.get(position).getMobile() + "";
                // The dial button goes to onClicklayout with the same String form of the mobile
                // number.
                onClicklayout.onClick(s);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView student_image;
        TextView student_name;
        TextView student_phone;
        TextView student_subscribe;
        private Button btn_send;
        private Button btn_dial;
        public ViewHolder(View view) {
            super(view);
            student_image = view.findViewById(R.id.student_image);
            student_name = view.findViewById(R.id.student_name);
            student_phone = view.findViewById(R.id.student_phone);
            student_subscribe = view.findViewById(R.id.student_subscribe);
            btn_send = view.findViewById(R.id.btn_send);
            btn_dial = view.findViewById(R.id.btn_dial);
        }
    }


    /**
     * Clears, then copies all of list: three rows followed by setData with two items leaves two
     * rows.
     */
    public void setData(List<OfficialBean.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so 20 rows plus a page of 10 gives 30; list must not be
     * null.
     */
    public void addData(List<OfficialBean.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    OnClicklayout onClicklayout;

    /**
     * Receives the mobile number of the row whose dial button was tapped.
     */
    public interface OnClicklayout {
        void onClick(String mobile);
    }

    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }

    OnClicklayoutone onClicklayoutone;

    /**
     * Receives the mobile number of the row whose send button was tapped.
     */
    public interface OnClicklayoutone {
        void onClick(String mobile);
    }

    public void setOnClicklayoutone(OnClicklayoutone onClicklayoutone) {
        this.onClicklayoutone = onClicklayoutone;
    }
}
