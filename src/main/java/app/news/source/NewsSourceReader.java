/*
 * Loads a JSON file from the app's assets and turns one named array in it into NewsPaper objects.
 * readAsset supplies the text and parseNewsPapers builds the list; NewsPaperFragment calls them in
 * that order with the array name taken from its tab.
 */
package app.news.source;

import android.content.Context;

import app.news.model.NewsPaper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NewsSourceReader {

    public Context context;

    public NewsSourceReader(Context context) {
        this.context = context;
    }

    /**
     * Every array element needs all five string keys name, url, image, tag and webview; getString
     * throws JSONException when one is missing, so a single bad entry fails the whole parse
     * instead of being skipped. An empty array yields an empty list.
     */
    public List<NewsPaper> parseNewsPapers(String json, String arrayName) throws JSONException {
        JSONObject data = new JSONObject(json);
        JSONArray jsonArray = data.getJSONArray(arrayName);

        List<NewsPaper> newspapers = new ArrayList<>();
        Timber.tag("LENGTH").d("jsonToObject: %s", jsonArray.length());
        for(int i = 0; i< jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String name = obj.getString("name");
            String url = obj.getString("url");
            String image = obj.getString("image");
            String tag = obj.getString("tag");
            // The JSON key "webview" is stored as externalFlag.
            String externalFlag = obj.getString("webview");

            NewsPaper newspaper = new NewsPaper(name, url, image, tag, externalFlag);
            newspapers.add(newspaper);
        }
        return newspapers;
    }

    public String readAsset(String name) {
        try {
            InputStream is = context.getAssets().open(name);
            // The buffer is sized from available() and filled by a single read() call; on
            // IOException the trace is printed and null is returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);
            return json;

        } catch(IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
