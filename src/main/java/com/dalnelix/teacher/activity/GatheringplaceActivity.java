/*
 * Asks for a place name, prefilled from the "Preset" intent extra. On confirm it posts the trimmed
 * text with a yyyy-MM-dd date as an EventPlaceBean on the default EventBus and closes; cancel
 * closes without posting.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ImportReport.EventPlaceBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class GatheringplaceActivity extends BaseActivity {

    private TextView tv_cancle;
    private TextView tv_ok;
    private EditText edit_site;
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The date is taken when the activity object is created, so the posted date is from when the
     * screen opened, not from when confirm was tapped.
     */
    Date date=new Date(System.currentTimeMillis());
    @Override
    protected int getLayoutId() {
        return R.layout.activity_gatheringplace;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String preset = intent.getStringExtra("Preset");
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_ok = findViewById(R.id.tv_ok);
        edit_site = findViewById(R.id.edit_site);
        edit_site.setText(preset);

    }

    @Override
    protected void initData() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = edit_site.getText().toString().trim();
                // Text that is blank after trimming shows a toast and keeps the screen open;
                // nothing is posted.
                if(trim.length()==0){
                    Toast.makeText(GatheringplaceActivity.this,"请输入采集地点",Toast.LENGTH_LONG).show();
                }else{
                EventBus.getDefault().post(EventPlaceBean.getInstance(trim,simpleDateFormat.format(date)));
                    finish();

                }
            }
        });
    }
}
