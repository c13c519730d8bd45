/*
 * Feeds a ViewPager2 from a list of fragments set after construction; the page count follows the
 * list size, and each position returns the fragment at that index.
 */
package com.ralrevel.sjdt.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    private List<Fragment> fragments;

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if(this.fragments!=null && this.fragments.size()>position){
            return this.fragments.get(position);
        }
        // Positions past the end of the list, or any position when no list is set, get a new empty
        // Fragment instead of throwing.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return this.fragments==null ? 0 : this.fragments.size();
    }
}
