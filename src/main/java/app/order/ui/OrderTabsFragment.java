/*
 * Hosts the three order-list tabs in a ViewPager2 linked to a TabLayout. onCreateView reads nik,
 * outlet id and name from the arguments, installs the adapter, opens on page 1 and attaches the
 * mediator. The mediator then asks onConfigureTab for each tab title. The adapter builds the
 * pickup, upcoming and finished list fragments for pages 0, 1 and 2, and hands each the same three
 * arguments.
 */
package app.order.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elvarix.prodiahomeservicev2.R;

public class OrderTabsFragment extends Fragment implements TabLayoutMediator.TabConfigurationStrategy {

  public TabLayout tabLayout;
  public ViewPager2 viewPager;

  public String nik;
  public String outletId;
  public String name;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_home, container, false);

    // Without arguments the three fields stay null and are passed on as null to every page.
    if (getArguments() != null) {
      nik = getArguments().getString("nik");
      outletId = getArguments().getString("outletId");
      name = getArguments().getString("name");
    }

    viewPager = rootView.findViewById(R.id.viewpager);
    tabLayout = rootView.findViewById(R.id.tabs);

    TabPagerAdapter pagerAdapter = new TabPagerAdapter(this);
    viewPager.setAdapter(pagerAdapter);
    // Page 1 is the upcoming list, so the screen opens on the middle tab.
    viewPager.setCurrentItem(1);

    // Attach the mediator: link page changes, tab selection and adapter updates
    TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, this);
    // Attaching twice, or before the pager has an adapter, throws. The adapter must therefore be
    // set above first.
    // attach() also selects the tab of the current item (1), so the indicator starts on the middle
    // tab and matches the page.
    mediator.attach();

    return rootView;
  }

  /**
   * Tab titles follow the page order of the adapter below.
   */
  @Override
  public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    // Position 1 falls to the default branch and gets the upcoming title, which matches the
    // adapter's page 1.
    switch (position) {
      case 0:
        tab.setText(R.string.tab_pickup);
        break;
      case 2:
        tab.setText(R.string.tab_finish);
        break;
      default:
        tab.setText(R.string.tab_upcoming);
    }
  }

  /**
   * The class is inner, not static, so createFragment can read the enclosing fragment's nik,
   * outletId and name. FragmentStateAdapter recreates pages by position, so the arguments bundle
   * is what carries these values into each page.
   */
  public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(Fragment fragment) {
      super(fragment);
    }

    @NonNull @Override
    public Fragment createFragment(int position) {
      switch (position) {
        case 0:
          PickUpOrderFragment pickUpOrderFragment = new PickUpOrderFragment();
          Bundle bundle0 = new Bundle();

          bundle0.putString("nik", nik);
          bundle0.putString("outletId", outletId);
          bundle0.putString("name", name);

          pickUpOrderFragment.setArguments(bundle0);

          return pickUpOrderFragment;
        case 1:
          UpcomingOrderFragment homeFragment = new UpcomingOrderFragment();
          Bundle bundle2 = new Bundle();

          bundle2.putString("nik", nik);
          bundle2.putString("outletId", outletId);
          bundle2.putString("name", name);

          homeFragment.setArguments(bundle2);

          return homeFragment;
        case 2:
          FinishOrderFragment finishOrderFragment = new FinishOrderFragment();
          Bundle bundle3 = new Bundle();

          bundle3.putString("nik", nik);
          bundle3.putString("outletId", outletId);
          bundle3.putString("name", name);

          finishOrderFragment.setArguments(bundle3);

          return finishOrderFragment;
        // This cannot be reached while getItemCount returns 3, because ViewPager2 asks only for
        // positions 0 to 2. This fallback page would get no arguments.
        default:
          return new UpcomingOrderFragment();
      }
    }

    @Override
    public int getItemCount() {
      // Changing this count needs matching cases in createFragment and onConfigureTab.
      return 3;
    }
  }
}
