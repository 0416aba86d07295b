// Stands in for the theme engine's activity theme customizer (App Theme Engine's ATEActivityThemeCustomizer).
package c.a.a.q;

public interface a_2 {

    // the activity's theme
    int i();
}
