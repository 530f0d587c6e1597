package uc.tech.fbvddl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import uc.tech.fbvddl.R;
import uc.tech.fbvddl.ui.activity.ThemeActivity;
import uc.tech.fbvddl.ui.fragment.ThemeFragment;
import uc.tech.fbvddl.util.WidgetUtils;
import uc.tech.fbvddl.widget.ThemeLinearLayout;

/**
 * A pager that looks endless: 6000 pages cycle through 6 themes, and the neighbouring pages scale
 * as the user swipes.
 */
public class ThemePagerAdapter extends FragmentPagerAdapter implements
		ViewPager.OnPageChangeListener {
	private ThemeLinearLayout previousLayout = null, nextLayout = null;

	private float scale;// To scale images

	// Used to find the page fragments by their tags
	private FragmentManager fragmentManager;
	private ThemeActivity themeActivity;

	public ThemePagerAdapter(ThemeActivity activity, FragmentManager fm) {
		super(fm);
		this.fragmentManager = fm;
		this.themeActivity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// The middle page is shown at full size
		if (position == 3000)
			scale = 1.0f;
		else
			scale = 0.7f;
		
		// position can be 0,1,2,3,4,5 and then repeated
		int actualPosition = position % 6;

		return ThemeFragment.newInstance(themeActivity, actualPosition, scale);
	}

	@Override
	public int getCount() {
		// A large count lets the user swipe both ways from the middle page; it must stay even
		// around 3000.
		return 6000;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// positionOffset ranges from 0 to 1
		if (positionOffset >= 0 && positionOffset <= 1) {
			// Both neighbours must already be attached, or findPageLayout fails on a null
			// fragment.
			previousLayout = findPageLayout(position);

			nextLayout = findPageLayout(position + 1);

			// At offset 0.5 the current page scales to 0.85 and the next grows from 0.7 to 0.85.
			previousLayout
					.setScaleBoth(1 - (0.3f * positionOffset));
			nextLayout.setScaleBoth(0.7f
					+ (0.3f * positionOffset));
		}
	}

	@Override
	public void onPageSelected(int position) {
		// position can be 0,1,2,3,4,5 and then repeated
		int actualPosition = position % 6;

		// Set Theme for Layout and Text
		WidgetUtils.applyTheme(themeActivity, actualPosition);
	}

	/**
	 * Get Layout in Item of Fragment, instead of getting Fragment.view. This
	 * method is used to find the previous and next PageLayout.
	 */
	private ThemeLinearLayout findPageLayout(int position) {
		// Depends on FragmentPagerAdapter's tag format built from the pager id and position;
		// changing the adapter type breaks this lookup.
		Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:"
				+ themeActivity.viewPager.getId() + ":" + position);

		View contentView = fragment.getView();

		return (ThemeLinearLayout) contentView
				.findViewById(R.id.fragmentContent);
	}
}
