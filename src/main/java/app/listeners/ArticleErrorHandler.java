package app.listeners;

import com.telrinex.batayon.activities.ArticleActivity;

import f.a.o.b_2;

/**
 * Stateless, so the one shared INSTANCE serves every caller.
 */
public final class ArticleErrorHandler implements b_2 {
    public static final ArticleErrorHandler INSTANCE = new ArticleErrorHandler();

    private ArticleErrorHandler() {
    }

    @Override
    public final Object a(Object first, Object second) {
        Throwable error = (Throwable) first;
        Integer count = (Integer) second;
        ArticleActivity.handleError(error, count);
        return count;
    }
}
