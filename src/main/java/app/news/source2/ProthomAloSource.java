/*
 * Reads a Bengali daily's JSON API instead of HTML pages, using org.json. parseArticleList turns a
 * collection response into entries whose URL is an API lookup by slug, and parseArticle turns that
 * lookup's response into a full article. heroImageUrl and extractText walk the same cards and
 * story-elements structure, and formatPublishDate renders the epoch time in Dhaka local time. JSON
 * errors are printed and end parsing early instead of being thrown.
 */
package app.news.source2;

import app.analytics.events.EventLogger;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.common.util.builder.ArticleListBuilder;
import org.jsoup.nodes.Element;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProthomAloSource implements NewsSource {
    /**
     * Built once by the constructor from createSources and read by filterEnabled.
     */
    public ArrayList<NewsCategory> sources;

    public ProthomAloSource() {
        sources = createSources();
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String html) {
        ArrayList<NewsArticle> articles = new ArrayList<>();
        try {
            // Despite the parameter name, the input must be a JSON collection with an "items"
            // array, each item holding a "story" object.
            JSONObject page = new JSONObject(html);
            JSONArray items = page.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject story = item.getJSONObject("story");
                String title = story.get("headline").toString().trim();
                // The stored URL is an API lookup by slug, so whatever is later fetched from it
                // reaches parseArticle as JSON.
                String url = "https://www.prothomalo.com/api/v1/stories-by-slug?slug=" + story.get("slug").toString().trim();
                String imageUrl = heroImageUrl(story);
                if (imageUrl != null) imageUrl = imageUrl.trim();
                NewsArticle article = new NewsArticle(title, imageUrl, null, url);
                // Skips an article that equals one already added, as decided by NewsArticle's
                // equals.
                if (!articles.contains(article)) articles.add(article);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return articles;
    }

    // Uses the hero image, or the first image element of the story when no hero attribution is set
    public final String heroImageUrl(JSONObject object) throws JSONException {
        Object attribution = object.get("hero-image-attribution");
        // The attribution counts as absent when it is JSON null or the literal text "null", since
        // both print as "null"; a missing key throws JSONException.
        if (attribution.toString().trim().equals("null")) {
            JSONArray cards = object.getJSONArray("cards");
            for (int i = 0; i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                JSONArray cardElements = card.getJSONArray("story-elements");
                for (int j = 0; j < cardElements.length(); j++) {
                    JSONObject element = cardElements.getJSONObject(j);
                    // The first image element in card order wins; if no card has one, the method
                    // returns null.
                    if (element.get("type").equals("image")) {
                        return ArticleListBuilder.start("https://images.prothomalo.com/")
                                .append(element.get("image-s3-key").toString().trim())
                                .toString();
                    }
                }
            }
            return null;
        } else {
            // With an attribution present, the hero image key is joined to the same image host
            // prefix.
            return ArticleListBuilder.start("https://images.prothomalo.com/").append(object.get("hero-image-s3-key").toString().trim()).toString();
        }
    }

    @Override
    public NewsArticle parseArticle(String json) {
        try {
            // The input must hold a "story" object with headline, url, published-at and cards; if
            // any of these is missing, the method prints the error and returns null.
            JSONObject object = new JSONObject(json);
            JSONObject story = object.getJSONObject("story");
            String title = story.getString("headline");
            String url = story.getString("url");
            String image = heroImageUrl(story);
            String publishDate = formatPublishDate(story.getLong("published-at"));
            // Text elements can carry "<br>" markup, which becomes blank lines between paragraphs.
            String description = extractText(story).replace("<br>", "\n\n");
            NewsArticle newsArticle = new NewsArticle(title, image, description, url);
            newsArticle.webview = publishDate;
            return newsArticle;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> filtered = new ArrayList<>();
        for (NewsCategory category : sources) {
            if (category.pinned) {
                filtered.add(category);
            }
        }
        return filtered;
    }

    @Override
    public Element cleanContent(Element element) {
        return ElementCleaner.cleanContent(this, element);
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        // Each category is an API collection endpoint, and its response feeds parseArticleList.
        ArrayList<NewsCategory> categories = new ArrayList<>();
        categories.add(new NewsCategory("বাংলাদেশ","https://www.prothomalo.com/api/v1/collections/bangladesh", true));
        categories.add(new NewsCategory("রাজনীতি","https://www.prothomalo.com/api/v1/collections/politics", true));
        categories.add(new NewsCategory("বিশ্ব","https://www.prothomalo.com/api/v1/collections/world", true));
        categories.add(new NewsCategory("বানিজ্য","https://www.prothomalo.com/api/v1/collections/business", true));
        categories.add(new NewsCategory("মতামত","https://www.prothomalo.com/api/v1/collections/opinion"));
        categories.add(new NewsCategory("খেলা","https://www.prothomalo.com/api/v1/collections/sports", true));
        categories.add(new NewsCategory("বিনোদন","https://www.prothomalo.com/api/v1/collections/entertainment"));
        categories.add(new NewsCategory("লাইফস্টাইল","https://www.prothomalo.com/api/v1/collections/lifestyle"));
        categories.add(new NewsCategory("শিক্ষা","https://www.prothomalo.com/api/v1/collections/education"));
        categories.add(new NewsCategory("ধর্ম","https://www.prothomalo.com/api/v1/collections/religion"));
        categories.add(new NewsCategory("চাকরি","https://www.prothomalo.com/api/v1/collections/chakri"));
        return categories;
    }

    public final String formatPublishDate(long epochMilli) {
        String formatted = "";
        try {
            // Formats in US English at Dhaka's offset: for example, epoch 0 gives "01 Jan 1970,
            // 06:00 AM".
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd MMM y, hh:mm a")
                    .withLocale(Locale.US)
                    .withZone(ZoneId.of("Asia/Dhaka"));
            Instant instant = Instant.ofEpochMilli(epochMilli);
            formatted = dtf.format(instant);
        } catch (IllegalArgumentException e) {
            HashMap<String, String> map = new HashMap<>();
            map.put("error_value", String.valueOf(epochMilli));
            EventLogger.logEvent("PublishDate_Error", map);
        }

        return formatted;
    }

    /**
     * Appends the trimmed text of every "text" element across all cards in order; a story whose
     * cards hold no text elements yields an empty string.
     */
    public final String extractText(JSONObject story) throws JSONException {
        String text = "";
        JSONArray cards = story.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            JSONArray elements = card.getJSONArray("story-elements");
            for (int j = 0; j < elements.length(); j++) {
                JSONObject element = elements.getJSONObject(j);
                if (element.get("type").equals("text")) {
                    text = ArticleListBuilder.start(text)
                            .append(element.get("text").toString().trim())
                            .toString();
                }
            }
        }
        return text;
    }
}
