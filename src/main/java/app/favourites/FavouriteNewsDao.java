package app.favourites;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Writes return a deferred f.a.a that does nothing until it runs; reads return LiveData.
 */
public interface FavouriteNewsDao {
    f.a.a deleteAll();

    f.a.a deleteByUrl(String newsUrl);

    LiveData<List<FavouriteNews>> getAllFavourites();

    LiveData<Integer> isFavourite(String newsUrl);

    f.a.a insert(FavouriteNews favouriteNews);
}
