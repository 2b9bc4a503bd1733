/*
 * Picks the NewsSource implementation for a newspaper by matching its tag string exactly and
 * case-sensitively. Each call builds a new source, so each source's category list is built again.
 * A tag matching none of the branches yields null, and callers must handle that.
 */
package app.news.source2;

import app.news.model.NewsPaper;

public class SourceFactory {
    public static NewsSource create(NewsPaper newsPaper) {
        NewsSource source;
        // The tag must be non-null, because equals is called on it directly.
        String tag = newsPaper.tag;
        if (tag.equals("prothom-alo")) {
            source = new ProthomAloSource();
        } else if (tag.equals("bd-pratidin")) {
            source = new PratidinSource();
        } else if (tag.equals("jugantor")) {
            source = new JugantorSource();
        } else if (tag.equals("kalerkantho")) {
            source = new KalerKanthoSource();
        } else if (tag.equals("samakal")) {
            source = new SamakalSource();
        } else if (tag.equals("dailyjanakantha")) {
            source = new JanakanthaSource();
        } else if (tag.equals("ittefaq")) {
            source = new IttefaqSource();
        } else if (tag.equals("amadershomoys")) {
            source = new AmaderShomoySource();
        } else if (tag.equals("bdnews24")) {
            source = new BdNews24Source();
        } else if (tag.equals("banglatribune")) {
            source = new BanglaTribuneSource();
        } else if (tag.equals("jagonews24")) {
            source = new JagonewsSource();
        } else if (tag.equals("banglanews24")) {
            source = new BanglaNews24Source();
        } else if (tag.equals("dailyinqilab")) {
            source = new InqilabSource();
        } else if (tag.equals("manobkantha")) {
            source = new ManobKanthaSource();
        } else if (tag.equals("thesangbad")) {
            source = new NewsSourceParser();
        } else if (tag.equals("amaderorthoneeti")) {
            source = new AmaderOrthoNeetiSource();
        } else if (tag.equals("mzamin")) {
            source = new MzaminSource();
        } else if (tag.equals("dailynayadiganta")) {
            source = new DailyNayaDigantaSource();
        } else if (tag.equals("bhorerkagoj")) {
            source = new BhorerKagojSource();
        } else if (tag.equals("bd24live")) {
            source = new Bd24LiveSource();
        } else {
            // Any unrecognised tag falls through to here, and the caller receives null instead of
            // an exception.
            source = null;
        }
        return source;
    }
}
