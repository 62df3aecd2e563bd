/*
 * Shows MyClassBean.DataBean items as class cards in a RecyclerView and starts ClassDetailActivity
 * with a shared-element transition when a card is tapped. setDataList replaces the list and
 * refreshes it. AddHeaderItem and AddFooterItem insert into that same list, so they need an
 * earlier setDataList with a list that supports addAll. onBindViewHolder fills the card text,
 * highlights a fixed phrase in the course name, loads the background and mask images and picks one
 * of two overlays by class status. The holder keeps the parent's Context, which the click handler
 * casts to BaseActivity.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.model.MyClassBean;
import com.dalnelix.teacher.utils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {

    /**
     * 显示item样式
     */
    private static final int TYPE_ITEM = 0;
    /**
     * 显示上拉加载更多的样式
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * 上拉加载更多状态-默认为0
     */
    private int mLoadMoreStatus = 0;
    /**
     * Set through setOnItemClickListener; the holder's onClick calls it with the adapter position
     * only when it is non-null.
     */
    private OnItemClickListener clickListener;

    /**
     * 正在加载中
     */
    public static final int LOADING_MORE = 1;

    /**
     * 加载更多
     */
    public static final int PULLUP_LOAD_MORE = 0;

    /**
     * 没有加载更多 隐藏
     */
    public static final int NO_LOAD_MORE = 2;
    private List<MyClassBean.DataBean> mDataList;
    private Context mContext;

    public ClassListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ClassListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view stays null for any viewType other than TYPE_ITEM and TYPE_FOOTER; RecyclerView's
        // default getItemViewType returns 0, which selects item_my_class.
        View view = null;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_class, null);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, null);
        }
        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ClassListAdapter.ViewHolder holder, int position) {
        final MyClassBean.DataBean dataBean = mDataList.get(position);
        // A null course name shows as empty text; this plain text stays only if the pattern below
        // finds no match.
        holder.mTvClassName.setText(dataBean.getCourseName() != null ? dataBean.getCourseName() : "");

        //创建一个 SpannableString对象
        String courseName = dataBean.getCourseName() != null ? dataBean.getCourseName() : "";
        SpannableString sp = new SpannableString(courseName);
        //设置高亮样式一
        sp.setSpan(new ForegroundColorSpan(Color.WHITE), 0, courseName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //正则匹配
        String sss = "未刷卡";
        // The phrase is compiled as a regex but has no special characters, so it matches
        // literally. Each occurrence is recoloured red over the white base span and enlarged 1.2
        // times, so a name with two occurrences gets four extra spans.
        Matcher m = Pattern.compile(sss).matcher(courseName);
        while (m.find()) {
            sp.setSpan(new ForegroundColorSpan(Color.RED), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new RelativeSizeSpan(1.2f), m.start(), m.end(), 0);
            // The spanned text replaces the plain text only when at least one match is found.
            holder.mTvClassName.setText(sp);
            holder.mTvClassName.setMovementMethod(LinkMovementMethod.getInstance());
        }


        holder.mTvClassTime.setText("" + dataBean.getWeek() + "   " + dataBean.getCourseTimeText());
        holder.mTvStudentName.setText(dataBean.getStudentName());
        // Concatenating turns the day into a string, so setText takes the text overload rather
        // than treating an int as a resource id.
        holder.mTvDay.setText(dataBean.getDay() + "");

        Glide.with(mContext).load(dataBean.getCourseFileUrl()).into(holder.mSdvItem);
        holder.mTvMonth.setText(dataBean.getMonthZH());
        holder.mSdvItemMaskClass.setImageURI(dataBean.getCourseMaskUrl());
        // Fixes every card at full width and 110 dp high, converted to pixels with the holder's
        // Context.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.dip2px(holder.context, 110));
        holder.mLlRoot.setLayoutParams(params);
        // Status 300 hides the class overlay and shows a tinted mask with the submitted label; any
        // other status shows the class overlay instead. Both branches set the same four
        // visibilities, so a recycled holder never keeps the other state.
        if (dataBean.getClassStatus() == 300) {
            //已点评
            holder.mSdvItemMaskClass.setVisibility(View.GONE);
            holder.mLlClass.setVisibility(View.GONE);
            // Drops the first character of the detail color and prefixes alpha aa, so "#336699"
            // becomes "#aa336699", a partly transparent version of the same color; a null color,
            // or one Color.parseColor rejects, throws here.
            int bgColor = Color.parseColor("#aa" + dataBean.getDetailBgColor().substring(1, dataBean.getDetailBgColor().length()));
            holder.mSdvItemMask.setBackgroundColor(bgColor);
            holder.mSdvItemMask.setVisibility(View.VISIBLE);
            holder.mTvIsSubmit.setVisibility(View.VISIBLE);
        } else {
            holder.mSdvItemMaskClass.setVisibility(View.VISIBLE);
            holder.mLlClass.setVisibility(View.VISIBLE);
            holder.mSdvItemMask.setVisibility(View.GONE);
            holder.mTvIsSubmit.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures this bean, so a tap always opens
        // the bean last bound to the holder.
        holder.mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.context, ClassDetailActivity.class);
                intent.putExtra("turnTag", "normal");
                intent.putExtra("picUrl", dataBean.getCourseFileUrl());
                intent.putExtra("bookingDetailId", dataBean.getBookingId());
                intent.putExtra("bookingId", dataBean.getBookingId());
                intent.putExtra("bgColor", dataBean.getDetailBgColor());
                intent.putExtra("classStatusText", dataBean.getClassStatusText());

                // Casting the holder's Context to BaseActivity requires the list to be hosted in a
                // BaseActivity; the background image is shared with the detail screen under the
                // ClassPicture transition name.
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity) holder.context, holder.mSdvItem, holder.context.getString(R.string.ClassPicture));
                ActivityCompat.startActivity((BaseActivity) holder.context, intent, compat.toBundle());
            }
        });
    }

    public void setDataList(List<MyClassBean.DataBean> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so mDataList.get is never called on
        // them.
        return mDataList != null && mDataList.size() > 0 ? mDataList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_month)
        TextView mTvMonth;
        @BindView(R.id.tv_is_submit)
        TextView mTvIsSubmit;
        @BindView(R.id.iv_item_bg)
        ImageView mSdvItem;
        @BindView(R.id.iv_item_mask_class)
        SimpleDraweeView mSdvItemMaskClass;
        @BindView(R.id.iv_item_mask)
        SimpleDraweeView mSdvItemMask;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_student_name)
        TextView mTvStudentName;
        @BindView(R.id.tv_class_time)
        TextView mTvClassTime;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.ll_class)
        LinearLayout mLlClass;
        /**
         * Context of the parent RecyclerView, used for the dp conversion, for starting the detail
         * screen and for its transition.
         */
        private Context context;

        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);

        }

        @Override
        public void onClick(View v) {
            if (null != clickListener) {
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }

    /**
     * 提供set方法，方便传递
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Prepends the new items, so existing rows shift down by item.size(); both add methods refresh
     * every row rather than only the inserted range.
     */
    public void AddHeaderItem(List<MyClassBean.DataBean> item) {
        mDataList.addAll(0, item);
        notifyDataSetChanged();
    }

    public void AddFooterItem(List<MyClassBean.DataBean> item) {
        mDataList.addAll(item);
        notifyDataSetChanged();
    }
}
