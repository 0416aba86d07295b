// Stands in for the theme engine's activity theme customizer (App Theme Engine, not served).
package com.afollestad.appthemeengine.customizers;

public interface ATEActivityThemeCustomizer {

    int getActivityTheme();
}
