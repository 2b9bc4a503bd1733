/*
 * Runs each site's NewsSource parser on short hand-written HTML, without any network, and checks
 * the list entries and the single story it extracts. item and story compare one parsed NewsArticle
 * with expected values, where null means the parser found no picture or date. Each snippet places
 * a few elements inside and outside the selectors a parser reads. The expectations therefore also
 * show what is skipped, how relative addresses resolve against the site's base, and how body text
 * is joined into paragraphs that each end in a blank line. The last test checks SourceFactory's
 * mapping from tag to class and that filterEnabled returns exactly the pinned categories.
 */
package app.news.source2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.model.NewsPaper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Each source parses a category page and an article page written to its selectors: titles,
 * absolute links (tag), images (url), date lines (webview) and paragraph text (image).
 */
public class NewsSourcesTest {

    /**
     * Checks entry i of the list; an image of null means its block had no picture.
     */
    private static void item(List<NewsArticle> list, int i, String title, String link, String image) {
        NewsArticle a = list.get(i);
        assertEquals(title, a.title);
        assertEquals(link, a.tag);
        assertEquals(image, a.url);
    }

    /**
     * Checks one parsed story; text holds every paragraph, each ending in "\n\n".
     */
    private static void story(NewsArticle a, String title, String image, String date, String text) {
        assertEquals(title, a.title);
        assertEquals(image, a.url);
        assertEquals(date, a.webview);
        assertEquals(text, a.image);
    }

