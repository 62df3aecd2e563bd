/*
 * Supplies banner items to a FancyCoverFlow as if the list were endless. The count is reported as
 * Integer.MAX_VALUE, and every index is wrapped into the real list with a modulo. Views are reused
 * through a holder kept in each view's tag.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dashen.fancycoverflow.FancyCoverFlow;
import com.dashen.fancycoverflow.FancyCoverFlowAdapter;
import com.dashen.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.HomeBean;

import java.util.List;

public class FindBanneradapter extends FancyCoverFlowAdapter {

    private Context mContext;
    private List<HomeBean.BannerListBean> mList;

    public FindBanneradapter(Context context, List<HomeBean.BannerListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public View getCoverFlowItem(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so only a fresh view is inflated
        // and bound.
        if (view == null) {
            view = View.inflate(mContext, R.layout.adapter_findbanner, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on every call, recycled views included, so each item is 334 by 190 dp converted to
        // pixels.
        FancyCoverFlow.LayoutParams params = new FancyCoverFlow.LayoutParams(
                ScreenUtils.dip2px(mContext, 334),
                ScreenUtils.dip2px(mContext, 190));
        view.setLayoutParams(params);

        // Example: with 3 banners, index 7 maps to 7 % 3 = 1, the second banner.
        HomeBean.BannerListBean bean = mList.get(i % mList.size());
        holder.sdvBannerPic.setImageURI(bean.getFileUrl());
        holder.tvBannerTitle.setText(bean.getTitle());
        return view;
    }

    @Override
    public int getCount() {
        // An empty list reports zero so that no index is requested, because i % 0 would throw.
        return mList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i % mList.size());
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.sdv_banner_pic)
        SimpleDraweeView sdvBannerPic;
        @BindView(R.id.tv_banner_title)
        TextView tvBannerTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
