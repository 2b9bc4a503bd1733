package compat.theme;

import d.b.k.l_2;

/**
 * Applies the theme chosen in the settings ("light", "dark", or anything else for the system
 * default) as the night mode of every screen.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void applyTheme(String theme) {
        if ("light".equals(theme)) {
            l_2.setDefaultNightMode(1);
        } else if ("dark".equals(theme)) {
            l_2.setDefaultNightMode(2);
        } else {
            l_2.setDefaultNightMode(-1);
        }
    }
}
