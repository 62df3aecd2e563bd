/*
 * Shows membership cards in a RecyclerView. Each row gets a cover image, names, total and balance,
 * a validity wording and the card id, and the id gains the "(已过期)" suffix once the failure date
 * has passed. Rows are read only from newList: setNewData installs it as given, and the
 * two-argument setData fills it with the nonzero-balance entries of data. Before either runs, the
 * list shows nothing. For each position, onBindViewHolder picks the validity text from validTime
 * and the two date texts, then parses the failure text and compares it with the time captured when
 * the adapter was built.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.MembershipCardBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MembershipCardAdapter1 extends RecyclerView.Adapter<MembershipCardAdapter1.ViewHolder> {

    /**
     * Captured once in the constructor and never moved, since adding zero days changes nothing.
     * The "now" used by the expiry check is therefore the moment the adapter was created, not the
     * moment a row is bound.
     */
    private Calendar startDate;
    private List<MembershipCardBean.DataBean> data;
    private int sass;
    private List<MembershipCardBean.DataBean> zerodata = new ArrayList<>();

    private Context mContext;
    /**
     * The only list that rows are read from. It is null until setNewData or the two-argument
     * setData runs.
     */
    private List<MembershipCardBean.DataBean> newList;

    public MembershipCardAdapter1(Context context) {
        mContext = context;
        startDate = Calendar.getInstance();
    }

    @Override
    public MembershipCardAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout_ attributes of the item's root, so the
        // RecyclerView's layout manager gives it default layout params.
        View view = View.inflate(mContext, R.layout.item_membership_card, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MembershipCardAdapter1.ViewHolder holder, int position) {
        holder.ivCardBackground.setImageURI(newList.get(position).getCardCoverUrlX());
        holder.tvCardName.setText(newList.get(position).getFeeGradeNameX());
        holder.tvTotalMoney.setText(newList.get(position).getTotalX());
        holder.tvCreateTime.setText(newList.get(position).getCreateTimeTextX());
        // Appending an empty string turns the balance into text, so a numeric value is shown
        // rather than passed to the setText overload that expects a resource id.
        holder.totalmoney1.setText(newList.get(position).getBalance()+"");
        holder.cardname1.setText(newList.get(position).getSchoolname());
        // The branch order matters because the first match wins. A nonzero valid time with both
        // date texts empty means the card is not activated yet. A zero valid time with both empty
        // means it never expires. A null text counts as empty here.
        if (newList.get(position).getValidTime()!=0&&TextUtils.isEmpty(newList.get(position).getEffectTimeText())&&TextUtils.isEmpty(newList.get(position).getFailureTimeText())){
            holder.tv_effectTimeText.setText("生效时间:尚未激活");
            holder.tv_failureTimeText.setVisibility(View.GONE);
        }else if (newList.get(position).getValidTime()==0&&TextUtils.isEmpty(newList.get(position).getFailureTimeText()) && TextUtils.isEmpty(newList.get(position).getEffectTimeText())){
            holder.tv_effectTimeText.setText("长期有效");
            holder.tv_failureTimeText.setVisibility(View.GONE);
        }else if (newList.get(position).getValidTime()!=0 && newList.get(position).getFailureTimeText()!=null
                        && newList.get(position).getEffectTimeText()!=null){
            holder.tv_effectTimeText.setText("生效时间:"+newList.get(position).getEffectTimeText());
            holder.tv_effectTimeText.setVisibility(View.VISIBLE);
            holder.tv_failureTimeText.setText("失效时间:"+newList.get(position).getFailureTimeText());
            holder.tv_failureTimeText.setVisibility(View.VISIBLE);
        }else if (newList.get(position).getValidTime()==0 && newList.get(position).getEffectTimeText()!=null
                        && TextUtils.isEmpty(newList.get(position).getFailureTimeText())){
            holder.tv_effectTimeText.setText("生效时间:"+newList.get(position).getEffectTimeText());
            holder.tv_effectTimeText.setVisibility(View.VISIBLE);
            holder.tv_failureTimeText.setText("长期有效");
            holder.tv_failureTimeText.setVisibility(View.VISIBLE);
        }else if (newList.get(position).getValidTime()==0 && newList.get(position).getEffectTimeText()!=null
                        && newList.get(position).getFailureTimeText()!=null){
            holder.tv_effectTimeText.setText("生效时间:"+newList.get(position).getEffectTimeText());
            holder.tv_effectTimeText.setVisibility(View.VISIBLE);
            holder.tv_failureTimeText.setText("长期有效");
            holder.tv_failureTimeText.setVisibility(View.VISIBLE);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("yyyy-MM-dd");
        startDate.add(Calendar.DATE, 0);
        Date date1 = startDate.getTime();

        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = null;
        try {
            if (newList.get(position).getFailureTimeText()!=null) {
                // The pattern reads the text as midnight at the start of that day in the default
                // time zone, so on the failure day itself the card already counts as expired. Text
                // that cannot be parsed leaves date2 null.
                date2 = simpleDateFormat.parse(newList.get(position).getFailureTimeText());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Mark the card as expired once the current time is past its failure date
        if (newList.get(position).getFailureTimeText()!=null){
            // With a null failure text none of this runs, and ivcardkk keeps the text of the
            // holder's previous item.
            if (date2!=null){
                if (date1.getTime()>date2.getTime()){
                    holder.ivcardkk.setText(newList.get(position).getCardid()+"(已过期)");
                }else {
                    holder.ivcardkk.setText(newList.get(position).getCardid()+"");
                }
            }else {
                holder.ivcardkk.setText(newList.get(position).getCardid()+"");
            }
        }
    }

    @Override
    public int getItemCount() {
        return newList != null ? newList.size() : 0;
    }
    public void setNewData(List<MembershipCardBean.DataBean> newList) {
        this.newList=newList;
        notifyDataSetChanged();

    }
    /**
     * Appends each entry of data with a nonzero balance to the caller's newList, keeping what that
     * list already held, then shows it. For balances 0, 5, 0, only the second entry is added. data
     * must not be null.
     */
    public void setData(List<MembershipCardBean.DataBean> data,List<MembershipCardBean.DataBean> newList) {
        this.data=data;
        for (int i=0; i<data.size(); i++){
            if (data.get(i).getBalance()!=0){
                newList.add(data.get(i));

            }
        }
        this.newList = newList;

        notifyDataSetChanged();
    }

    /**
     * Stores data only. Rows are drawn from newList, so this refresh redraws the list already
     * shown.
     */
    public void setData(List<MembershipCardBean.DataBean> data) {
       this.data=data;
        notifyDataSetChanged();
    }


    /**
     * Fields are filled by ButterKnife.bind through MembershipCardAdapter1$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card_background)
        SimpleDraweeView ivCardBackground;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.ll_top_txt)
        LinearLayout llTopTxt;
        @BindView(R.id.tv_total_money2)
        TextView totalmoney1;
        @BindView(R.id.tv_card_name1)
        TextView cardname1;
        @BindView(R.id.iv_card_kk)
        TextView ivcardkk;
        @BindView(R.id.tv_effectTimeText)
        TextView tv_effectTimeText;
        @BindView(R.id.tv_failureTimeText)
        TextView tv_failureTimeText;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
