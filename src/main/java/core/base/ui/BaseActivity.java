package core.base.ui;

import com.afollestad.appthemeengine.ATEActivity;
import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;

/**
 * A themed screen: the theme engine takes its theme from getThemeResId and its config key from getScreenName.
 */
public abstract class BaseActivity extends ATEActivity implements ATEActivityThemeCustomizer {

    public abstract int getThemeResId();

    public abstract String getScreenName();

    @Override
    public int getActivityTheme() {
        return getThemeResId();
    }

    @Override
    public String getATEKey() {
        return getScreenName();
    }
}
