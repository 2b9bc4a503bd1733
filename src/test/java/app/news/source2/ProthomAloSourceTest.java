/*
 * Checks that the news source turns the site's JSON into articles: a story list becomes titled
 * entries with an API link and an image address, and a single story becomes a title, a page link,
 * a formatted date and body text. The input uses single-quoted keys, which the lenient org.json
 * parser accepts.
 */
package app.news.source2;

import static org.junit.Assert.assertEquals;

import app.news.model.NewsArticle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The source reads the site's JSON API (org.json, real under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class ProthomAloSourceTest {

    @Test
    public void listAndStoryJsonParse() {
        ProthomAloSource s = new ProthomAloSource();
        String first = "{'story':{'headline':' T1 ','slug':'a/1','hero-image-attribution':'x','hero-image-s3-key':'p/1.jpg'}}";
        // The list holds three items, and the third repeats the first. The second has no hero
        // image key, so its picture is expected from the image element inside its cards, after the
        // text element is passed over.
        List<NewsArticle> l = s.parseArticleList("{'items':[" + first + ",{'story':{'headline':'T2','slug':'a/2',"
                + "'hero-image-attribution':null,'cards':[{'story-elements':[{'type':'text'},{'type':'image',"
                + "'image-s3-key':'p/2.jpg'}]}]}}," + first + "]}");
        // the repeated story is listed once
        assertEquals(2, l.size());
        // Each list entry's tag is this API address with the story slug appended, so slug a/1
        // gives an address ending in ?slug=a/1. The url field holds the image host joined to the
        // s3 key.
        String api = "https://www.prothomalo.com/api/v1/stories-by-slug?slug=";
        // The padded headline ' T1 ' is expected back trimmed.
        assertEquals("T1", l.get(0).title);
        assertEquals(api + "a/1", l.get(0).tag);
        assertEquals("https://images.prothomalo.com/p/1.jpg", l.get(0).url);
        assertEquals("T2", l.get(1).title);
        assertEquals(api + "a/2", l.get(1).tag);
        assertEquals("https://images.prothomalo.com/p/2.jpg", l.get(1).url);

        NewsArticle a = s.parseArticle("{'story':{'headline':'Head','url':'https://www.prothomalo.com/a/1',"
                + "'hero-image-attribution':null,'published-at':0,'cards':[{'story-elements':[{'type':'text',"
                + "'text':' A<br>'},{'type':'image','image-s3-key':'p/3.jpg'},{'type':'text','text':'B'}]}]}}");
        assertEquals("Head", a.title);
        assertEquals("https://www.prothomalo.com/a/1", a.tag);
        assertEquals("https://images.prothomalo.com/p/3.jpg", a.url);
        // A published-at of 0 is the Unix epoch, so the expected 06:00 on 1 Jan 1970 means the
        // date is shown in a zone six hours ahead of UTC.
        assertEquals("01 Jan 1970, 06:00 AM", a.webview);
        // Only text elements make up the body: ' A<br>' loses its break tag and spaces, the image
        // element is skipped, and the two texts are joined by a blank line. The parsed article
        // keeps the body in its image field and the date in webview.
        assertEquals("A\n\nB", a.image);
    }
}
