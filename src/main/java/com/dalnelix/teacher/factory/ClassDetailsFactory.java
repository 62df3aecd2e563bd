/*
 * Caches one fragment per class id in static storage shared by every caller, so repeated
 * createFragment calls with the same id return the same instance until remove clears it. A
 * fragment is built only for class id 0, and getFragmentList then copies the cached fragments into
 * a reused list.
 */
package com.dalnelix.teacher.factory;

import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.fragment.ClassDetialsFragment;
import com.dalnelix.teacher.network.model.ClassDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassDetailsFactory {

    private static Map<Integer, BaseFragment> fragmentMap = new HashMap<>();
    private static ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    public static BaseFragment createFragment(int classId, String openTIme, int stage, ClassDetailBean.DataBean dataBean, int isClassBounded) {
        // A cached entry wins, so the dataBean and isClassBounded passed on later calls are
        // ignored for that id.
        BaseFragment fragment = fragmentMap.get(classId);
        if (fragment != null) {
            return fragment;
        }

        if (classId == 0) {
            fragment = ClassDetialsFragment.newInstance(dataBean, isClassBounded);
        }

        fragmentMap.put(classId, fragment);
        return fragment;
    }

    /**
     * 获取 fragment 集合
     */
    public static ArrayList<BaseFragment> getFragmentList() {
        fragmentList.clear();
        for (BaseFragment fragment : fragmentMap.values()) {
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    /**
     * 清空
     */
    public static void remove() {
        fragmentMap.clear();
        fragmentList.clear();
    }


}
