package e.a.a;

import com.telrinex.batayon.R;

/**
 * Stand-in for the rate-dialog library's style ids: the dialog theme used on Android 5.0 and 5.1,
 * the app's own style of that name.
 */
public class h_2 {
    public static final int CustomLollipopDialogStyle = R.style.CustomLollipopDialogStyle;
}
