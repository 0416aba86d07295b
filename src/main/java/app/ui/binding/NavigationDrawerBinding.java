/*
 * Abstract data-binding class that keeps final references to a drawer layout's views: the content
 * frame, the DrawerLayout, its NavigationView and the Toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
	public final FrameLayout     contentFrame;
	public final DrawerLayout    drawerLayout;
	public final NavigationView  navigationView;
	public final Toolbar         toolbar;

	/**
	 * Subclasses must pass the views in this parameter order, and each is stored as given, without
	 * checks.
	 */
	public NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, DrawerLayout drawerLayout, NavigationView navigationView, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentFrame = contentFrame;
		this.drawerLayout = drawerLayout;
		this.navigationView = navigationView;
		this.toolbar = toolbar;
	}
}
