// Stand-in for the analytics SDK's API key holder (app.analytics.core): the configured key and the
// key in use.
package app.analytics.core;

public final class ApiKeyStore {
    private static ApiKeyStore instance;

    public String apiKey;
    public String currentKey;

    public static synchronized ApiKeyStore getInstance() {
        if (instance == null) {
            instance = new ApiKeyStore();
        }
        return instance;
    }
}
