/*
 * Adapts ArticleActivity.handleError to an RxJava BiFunction held in the shared INSTANCE. apply
 * casts its two arguments to a Throwable and an Integer, passes both on, and returns the same
 * Integer. An argument of any other type throws ClassCastException.
 */
package app.listeners;

import com.telrinex.batayon.activities.ArticleActivity;

import io.reactivex.functions.BiFunction;

public final class ArticleErrorHandler implements BiFunction {
    public static final ArticleErrorHandler INSTANCE = new ArticleErrorHandler();

    private ArticleErrorHandler() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        Throwable error = (Throwable) first;
        Integer count = (Integer) second;
        ArticleActivity.handleError(error, count);
        return count;
    }
}
