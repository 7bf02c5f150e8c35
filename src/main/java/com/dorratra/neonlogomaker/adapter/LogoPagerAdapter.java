/*
 * Supplies a view pager with fragments and tab titles taken from two parallel lists, and builds
 * custom tab views from the same titles. The page count follows the fragment list, so the title
 * list needs an entry for every fragment.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorratra.neonlogomaker.R;

import java.util.ArrayList;

public class LogoPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragmentArrayList;
    private ArrayList<String> tabs;
    private Context context;


    public LogoPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentArrayList, ArrayList<String> tabs) {
        super(fm);
        this.fragmentArrayList = fragmentArrayList;
        this.tabs = tabs;
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    public View getTabView(int position) {
        // The view is inflated with no parent, so the root view's layout attributes are not turned
        // into layout params here; whoever adds the view supplies them.
        View v = LayoutInflater.from(context).inflate(R.layout.tab_custom_layout, null);
        TextView tv = v.findViewById(R.id.textView);
        tv.setText(tabs.get(position));

        return v;
    }
}