    @Test
    public void amaderOrthoNeeti() {
        // The base ends in a slash, so both "/n/1" and "n/2" resolve to addresses directly under
        // it.
        String b = "http://amaderorthoneeti.com/";
        NewsSource s = new AmaderOrthoNeetiSource();
        // The bracketed number after T1 is removed from the title, and the second block has no
        // img, so its picture is null.
        List<NewsArticle> l = s.parseArticleList("<div class=full_post><div><h3>T1[1]</h3><a href=/n/1>x</a>"
                + "<img src=/i/1.jpg></div><div><h3>T2</h3><a href=n/2>y</a></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // br joins the two lines with a space, the bracketed marker is removed and the paragraph
        // ends with "\n\n".
        story(s.parseArticle("<div class=uc-single-middle><h1 class=post_title>Head</h1><span class=post_published_time>"
                + "1 Jan</span><div class=full_post><img src=/a.jpg>One<br>two[3]</div></div>"),
                "Head", b + "a.jpg", "1 Jan", "One two\n\n");
    }

    @Test
    public void amaderShomoy() {
        NewsSource s = new AmaderShomoySource();
        // Links under mainMenu and the block inside m12 are not listed, which leaves the two links
        // of the last w3-col; the image inside the first link belongs to that entry.
        List<NewsArticle> l = s.parseArticleList("<div id=mainMenu><a href=/m>Menu</a></div><div class=w3-stretch>"
                + "<div class=m12><div class=w3-col><a href=/ad>Ad</a></div></div><div class=w3-col>"
                + "<a href=/news/1><img src=/i/1.jpg>T1</a><a href=/news/2>T2</a></div></div>");
        assertEquals(2, l.size());
        // relative hrefs are resolved against the page's address
        item(l, 0, "T1", "http://amadershomoys.com/news/1", "http://amadershomoys.com/i/1.jpg");
        item(l, 1, "T2", "http://amadershomoys.com/news/2", null);
        // The title and picture come from the og meta tags, with the absolute image address kept
        // as it is. The newline inside the first paragraph becomes a space.
        story(s.parseArticle("<meta property=og:title content=Head><meta property=og:image content=http://x/a.jpg>"
                + "<div id=mainMenu></div><div class=l8>2 Jan</div><div class=w3-justify><p>One\nline[1]</p>"
                + "<p>Two</p></div>"), "Head", "http://x/a.jpg", "2 Jan", "One line\n\nTwo\n\n");
    }

    @Test
    public void banglaNews24() {
        String b = "https://www.banglanews24.com/";
        NewsSource s = new BanglaNews24Source();
        // The lead entry takes its title from the img alt and its picture from data-src.
        List<NewsArticle> l = s.parseArticleList("<div class=left-container><div class=lead-news><a href=/n/1>"
                + "<img data-src=/i/1.jpg alt=T1></a></div><div class=category-area><a href=/n/2>T2</a></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        // The category-area link has no img, so its title falls back to "No Title" even though the
        // link has text.
        item(l, 1, "No Title", b + "n/2", null);
        // The date comes from span.time, the picture from data-src inside news-article, and each p
        // under article becomes one paragraph.
        story(s.parseArticle("<div class=left-container><div class=post-heading><h1>Head</h1></div><span class=time>"
                + "3 Jan</span><div class=news-article><img data-src=/a.jpg></div><article><p>A</p><p>B</p>"
                + "</article></div>"), "Head", b + "a.jpg", "3 Jan", "A\n\nB\n\n");
    }

    @Test
    public void banglaTribune() {
        String b = "https://www.banglatribune.com/";
        NewsSource s = new BanglaTribuneSource();
        // The picture sits in image_holder next to the title link inside the same wrap_each block.
        List<NewsArticle> l = s.parseArticleList("<div class=article_listing><div class=wrap_each><div class=image_holder>"
                + "<img src=/i/1.jpg></div><h2 class=title_holder><a href=/n/1>T1</a></h2></div><div class=wrap_each>"
                + "<h2 class=title_holder><a href=/n/2>T2</a></h2></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // br ends a line, which the source joins with a space; paragraphs end with a blank line
        story(s.parseArticle("<div class=detail_article><h1 class=title_holder>Head</h1><span class=time>4 Jan</span>"
                + "<article><img src=/a.jpg><p>A<br>b</p><p>C</p></article></div>"),
                "Head", b + "a.jpg", "4 Jan", "A b\n\nC\n\n");
        // a story with no article element, so no picture, keeps its text
        story(s.parseArticle("<div class=detail_article><h1 class=title_holder>Head</h1><p>A</p></div>"),
                "Head", null, null, "A\n\n");
    }

    @Test
    public void bd24Live() {
        String b = "https://www.bd24live.com/";
        NewsSource s = new Bd24LiveSource();
        // "n/1", with no leading slash, resolves under bangla/, while "/n/2" resolves to the site
        // root.
        List<NewsArticle> l = s.parseArticleList("<div class=category-news><a href=n/1>T1</a><img data-lazy-src=i/1.jpg>"
                + "</div><div class=category-news><a href=/n/2>T2</a></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "bangla/n/1", b + "bangla/i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The picture is read from data-lazy-src and resolves under bangla/ in the same way.
        story(s.parseArticle("<div class=details-news><h1>Head</h1><span class=date>5 Jan</span><div class=img>"
                + "<img data-lazy-src=a.jpg></div><div class=mainnews><p>A</p><p>B</p></div></div>"),
                "Head", b + "bangla/a.jpg", "5 Jan", "A\n\nB\n\n");
    }

    @Test
    public void bdNews24() {
        String b = "https://bangla.bdnews24.com/";
        NewsSource s = new BdNews24Source();
        // The middle block links to another host and is left out, so three blocks give two
        // entries.
        List<NewsArticle> l = s.parseArticleList("<div id=main><div class=article><a href=/n/1>T1</a><img src=/i/1.jpg>"
                + "</div><div class=article><a href=https://tube.bdnews24.com/v>V</a></div><div class=article>"
                + "<a href=/n/2>T2</a></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The date is cut before "Updated" and keeps the space in front of it. The lead text comes
        // first as its own paragraph, then the body, where br becomes a space.
        story(s.parseArticle("<div id=main><div id=news-details-page>Head</div><p class=dateline>6 Jan Updated 7 Jan</p>"
                + "<div class=gallery-image-box><img src=/a.jpg></div><p class=article_lead_text>Lead</p>"
                + "<div class=custombody>A<br>b</div></div>"), "Head", b + "a.jpg", "6 Jan ", "Lead\n\nA b\n\n");
    }

    @Test
    public void bhorerKagoj() {
        String b = "http://www.bhorerkagoj.com/";
        NewsSource s = new BhorerKagojSource();
        // Titles come from h2.title in the big block and from span.title in the other item.
        List<NewsArticle> l = s.parseArticleList("<div class=cat-normal-content-big><a href=/n/1><img src=/i/1.jpg></a>"
                + "<h2 class=title>T1</h2></div><div class=cat-normal-content-other-item><a href=/n/2>"
                + "<span class=title>T2</span></a></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The date is read from the span after the author's name and cut before the escaped word,
        // keeping the space before it.
        story(s.parseArticle("<div class=post_side><h1 class=title>Head</h1><div><span class=name-author>R</span>"
                + "<span>8 Jan \u0986\u09aa\u09a1\u09c7\u099f 9 Jan</span></div><div id=content-p><img src=/a.jpg>"
                + "<p>A</p><p>B</p></div></div>"), "Head", b + "a.jpg", "8 Jan ", "A\n\nB\n\n");
    }

    @Test
    public void dailyNayaDiganta() {
        String b = "http://dailynayadiganta.com/";
        NewsSource s = new DailyNayaDigantaSource();
        // The picture is an image-load img read from data-src in a sibling div of the link.
        List<NewsArticle> l = s.parseArticleList("<div class=news-list><div><img class=image-load data-src=/i/1.jpg></div>"
                + "<div><a href=/n/1>T1</a></div></div><div class=news-list><div><a href=/n/2>T2</a></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // the empty div is removed by the cleaner, so it adds no blank paragraph between A and B
        story(s.parseArticle("<ul class=breadcrumb><li>Home</li><li>Head</li></ul><div class=article-info>10 Jan</div>"
                + "<div class=image-holder><img src=/a.jpg></div><div class=news-content><p>A</p><div><img src=/x.jpg>"
                + "</div><p>B</p></div>"), "Head", b + "a.jpg", "10 Jan", "A\n\nB\n\n");
    }

    @Test
    public void inqilab() {
        String b = "https://dailyinqilab.com/";
        NewsSource s = new InqilabSource();
        // The middle col-xs-12 block has no link and is skipped.
        List<NewsArticle> l = s.parseArticleList("<div class=home_top_left><div class='row news_list'><div class=col-xs-12>"
                + "<a href=/n/1><img src=/i/1.jpg><h2>T1</h2></a></div><div class=col-xs-12>ad</div>"
                + "<div class=col-xs-12><a href=/n/2><h2>T2</h2></a></div></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The date is the part of the h5 after "|", including its leading space.
        story(s.parseArticle("<div class=home_top_left><article><h1>Head</h1><h5>R | 11 Jan</h5><img src=/a.jpg>"
                + "<div id=ar_news_content><p>A</p>B</div></article></div>"), "Head", b + "a.jpg", " 11 Jan", "A\n\nB\n\n");
    }

    @Test
    public void ittefaq() {
        String b = "https://www.ittefaq.com.bd/";
        NewsSource s = new IttefaqSource();
        // Three layouts in one page: the picture comes from a link's img, from an img next to the
        // link, and, for the third, from the url inside a background style.
        List<NewsArticle> l = s.parseArticleList("<div class=cat_Sub_Lead><a href=/n/1><img src=/i/1.jpg></a>"
                + "<h2 class=title>T1</h2></div><div class=lead_more_news><div class=media><img class=img src=/i/2.jpg>"
                + "<a href=/n/2><span class=title>T2</span></a></div></div><div class=cat_more_news><a href=/n/3>"
                + "<span class=cat_more_img style='background:url(/i/3.jpg)'></span><span class=title>T3</span></a></div>");
        assertEquals(3, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", b + "i/2.jpg");
        item(l, 2, "T3", b + "n/3", b + "i/3.jpg");
        // br inside the content block becomes a space.
        story(s.parseArticle("<div class=body-content><div id=dtl_hl_block><h1>Head</h1></div><span class=post_date_time>"
                + "12 Jan</span><div id=dtl_img_block><img src=/a.jpg></div><div id=dtl_content_block>A<br>B</div></div>"),
                "Head", b + "a.jpg", "12 Jan", "A B\n\n");
    }

    @Test
    public void jagonews() {
        String b = "https://www.jagonews24.com/";
        NewsSource s = new JagonewsSource();
        // XS in the picture path is replaced with BG, as the expected address shows.
        List<NewsArticle> l = s.parseArticleList("<div class=main-content><div class=single-block><img data-src=/p/XS/1.jpg>"
                + "<h3><a href=/n/1>T1</a></h3></div><div class=single-block><h3><a href=/n/2>T2</a></h3></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "p/BG/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The date line starts from this escaped word: the date keeps it and what follows, and the
        // author text before it is dropped.
        String on = "\u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4:";
        story(s.parseArticle("<article><h1>Head</h1><div class=time-with-author>R " + on + " 13 Jan</div>"
                + "<div class=featured-image><img data-src=/a.jpg></div><div class=content-details><p>A</p><p>B</p>"
                + "</div></article>"), "Head", b + "a.jpg", on + " 13 Jan", "A\n\nB\n\n");
    }

    @Test
    public void janakantha() {
        String b = "https://www.dailyjanakantha.com/";
        NewsSource s = new JanakanthaSource();
        // The picture is read from the link's data-image attribute.
        List<NewsArticle> l = s.parseArticleList("<div class=list-article><a href=/n/1 data-image=/i/1.jpg></a><h2>T1</h2>"
                + "</div><div class=list-article><a href=/n/2></a><h2>T2</h2></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        // A link without data-image gives "" here, not null. In the story below, the date is the
        // span's title attribute with its zone ID dropped.
        item(l, 1, "T2", b + "n/2", "");
        // three nested blocks closing together end in one paragraph break
        story(s.parseArticle("<div><h1 class=article-title>Head</h1><div class=article-info><span title='14 Jan Asia/Dhaka'>"
                + "x</span></div><img src=/a.jpg><div class=article-details><div><div><p>A</p></div></div>B</div></div>"),
                "Head", b + "a.jpg", "14 Jan", "A\n\nB\n\n");
    }

    @Test
    public void jugantor() {
        String b = "http://jugantor.com/";
        NewsSource s = new JugantorSource();
        // Entries come from col-md-4 and col-md-3 blocks with titles in figure-caption; the second
        // has an empty link and no picture.
        List<NewsArticle> l = s.parseArticleList("<div class=col-md-8><div class=col-md-4><a href=/n/1><img src=/i/1.jpg></a>"
                + "<p class=figure-caption>T1</p></div><div class=col-md-3><a href=/n/2></a><p class=figure-caption>T2</p>"
                + "</div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The category div is not part of the title. The date is the span text after its icon,
        // trimmed, and the d-xl-none span is dropped from the text while br becomes a space.
        story(s.parseArticle("<div class=col-md-8><div id=category>Cat</div><h1 id=news-title>Head</h1><div id=rpt-date>"
                + "<span><i class=fa-clock></i> 15 Jan</span></div><div class=dtl-news-img><img src=/a.jpg></div>"
                + "<div id=myText>A<span class=d-xl-none>M</span><br>B</div></div>"), "Head", b + "a.jpg", "15 Jan", "A B\n\n");
    }

    @Test
    public void kalerKantho() {
        String b = "https://www.kalerkantho.com/";
        NewsSource s = new KalerKanthoSource();
        List<NewsArticle> l = s.parseArticleList("<div class=print_edition_left><div class=top_news><a href=/n/1>T1</a>"
                + "<img src=/i/1.jpg></div><div class=mid_news><div class=n_row><a href=/n/2>T2</a></div></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The date comes from n_author and the picture from img-popup.
        story(s.parseArticle("<div class=details><h2>Head</h2><span class=n_author>16 Jan</span><div class=img-popup>"
                + "<img src=/a.jpg></div><div class=some-class-name2>A</div></div>"), "Head", b + "a.jpg", "16 Jan", "A\n\n");
        // With neither img-popup nor n_author, the picture and date are null while the text is
        // still read.
        story(s.parseArticle("<div class=details><h2>Head</h2><div class=some-class-name2>A</div></div>"),
                "Head", null, null, "A\n\n");
    }

    @Test
    public void manobKantha() {
        String b = "https://www.manobkantha.com.bd/";
        NewsSource s = new ManobKanthaSource();
        // The middle row has no link and is skipped.
        List<NewsArticle> l = s.parseArticleList("<div class=main><div class=col-md-7-5><div class=row><a href=/n/1>T1</a>"
                + "<img data-src=/i/1.jpg></div><div class=row>x</div><div class=row><a href=/n/2>T2</a></div></div></div>");
        // In the story below, the date stops at the first comma, and X, whose paragraph sits
        // inside an inner div, does not reach the text.
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // a paragraph with only an image cleans down to nothing and adds nothing
        story(s.parseArticle("<div class=col-md-7-5><h2>Head</h2><div class=blog-info>17 Jan, \u0986\u09aa\u09a1\u09c7\u099f"
                + " 18 Jan</div><img src=/a.jpg><div class=detail-article><p>A</p><div><p>X</p></div>"
                + "<p><img src=/b.jpg></p><p>B</p></div></div>"), "Head", b + "a.jpg", "17 Jan", "A\n\nB\n\n");
    }

    @Test
    public void mzamin() {
        String b = "https://mzamin.com/";
        NewsSource s = new MzaminSource();
        // The link sits inside h4 and the picture after it in the same sec-box, the layout
        // NetworkScreensTest serves from its local page.
        List<NewsArticle> l = s.parseArticleList("<div class=container><div class=sec-box><h4><a href=/n/1>T1</a></h4>"
                + "<img src=/i/1.jpg></div><div class=sec-box><h4><a href=/n/2>T2</a></h4></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The date is cut at "|", and the details-source block inside details-text is left out of
        // the text.
        story(s.parseArticle("<div class=container><div class=col-sm-7><h1>Head</h1><div class=details-source><small>"
                + "19 Jan|R</small></div><div class=details-text><div class=details-source>S</div><img src=/a.jpg>A</div>"
                + "</div></div>"), "Head", b + "a.jpg", "19 Jan", "A\n\n");
    }

    @Test
    public void theSangbad() {
        String b = "http://thesangbad.net/";
        // NewsSourceParser is the class the factory test maps to thesangbad; entries come from
        // both main-news-list items and auto-news dd elements.
        NewsSource s = new NewsSourceParser();
        List<NewsArticle> l = s.parseArticleList("<div class=left-page-contents><ul class=main-news-list><li><h2>"
                + "<a href=/n/1>T1</a></h2><img src=/i/1.jpg></li></ul><dl class=auto-news><dd><h2><a href=/n/2>T2</a>"
                + "</h2></dd></dl></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        // The first p after the heading holds the date.
        story(s.parseArticle("<div class=news-details><h2>Head</h2><p>20 Jan</p><div class=news-content><img src=/a.jpg>"
                + "A</div></div>"), "Head", b + "a.jpg", "20 Jan", "A\n\n");
    }

    @Test
    public void pratidin() {
        String b = "http://www.bd-pratidin.com/";
        NewsSource s = new PratidinSource();
        // Three layouts: a lead link whose title is in a span, a second lead with span.text, and
        // list-item links with the title in p.
        List<NewsArticle> l = s.parseArticleList("<div class=category><div class=cat-lead><a href=/n/1><img src=/i/1.jpg>"
                + "<span>T1</span></a></div><div class=cat-2nd-lead><a href=/n/2><span class=text>T2</span></a></div>"
                + "<a class=list-item href=/n/3><img src=/i/3.jpg><p>T3</p></a></div>");
        assertEquals(3, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", null);
        item(l, 2, "T3", b + "n/3", b + "i/3.jpg");
        // The og:title suffix after " | " is dropped, and the ad div inside article does not reach
        // the text.
        story(s.parseArticle("<meta property=og:title content='Head | \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6 "
                + "\u09aa\u09cd\u09b0\u09a4\u09bf\u09a6\u09bf\u09a8'><meta property=og:image content=" + b + "a.jpg>"
                + "<div class=news-info>21 Jan</div><article><p>A</p><div class=article-ad-right>Ad</div></article>"),
                "Head", b + "a.jpg", "21 Jan", "A\n\n");
    }

    @Test
    public void samakal() {
        String b = "https://samakal.com/";
        NewsSource s = new SamakalSource();
        // data-src is used when present, otherwise src.
        List<NewsArticle> l = s.parseArticleList("<div class=main-div><div class=news-content><a href=/n/1>"
                + "<img data-src=/i/1.jpg></a><h3 class=heading>T1</h3></div><div class=news-content><a href=/n/2>"
                + "<img src=/i/2.jpg></a><h3 class=heading>T2</h3></div></div>");
        assertEquals(2, l.size());
        item(l, 0, "T1", b + "n/1", b + "i/1.jpg");
        item(l, 1, "T2", b + "n/2", b + "i/2.jpg");
        story(s.parseArticle("<div class=main-div><span class=detail-time>22 Jan</span><div class=text-content>"
                + "<h1 class=detail-headline>Head</h1><div class=lightgallery><img src=/a.jpg></div>"
                + "<div class=description>A</div></div></div>"), "Head", b + "a.jpg", "22 Jan", "A\n\n");
    }

    @Test
    public void factoryGivesEachTagItsSourceAndFilterEnabledThePinned() {
        // tags and types are parallel arrays: tag i must yield an instance of exactly types[i].
        String[] tags = {"prothom-alo", "bd-pratidin", "jugantor", "kalerkantho", "samakal", "dailyjanakantha",
                "ittefaq", "amadershomoys", "bdnews24", "banglatribune", "jagonews24", "banglanews24", "dailyinqilab",
                "manobkantha", "thesangbad", "amaderorthoneeti", "mzamin", "dailynayadiganta", "bhorerkagoj", "bd24live"};
        Class<?>[] types = {ProthomAloSource.class, PratidinSource.class, JugantorSource.class,
                KalerKanthoSource.class, SamakalSource.class, JanakanthaSource.class, IttefaqSource.class,
                AmaderShomoySource.class, BdNews24Source.class, BanglaTribuneSource.class, JagonewsSource.class,
                BanglaNews24Source.class, InqilabSource.class, ManobKanthaSource.class, NewsSourceParser.class,
                AmaderOrthoNeetiSource.class, MzaminSource.class, DailyNayaDigantaSource.class,
                BhorerKagojSource.class, Bd24LiveSource.class};
        for (int i = 0; i < tags.length; i++) {
            NewsSource s = SourceFactory.create(new NewsPaper("p", null, null, tags[i]));
            assertEquals(tags[i], types[i], s.getClass());
            List<String> pinned = new ArrayList<>();
            // The pinned categories from createSources, in their order, must equal the list
            // filterEnabled returns.
            for (NewsCategory c : s.createSources()) {
                if (c.pinned) pinned.add(c.url);
            }
            List<String> enabled = new ArrayList<>();
            for (NewsCategory c : s.filterEnabled()) {
                enabled.add(c.url);
            }
            assertEquals(tags[i], pinned, enabled);
        }
        // Tags are matched case-sensitively, so a capitalised tag gives null.
        assertNull(SourceFactory.create(new NewsPaper("p", null, null, "Jugantor")));
        // A freshly built NewsSourceParser has seven enabled categories.
        assertEquals(7, new NewsSourceParser().filterEnabled().size());
    }
}
