package core.base.ui;

import c.a.a.c_2;
import c.a.a.q.a_2;

/**
 * A themed screen: the theme engine takes its theme from getThemeResId and its config key from getScreenName.
 */
public abstract class BaseActivity extends c_2 implements a_2 {

    public abstract int getThemeResId();

    public abstract String getScreenName();

    @Override
    public int i() {
        return getThemeResId();
    }

    @Override
    public String u() {
        return getScreenName();
    }
}
