/*
 * Builds and caches the main-screen tab fragments in static maps shared across the app process,
 * keyed by the checked radio button's resource id. createFragment returns the cached fragment for
 * an id, or creates the matching one and stores it. getFragmentList gathers every cached fragment,
 * and remove drops them all so the next createFragment call builds fresh instances.
 */
package com.dalnelix.teacher.factory;

import android.content.SharedPreferences;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.fragment.AdministrAtiveFragment;
import com.dalnelix.teacher.fragment.BusinessFragment;
import com.dalnelix.teacher.fragment.ClasstwoFragment;
import com.dalnelix.teacher.fragment.EducationaladministrationlistFragment;
import com.dalnelix.teacher.fragment.EducationphoneFragment;
import com.dalnelix.teacher.fragment.FindFragment;
import com.dalnelix.teacher.fragment.MarketingSpecialistFragment;
import com.dalnelix.teacher.fragment.MineFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

    private static Map<Integer, BaseFragment> fragmentMap = new HashMap<>();
    private static ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    public  SharedPreferences sp;
    String userType = sp != null ? sp.getString("usertype", "") : "";

    /**
     * 创建 fragment
     */
    public static BaseFragment createFragment(int checkId) {
        // Each id maps to one instance for as long as the cache lives, so state held in a tab's
        // fragment survives switching tabs.
        BaseFragment fragment = fragmentMap.get(checkId);
        if (fragment != null)
            return fragment;

        // An id with no matching case leaves fragment null, and that null is stored and returned.
        switch (checkId) {
            case R.id.rb_administrative:
                fragment = new AdministrAtiveFragment();

                break;
            case R.id.rb_educationclass:
                fragment = new EducationaladministrationlistFragment();
                break;
            case R.id.rb_markeclass:
                fragment = new MarketingSpecialistFragment();
                break;
            case R.id.rb_business:
                fragment = new BusinessFragment();
                break;

            case R.id.rb_work:
                fragment = new EducationphoneFragment();
                break;
            case R.id.rb_classs:
                fragment = new ClasstwoFragment();
                break;
            case R.id.rb_find:
                fragment = new FindFragment();
                break;
            case R.id.rb_mine:
                fragment = new MineFragment();
                break;


        }

        fragmentMap.put(checkId, fragment);
        return fragment;
    }

    /**
     * 获取 fragment 集合
     */
    public static ArrayList<BaseFragment> getFragmentList() {
        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes too. Its order follows HashMap iteration, not the order in which the tabs were
        // created.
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
