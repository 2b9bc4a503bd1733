package app.news.core.network;

import app.news.net.HttpService;

import io.reactivex.Single;

/**
 * Gives the service that fetches a page's text as a deferred single-value flow: nothing is
 * fetched until the flow is subscribed, and each subscription (each retry) fetches again.
 */
public class ArticleListProvider {
    /**
     * One shared provider for the whole app.
     */
    public static final ArticleListProvider INSTANCE = new ArticleListProvider();

    public final Service service = new Service();

    public static ArticleListProvider getInstance() {
        return INSTANCE;
    }

    public Service getService() {
        return service;
    }

    public static class Service {
        public Single<String> provide(String url) {
            // fromCallable defers the fetch, so an error status or IOException thrown by fetch
            // reaches the subscriber's retry or onError.
            return Single.fromCallable(() -> HttpService.fetch(url));
        }
    }
}
