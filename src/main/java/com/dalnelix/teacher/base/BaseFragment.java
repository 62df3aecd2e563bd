/*
 * Base for the app's fragments. onAttach puts the host activity, the application's NetManager and
 * a SharedPreferences file into protected fields. onCreateView inflates the subclass layout and
 * binds its views, and onActivityCreated then calls initView() before initData(). Because the
 * fields are set in onAttach, subclasses can use them from onCreateView on. The remaining methods
 * forward to SpUtil or to the host BaseActivity.
 */
package com.dalnelix.teacher.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnelix.teacher.TeacherApp;
import com.dalnelix.teacher.network.manager.NetManager;
import com.dalnelix.teacher.utils.SpUtil;

import butterknife.ButterKnife;

/**
 * Base tab: inflates getLayoutView(), binds ButterKnife, and once the view stands in the
 * activity's tree runs initView() and initData().
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach by casting the context, so the hosting activity must extend BaseActivity or
     * attaching throws ClassCastException.
     */
    protected BaseActivity activity;
    protected NetManager mNetManager;
    protected SharedPreferences sp;
    protected TeacherApp mStudentApp;

    /**
     * Layout resource id. It is unboxed by inflate, so returning null fails with a
     * NullPointerException.
     */
    public abstract Integer getLayoutView();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        mStudentApp = (TeacherApp) activity.getApplication();
        mNetManager = mStudentApp.getNetManager();
        sp = context.getSharedPreferences("com.dalnelix.teacher", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first, so the views it sets up are ready when initData fills them.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
    }

    public String getString(String key, String defaultValue) {
        return SpUtil.getString(activity, key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public void saveString(String key, String value) {
        SpUtil.saveString(activity, key, value);
    }

    public void startActivity(Class<?> cls) {
        activity.startActivity(cls);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        activity.startActivity(cls, extras);
    }

    public void initOneLogin() {
        activity.initOneLogin();
    }
}
