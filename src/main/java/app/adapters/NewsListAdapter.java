/*
 * Binds rows of news articles for a list adapter whose superclass is given the article list. The
 * constructor puts news_list_item under key 1 and news_list_ad_item under key 2 in a
 * SparseIntArray, and i() fills in only rows whose holder type is 1. For those rows it writes the
 * title into newsTitleTextView and builds an image request for imageViewLogo from the article's
 * url. When the url is non-null, that url is wrapped with a header set. Both branches give the
 * builder the ic_loading_image drawable, and the final chain gives it no_image before targeting
 * the ImageView.
 */
package app.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.model.NewsArticle;

import b.c.a.h_2;
import b.c.a.i_2;
import b.c.a.m.v.g_2;
import b.c.a.m.v.j_2;
import b.d.a.c.a.e_2;

import com.telrinex.batayon.R;

import java.util.List;

public class NewsListAdapter extends b.d.a.c.a.a {
    public Context context;

    public NewsListAdapter(List<NewsArticle> list, Context context) {
        super(list);
        this.context = context;
        // The map is created here only if it is still null, so an existing map keeps its other
        // entries and gains these two keys.
        if (x == null) {
            x = new SparseIntArray();
        }
        x.put(1, R.layout.news_list_item);
        if (x == null) {
            x = new SparseIntArray();
        }
        x.put(2, R.layout.news_list_ad_item);
    }

    @Override
    public void i(e_2 holder, Object item) {
        NewsArticle newsArticle = (NewsArticle) item;
        // Only rows of item type 1 are bound here.
        if (holder.f == 1) {
            String str = newsArticle.title;
            ((TextView) holder.w(R.id.newsTitleTextView)).setText(str);
            ImageView imageView = (ImageView) holder.w(R.id.imageViewLogo);
            b.c.a.q.a request;
            if (newsArticle.url != null) {
                String imageUrl = newsArticle.url;
                // Remote images are requested with a browser User-Agent header.
                j_2.a headersBuilder = new j_2.a();
                headersBuilder.a("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.106 Mobile Safari/537.36");
                j_2 headers = headersBuilder.b();
                g_2 urlWithHeaders = new g_2(imageUrl, headers);
                h_2 builder = b.c.a.b_2.d(this.context).j();
                builder.J = urlWithHeaders;
                builder.M = true;
                request = builder.k(R.drawable.ic_loading_image);
            } else {
                i_2 requestManager = b.c.a.b_2.d(this.context);
                String imageUrl = newsArticle.url;
                h_2 builder = requestManager.j();
                builder.J = imageUrl;
                builder.M = true;
                request = builder.k(R.drawable.ic_loading_image);
            }
            ((h_2) ((h_2) ((h_2) request).c()).g(R.drawable.no_image)).y(imageView);
        }
    }
}
