package cronos.app.cronosupm.fragments.tyomaa;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Swipe tabs of the sites screen: all locations, locations due for inspection, work tasks.
 */
public class Tyomaat_Pager extends FragmentStatePagerAdapter {

    // count number of tabs
    int tabCount;

    public Tyomaat_Pager(FragmentManager fm, int tabCount) {
        // Only the visible tab's fragment is moved to resumed; the neighbouring tabs stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Tab_Tyomaat_all();
            case 1:
                return new Tab_Tyomaat_due();
            default:
                // Every position from 2 up gets the work-task tab, so a tabCount above 3 repeats
                // it.
                return new Tab_Tyomaat_tyot();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
