/*
 * Lists the courseware items and opens the tapped one on the whiteboard. mDownFileMap maps each
 * name to a board file id, so the first tap adds the item's image URLs as a new board file and
 * later taps switch back to it. After either path, the page controls show the item's URL count as
 * the total. Only this item is then marked as selected and drawn in yellow.
 */
package com.dalnelix.teacher.mvp.view.ui;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.tencent.teduboard.TEduBoardController;

import java.util.ArrayList;
import java.util.List;

class CoursewareListAdapter extends BaseQuickAdapter<LiveTeacherBean.DataBean.CoursewareInfoListBean, BaseViewHolder> {
    final PushLiveActivity activity;

    CoursewareListAdapter(PushLiveActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    //显示课件列表
    @Override
    protected void convert(BaseViewHolder helper, LiveTeacherBean.DataBean.CoursewareInfoListBean item) {
        helper.setText(R.id.text, item.getCoursewareName());
        helper.setTextColor(R.id.text, item.isFile ? 0xffffff00 : 0xffffffff);
        // The click listener is attached only if the board exists when the row is bound; a bind
        // before the board is ready gives the row no listener.
        if (activity.mBoard != null) {
            helper.itemView.setOnClickListener(v -> {
                // Page 1 is set first; only a reopened file whose title contains imagesfile
                // overrides it with its saved page.
                activity.mNumber = 1;
                //切换课件
                if (activity.mDownFileMap.containsKey(item.getCoursewareName())) {
                    activity.mBoard.switchFile(activity.mDownFileMap.get(item.getCoursewareName()));

                    TEduBoardController.TEduBoardFileInfo info = activity.mBoard.getFileInfo(activity.mDownFileMap.get(item.getCoursewareName()));

                    if (!info.title.isEmpty()) {
                        if (info.title.contains("imagesfile")) {
                            activity.mPages.setVisibility(View.VISIBLE);
                            int i = info.pageIndex;
                            // The board's pageIndex is shifted by one for display, e.g. index 2
                            // shows as page 3.
                            activity.mNumber = i + 1;
                        }
                    }
                } else {
                    //添加新课件
                    List<String> list = new ArrayList<>();
                    // Each URL is percent-encoded as UTF-8 before it is added; its scheme, slashes,
                    // query separators and existing escapes are kept as they are.
                    for (int i = 0; i < item.getCoursewareUrl().size(); i++) {
                        list.add(Uri.encode(item.getCoursewareUrl().get(i), "@#&=*+-_.,:!?()/~'%;$[]"));
                    }
                    if (activity.mBoard != null) {
                        String file = activity.mBoard.addImagesFile(list);
                        // The courseware name is the key, so two items sharing a name would reuse
                        // one board file.
                        activity.mDownFileMap.put(item.getCoursewareName(), file);
                    }
                }
                activity.mVideoCode = false;
                activity.mTurn_page.setVisibility(View.VISIBLE);
                activity.mPages.setVisibility(View.VISIBLE);
                activity.mTurnPage = item.getCoursewareUrl().size();
                activity.mTotal.setText("/" + item.getCoursewareUrl().size());
                activity.mPageNumber.setText(String.valueOf(activity.mNumber));
                activity.mIsSelect = true;
                // Clears the highlight on every entry of mDownFileList before setting this one,
                // leaving a single selected item.
                for (int i = 0; i < activity.mDownFileList.size(); i++) {
                    activity.mDownFileList.get(i).isFile = false;
                }
                item.isFile = true;
                notifyDataSetChanged();
            });
        }
    }
}
