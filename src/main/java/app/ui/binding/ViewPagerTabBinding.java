/*
 * Abstract data-binding class holding final references to a TabLayout and a ViewPager.
 * ViewPagerTabBindingImpl supplies both from the inflated layout, tabs first, matching this
 * constructor's order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
	public final TabLayout  tabLayout;
	public final ViewPager  viewPager;

	public ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
