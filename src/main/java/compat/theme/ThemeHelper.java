package compat.theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the theme chosen in the settings ("light", "dark", or anything else for the system
 * default) as the night mode of every screen.
 */
public final class ThemeHelper {
    /**
     * Static helpers only, so no instances are made.
     */
    private ThemeHelper() {
    }

    public static void applyTheme(String theme) {
        // Calling equals on the literal makes a null theme fall to the system default.
        if ("light".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("dark".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
