package b.c.a.q;

import android.widget.ImageView;

import b.c.a.m.w.c.l_2;
import b.c.a.m.w.c.q;

/**
 * Stand-in for the image-loading library's request options (renamed b.c.a.q.a): the placeholder,
 * the error drawable and how the picture is fitted into its view. Each call returns this request.
 */
public class a {
    /** Set when the request's transformation only scales the picture. */
    public boolean C;

    protected int placeholderId;

    protected int errorId;

    protected ImageView.ScaleType scaleType;

    /** The drawable shown while the picture loads. */
    public a k(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    /** Centre crop: the picture fills its view, cropped to keep its proportions. */
    public a c() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    /** The drawable shown when the picture cannot be loaded. */
    public a g(int errorId) {
        this.errorId = errorId;
        return this;
    }

    /** Decodes with the given strategy and applies the given transformation in the view. */
    public a i(l_2 strategy, q transformation) {
        // The strategy is ignored here; the library also decodes with it.
        scaleType = transformation.scaleType;
        return this;
    }
}
