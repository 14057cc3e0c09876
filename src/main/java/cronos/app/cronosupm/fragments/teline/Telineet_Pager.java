/*
 * Supplies a pager with two tab fragments, the full scaffold list and the due list. Both are set
 * up in the constructor with the same site id and location name in their arguments. getItem
 * returns these same two instances rather than building new ones.
 */
package cronos.app.cronosupm.fragments.teline;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Swipet system for location.
 */
public class Telineet_Pager extends FragmentStatePagerAdapter {

    // count number of tabs
    int tabCount;

    Tab_Telineet_all tab1 = new Tab_Telineet_all();
    Tab_Telineet_due tab2;

    public Telineet_Pager(FragmentManager fm, int tabCount, int site_id, String loc_name) {
        // Only the visible tab is moved to the resumed state; the other stays started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        Bundle bundle = new Bundle();
        bundle.putInt(Tab_Telineet_all.TAG_SITEID,site_id);
        bundle.putString(Tab_Telineet_all.TAG_LOCNAME,loc_name);
        tab1.setArguments(bundle);

        tab2 = new Tab_Telineet_due();
        bundle = new Bundle();
        bundle.putInt(Tab_Telineet_due.TAG_SITEID,site_id);
        bundle.putString(Tab_Telineet_due.TAG_LOCNAME,loc_name);
        tab2.setArguments(bundle);

        this.tabCount = tabCount;
    }

    // Overriding method getItem
    @Override
    public Fragment getItem(int position) {

        // Returning the current tabs
        switch (position) {
            case 0:
                return tab1;
            case 1:
                return tab2;
            default:
                return null;
        }
    }

    // Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        // Reports tabCount as given; only positions 0 and 1 have a fragment.
        return tabCount;
    }

}
