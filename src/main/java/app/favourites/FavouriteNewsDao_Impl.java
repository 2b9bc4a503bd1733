/*
 * Implements FavouriteNewsDao over the favourite_news table using the database object passed in.
 * The constructor builds one insertion binder and two reusable delete statements. Each write
 * returns a Completable whose callable calls c() on the database, does the work, calls r() once
 * the work returns, and calls f() in a finally block. Each read builds a query with r.h and wraps
 * a Callable that runs it through b_2.t0 and maps the Cursor. The callable is then turned into
 * LiveData by database.e.b, keyed to the favourite_news table.
 */
package app.favourites;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.a.b.b.b_2;

import d.v.i_2;
import d.v.p;
import d.v.r;
import d.v.u;
import d.x.a.f_2;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavouriteNewsDao_Impl implements FavouriteNewsDao {
    public final p database;
    public final i_2<FavouriteNews> __insertionAdapterOfFavouriteNews;
    public final u __preparedStmOfDeleteAll;
    public final u __preparedStmOfDeleteByUrl;

    public FavouriteNewsDao_Impl(p database) {
        this.database = database;
        // c() supplies the INSERT text and e() binds one FavouriteNews to it, using positions 1 to
        // 7 in the order of the column list, so a new column must be added to both together.
        this.__insertionAdapterOfFavouriteNews = new i_2<FavouriteNews>(database) {
            @Override
            public String c() {
                // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id as given;
                // OR ABORT makes a constraint conflict fail this statement with an error.
                return "INSERT OR ABORT INTO `favourite_news` (`id`,`title`,`img`,`newsUrl`,`categoryName`,`newspaperName`,`newspaperTag`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, FavouriteNews favouriteNews) {
                statement.bindLong(1, favouriteNews.id);
                String str = favouriteNews.title;
                // Each nullable text field is bound as SQL NULL when it is null, so bindString
                // never receives null; the same pattern repeats for positions 3 to 7.
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String str2 = favouriteNews.img;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                String str3 = favouriteNews.newsUrl;
                if (str3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str3);
                }
                String str4 = favouriteNews.categoryName;
                if (str4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str4);
                }
                String str5 = favouriteNews.newspaperName;
                if (str5 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str5);
                }
                String str6 = favouriteNews.newspaperTag;
                if (str6 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, str6);
                }
            }
        };
        // Each delete statement is obtained through a() when a call runs, executed, and passed to
        // d() in the finally block after f(), so it is handed back on success and on failure
        // alike.
        this.__preparedStmOfDeleteByUrl = new u(database) {
            @Override
            public String c() {
                return "DELETE FROM favourite_news WHERE newsUrl = ?";
            }
        };
        this.__preparedStmOfDeleteAll = new u(database) {
            @Override
            public String c() {
                return "delete from favourite_news";
            }
        };
    }

    @Override
    public Completable insert(final FavouriteNews favouriteNews) {
        // The insert runs only when the returned Completable runs, and then inside a transaction.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                FavouriteNewsDao_Impl.this.database.c();
                try {
                    FavouriteNewsDao_Impl.this.__insertionAdapterOfFavouriteNews.f(favouriteNews);
                    // r() is reached only if f(favouriteNews) returns normally; if it throws, the
                    // finally block still calls f(), and the Completable reports the exception to
                    // its subscriber as an error.
                    FavouriteNewsDao_Impl.this.database.r();
                    return null;
                } finally {
                    FavouriteNewsDao_Impl.this.database.f();
                }
            }
        });
    }

    @Override
    public Completable deleteByUrl(final String newsUrl) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                f_2 statement = FavouriteNewsDao_Impl.this.__preparedStmOfDeleteByUrl.a();
                String url = newsUrl;
                // A null url binds NULL, and newsUrl = NULL is never true in SQL, so that call
                // deletes no rows.
                if (url == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, url);
                }
                FavouriteNewsDao_Impl.this.database.c();
                try {
                    statement.executeUpdateDelete();
                    FavouriteNewsDao_Impl.this.database.r();
                    return null;
                } finally {
                    FavouriteNewsDao_Impl.this.database.f();
                    FavouriteNewsDao_Impl.this.__preparedStmOfDeleteByUrl.d(statement);
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                f_2 statement = FavouriteNewsDao_Impl.this.__preparedStmOfDeleteAll.a();
                FavouriteNewsDao_Impl.this.database.c();
                try {
                    // Removes every row; on an empty table the update affects zero rows and the
                    // Completable still completes normally.
                    statement.executeUpdateDelete();
                    FavouriteNewsDao_Impl.this.database.r();
                    return null;
                } finally {
                    FavouriteNewsDao_Impl.this.database.f();
                    FavouriteNewsDao_Impl.this.__preparedStmOfDeleteAll.d(statement);
                }
            }
        });
    }

    @Override
    public LiveData<List<FavouriteNews>> getAllFavourites() {
        // The second argument to h is the number of ? placeholders, 0 here; rows come back with
        // the highest id first.
        final r query = r.h("select * from favourite_news order by id desc", 0);
        Callable<List<FavouriteNews>> callable = new Callable<List<FavouriteNews>>() {
            @Override
            public void finalize() {
                query.i();
            }

            @Override
            public List<FavouriteNews> call() {
                Cursor cursor = b_2.t0(FavouriteNewsDao_Impl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name on each run, so the mapping does not
                    // depend on the column order of select *.
                    int idIndex = b_2.I(cursor, "id");
                    int titleIndex = b_2.I(cursor, "title");
                    int imgIndex = b_2.I(cursor, "img");
                    int newsUrlIndex = b_2.I(cursor, "newsUrl");
                    int categoryNameIndex = b_2.I(cursor, "categoryName");
                    int newspaperNameIndex = b_2.I(cursor, "newspaperName");
                    int newspaperTagIndex = b_2.I(cursor, "newspaperTag");
                    // The list is sized from the cursor's row count; an empty table yields an
                    // empty list, not null.
                    ArrayList<FavouriteNews> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FavouriteNews favouriteNews = new FavouriteNews(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(imgIndex) ? null : cursor.getString(imgIndex), cursor.isNull(newsUrlIndex) ? null : cursor.getString(newsUrlIndex), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex), cursor.isNull(newspaperNameIndex) ? null : cursor.getString(newspaperNameIndex), cursor.isNull(newspaperTagIndex) ? null : cursor.getString(newspaperTagIndex));
                        // The constructor takes only the six text columns, so the id is set
                        // afterwards from its own column.
                        favouriteNews.id = cursor.getLong(idIndex);
                        arrayList.add(favouriteNews);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        };
        return this.database.e.b(new String[]{"favourite_news"}, false, callable);
    }

    @Override
    public LiveData<Integer> isFavourite(String newsUrl) {
        final String url = newsUrl;
        // One placeholder is declared and bound at position 1; a null url binds NULL, which
        // matches no row, so the count is 0.
        final r query = r.h("select count(*) from favourite_news where newsUrl = ?", 1);
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public void finalize() {
                query.i();
            }

            @Override
            public Integer call() {
                Cursor cursor = b_2.t0(FavouriteNewsDao_Impl.this.database, query, false, null);
                Integer num = null;
                try {
                    // count(*) returns exactly one row, so num is the number of rows with that
                    // url, for example 0 when the url was never saved; it stays null only if no
                    // row or a NULL value comes back.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    cursor.close();
                }
            }
        };
        return this.database.e.b(new String[]{"favourite_news"}, false, callable);
    }
}
