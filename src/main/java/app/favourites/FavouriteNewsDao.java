package app.favourites;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;

import java.util.List;

/**
 * Writes return a deferred Completable that does nothing until it runs; reads return LiveData.
 */
public interface FavouriteNewsDao {
    Completable deleteAll();

    Completable deleteByUrl(String newsUrl);

    LiveData<List<FavouriteNews>> getAllFavourites();

    LiveData<Integer> isFavourite(String newsUrl);

    Completable insert(FavouriteNews favouriteNews);
}
