package app.favourites;

/**
 * A saved article, one row of favourite_news. id stays 0 until the database assigns one.
 */
public class FavouriteNews {
    /**
     * Not a constructor parameter, so a new object keeps 0 until the database assigns its key.
     */
    public long id;
    public String title;
    public String img;
    public String newsUrl;
    public String categoryName;
    public String newspaperName;
    /**
     * When a version 1 file migrates, rows tagged prothom-alo are dropped, as FavouritesTest
     * checks.
     */
    public String newspaperTag;

    public FavouriteNews(String title, String img, String newsUrl, String categoryName, String newspaperName, String newspaperTag) {
        this.title = title;
        this.img = img;
        this.newsUrl = newsUrl;
        this.categoryName = categoryName;
        this.newspaperName = newspaperName;
        this.newspaperTag = newspaperTag;
    }
}
