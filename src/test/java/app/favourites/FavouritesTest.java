/*
 * Runs under Robolectric against a real database file: reset closes and clears the singleton and
 * deletes the file before and after every test, so each test starts with no database. watch
 * records each LiveData emission in order, and await polls while draining the main looper, because
 * observers only receive values there. The tests cover a fresh database and the order observers
 * see, migration of a hand-made version 1 file, a table that fails Room's check, and the
 * favourites screen opening the tapped article.
 */
package app.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.telrinex.batayon.R;
import com.telrinex.batayon.activities.ArticleActivity;
import com.telrinex.batayon.activities.FavouriteActivity;
import com.telrinex.batayon.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        // Closing the open helper first lets the file be deleted; clearing instance makes the next
        // getInstance build a new database.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.openHelper.helper.close();
        }
        AppDatabase.instance = null;
        context.deleteDatabase("newsDb.db");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Values posted to the main thread arrive only when Robolectric's paused main looper
            // is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T> List<T> watch(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        // Observed forever and never removed; the database behind it is discarded by reset.
        data.observeForever(values::add);
        return values;
    }

    /** Waits for the n-th value and gives the titles it lists. */
    private static String titles(List<List<FavouriteNews>> values, int n) throws InterruptedException {
        // n counts from 1, the initial load; titles are joined by spaces, so an empty list gives
        // "".
        await(() -> values.size() >= n);
        StringBuilder titles = new StringBuilder();
        for (FavouriteNews news : values.get(n - 1)) {
            titles.append(news.title).append(' ');
        }
        return titles.toString().trim();
    }

    private static boolean lastIs(List<Integer> values, int count) {
        // The Integer is unboxed against the int, so values compare by number.
        return !values.isEmpty() && values.get(values.size() - 1) == count;
    }

    /** A version 1 file as the earlier app left it, its title column declared as titleType. */
    private void writeVersion1(String titleType) {
        File file = context.getDatabasePath("newsDb.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Only the title column's declared type varies, so one test passes Room's table check and
        // the other fails it.
        db.execSQL("CREATE TABLE favourite_news (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title " + titleType
                + ", img TEXT, newsUrl TEXT, categoryName TEXT, newspaperName TEXT, newspaperTag TEXT)");
        // Rows t1/u1, t2/u2 and t3/u3 go in that order and so get ids 1, 2 and 3.
        for (String[] row : new String[][]{{"1", "prothom-alo"}, {"2", "kaler-kantho"}, {"3", "jugantor"}}) {
            db.execSQL("INSERT INTO favourite_news (title, newsUrl, newspaperTag) VALUES (?, ?, ?)",
                    new Object[]{"t" + row[0], "u" + row[0], row[1]});
        }
        // Room reads this table to recognise the file's schema before deciding how to open it.
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table VALUES (42, '7f1688c6683478412f975461a08cf32b')");
        // Version 1 below the current 2 makes Room run its migration on open.
        db.setVersion(1);
        db.close();
    }

    @Test
    public void freshDatabaseIsVersion2AndObserversSeeEachWriteNewestFirst() throws Exception {
        AppDatabase db = AppDatabase.getInstance(context);
        assertEquals(2, db.a_4.database.getVersion());
        FavouriteNewsDao dao = db.favouriteNewsDao();
        List<List<FavouriteNews>> all = watch(dao.getAllFavourites());
        List<Integer> first = watch(dao.isFavourite("u1"));
        // The first emission is the empty table.
        assertEquals("", titles(all, 1));

        dao.insert(new FavouriteNews("A", "i1", "u1", "c", "p", "t")).blockingAwait();
        assertEquals("A", titles(all, 2));
        dao.insert(new FavouriteNews("B", "i2", "u2", "c", "p", "t")).blockingAwait();
        // Each write gives exactly one more emission, listed newest first.
        assertEquals("B A", titles(all, 3));
        await(() -> lastIs(first, 1));

        dao.deleteByUrl("u1").blockingAwait();
        assertEquals("B", titles(all, 4));
        // Deleting u1 drops its count back to 0.
        await(() -> lastIs(first, 0));
        dao.deleteAll().blockingAwait();
        assertEquals("", titles(all, 5));
    }

    @Test
    public void version1FileMigratesWithoutProthomAlo() throws Exception {
        writeVersion1("TEXT");
        AppDatabase db = AppDatabase.getInstance(context);
        assertEquals(2, db.a_4.database.getVersion());
        // After migration only t3 and t2 remain, newest first; the prothom-alo row is gone.
        assertEquals("t3 t2", titles(watch(db.favouriteNewsDao().getAllFavourites()), 1));
    }

    @Test
    public void tableOfAnotherLayoutFailsValidation() {
        writeVersion1("INTEGER");
        // Opening throws instead of migrating; the message shows the expected and found columns
        // and the INTEGER type.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> AppDatabase.getInstance(context));
        assertTrue(e.getMessage(), e.getMessage().contains("Expected:") && e.getMessage().contains("Found:")
                && e.getMessage().contains("type='INTEGER'"));
    }

    @Test
    public void favouriteScreenListsNewestFirstAndOpensTheTappedArticle() throws Exception {
        FavouriteNewsDao dao = AppDatabase.getInstance(context).favouriteNewsDao();
        dao.insert(new FavouriteNews("Old", "file:///android_asset/images/a.png", "u-old", "c1", "p1", "t1")).blockingAwait();
        dao.insert(new FavouriteNews("New", "file:///android_asset/images/b.png", "u-new", "c2", "p2", "t2")).blockingAwait();

        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // The rows exist once the first list from the observer is bound and laid out.
        await(() -> activity.favouriteList.items.getChildCount() == 2);
        // Row 0 is the last insert.
        View row = activity.favouriteList.items.getChildAt(0);
        assertEquals("New", ((TextView) row.findViewById(R.id.newsTitleTextView)).getText().toString());

        row.performClick();
        // The tapped favourite's link, image, title, category, paper name and tag come back as the
        // extras ArticleActivity reads.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u-new", intent.getStringExtra("newsUrl"));
        assertEquals("file:///android_asset/images/b.png", intent.getStringExtra("newsImage"));
        assertEquals("New c2 p2 t2", intent.getStringExtra("newsTitle") + " " + intent.getStringExtra("newsCategoryName")
                + " " + intent.getStringExtra("newsPaperName") + " " + intent.getStringExtra("newsPaperTag"));
    }
}
