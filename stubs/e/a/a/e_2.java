package e.a.a;

import com.telrinex.batayon.R;

/**
 * Stand-in for the rate-dialog library's dialog options (renamed e.a.a.e_2): a neutral button
 * shown, b negative button shown, c title shown, d cancelable; f to j the string ids of title,
 * message, positive, neutral and negative button; k to o literal texts used instead when set.
 */
public class e_2 {
    public boolean a = true;

    public boolean b = true;

    public boolean c = true;

    public boolean d = false;

    public int f = R.string.rate_dialog_title;

    public int g = R.string.rate_dialog_message;

    public int h = R.string.rate_dialog_ok;

    public int i = R.string.rate_dialog_cancel;

    public int j = R.string.rate_dialog_no;

    public String k;

    public String l;

    public String m;

    public String n;

    public String o;
}
