/*
 * Shows one attendance record in detail. initView binds the views and reads the record id from the
 * launching intent. initData sends that id to the server through legwork and makes the back arrow
 * close the screen. The success callback fills the text fields and up to three image slots from
 * the returned URLs. Each image slot opens a full-screen gallery over the same URL list, starting
 * at its own position.
 */
package com.dalnelix.teacher.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.LegWorkBean;
import com.dalnelix.teacher.network.model.LegWorkRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LegWorkActivity extends BaseActivity {
    private TextView text_address;
    private TextView text_name;
    private TextView text_time;
    private TextView text_content;
    private TextView text_schoolname;
    private ImageView back;
    private Dialog dialog;
    private SimpleDraweeView image_contentone;
    private SimpleDraweeView image_contenttwo;
    private SimpleDraweeView image_contentthree;
    private SimpleDraweeView image_portrait;
    /**
     * Record key taken from the intent extra "id". It is null when the extra is absent, and
     * legwork then sends the text "null".
     */
    private String id;

    @Override
    protected void initView() {
        setImmerseLayout(this);
        back = findViewById(R.id.back);
        image_contentone = findViewById(R.id.image_contentone);
        image_contenttwo = findViewById(R.id.image_contenttwo);
        image_contentthree = findViewById(R.id.image_contentthree);
        text_time = findViewById(R.id.text_time);
        text_address = findViewById(R.id.text_address);
        text_name = findViewById(R.id.tv_name);
        text_content = findViewById(R.id.tv_content);
        text_schoolname = findViewById(R.id.text_schoolname);
        image_portrait = findViewById(R.id.image_portrait);
        Intent intent = getIntent();
        // getStringExtra returns null rather than throwing when no "id" extra was passed.
        id = intent.getStringExtra("id");
    }

    @Override
    protected int getLayoutId() {
        // The layout supplies every view id looked up in initView.
        return R.layout.activity_legwork;
    }

    @Override
    protected void initData() {
        legwork();
        // The back arrow only finishes this activity; the request started by legwork is not
        // cancelled here.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void legwork() {
        // Both arguments are turned into strings by concatenating with "". The second is the
        // current time in milliseconds multiplied by 1000, so 1234 ms becomes "1234000".
        LegWorkRequest legWorkRequest = new LegWorkRequest("" + id, "" + String.valueOf(System.currentTimeMillis() * 1000));
        // The callback is given DataBean's class, so onSuccess receives an already parsed DataBean
        // rather than raw JSON.
        mNetManager.getData(ServerApi.Api.LegWorkDetails, legWorkRequest, new JsonCallback<LegWorkBean.DataBean>(LegWorkBean.DataBean.class) {
            @Override
            public void onSuccess(LegWorkBean.DataBean data, Call call, Response response) {
                image_portrait.setImageURI(data.getAvatarUrl());
                text_address.setText(data.getAddress());
                text_content.setText(data.getContent());
                text_name.setText(data.getTeacherName());
                text_schoolname.setText(data.getSchoolName());
                text_time.setText(data.getAttendanceTime());
                // Copies the URLs into one final list. All three click listeners capture this
                // list, so the gallery can page through every image whichever slot was tapped.
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < data.getOssFileList().size(); i++) {
                    list.add(data.getOssFileList().get(i));
                }
                // Only lists of one, two or three URLs fill slots, and only the slots that are
                // used are made visible. An empty list or a longer one sets no image at all.
                if (data.getOssFileList().size() == 1) {
                    image_contentone.setImageURI(data.getOssFileList().get(0));

                } else if (data.getOssFileList().size() == 2) {
                    image_contenttwo.setVisibility(View.VISIBLE);
                    image_contentone.setImageURI(data.getOssFileList().get(0));
                    image_contenttwo.setImageURI(data.getOssFileList().get(1));
                } else if (data.getOssFileList().size() == 3) {
                    image_contenttwo.setVisibility(View.VISIBLE);
                    image_contentthree.setVisibility(View.VISIBLE);
                    image_contentone.setImageURI(data.getOssFileList().get(0));
                    image_contenttwo.setImageURI(data.getOssFileList().get(1));
                    image_contentthree.setImageURI(data.getOssFileList().get(2));
                }


                // The listeners are attached whatever the URL count. Each passes the index of its
                // own slot, so the gallery opens on the image that was tapped.
                image_contentone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery loads original images, shows a download button, animates
                        // zoom over 300 ms and offers scale steps of 1, 2 and 4.
                        ImagePreview.getInstance()
                                .setContext(LegWorkActivity.this)
                                .setIndex(0)
                                .setImageList(list)
                                .setShowDownButton(true)
                                .setLoadStrategy(cc.shinichi.library.ImagePreview.LoadStrategy.AlwaysOrigin)
                                .setZoomTransitionDuration(300)
                                .setScaleLevel(1, 2, 4)
                                .start();
                    }
                });
                // Index 1 matches the second URL, which fills this slot only when the list holds
                // two or three entries.
                image_contenttwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance()
                                .setContext(LegWorkActivity.this)
                                .setIndex(1)
                                .setImageList(list)
                                .setShowDownButton(true)
                                .setLoadStrategy(cc.shinichi.library.ImagePreview.LoadStrategy.AlwaysOrigin)
                                .setZoomTransitionDuration(300)
                                .setScaleLevel(1, 2, 4)
                                .start();
                    }
                });
                // Index 2 matches the third URL, which fills this slot only when the list holds
                // exactly three entries.
                image_contentthree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance()
                                .setContext(LegWorkActivity.this)
                                .setIndex(2)
                                .setImageList(list)
                                .setShowDownButton(true)
                                .setLoadStrategy(cc.shinichi.library.ImagePreview.LoadStrategy.AlwaysOrigin)
                                .setZoomTransitionDuration(300)
                                .setScaleLevel(1, 2, 4)
                                .start();
                    }
                });

            }
        });
    }
}
