/*
 * Provides the database's open helper and table bookkeeping for schema version 2. e() builds a q
 * callback that creates, drops, opens and validates favourite_news. The callback's d stores the
 * opened database in a_4 before calling m. The other overrides report the only table, the Dao
 * class with no dependencies, and empty auto-migration sets. favouriteNewsDao creates its Dao once
 * and reuses it.
 */
package com.telrinex.batayon.database;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import app.favourites.FavouriteNewsDao;
import app.favourites.FavouriteNewsDao_Impl;

import d.v.g_2;
import d.v.n;
import d.v.q;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  public volatile FavouriteNewsDao _favouriteNewsDao;

  @Override
  public d.x.a.c_2 e(g_2 configuration) {
    final q _openCallback = new q(configuration, new q.a(2) {
      @Override
      public void a(d.x.a.b_2 _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `img` TEXT, `newsUrl` TEXT, `categoryName` TEXT, `newspaperName` TEXT, `newspaperTag` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same first string passed to q below. A schema change has to
        // keep this CREATE SQL, the column map in g and both hashes in step.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f1688c6683478412f975461a08cf32b')");
      }

      @Override
      public void b(d.x.a.b_2 _db) {
        // Only favourite_news is dropped; the loop that follows checks the callbacks for null and
        // does nothing else.
        _db.execSQL("DROP TABLE IF EXISTS `favourite_news`");
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            // every registered callback must be non-null
            if (AppDatabase_Impl.this.g.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void c(d.x.a.b_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            if (AppDatabase_Impl.this.g.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void d(d.x.a.b_2 _db) {
        // a_4 receives the open database before m runs and before the callback loop.
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.m(_db);
        if (AppDatabase_Impl.this.g != null) {
          // The statement runs once per entry in g: with three entries, WorkDatabase.v() runs
          // three times, each time in its own transaction.
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            if (AppDatabase_Impl.this.g.get(_i) == null) {
              throw new NullPointerException();
            }
            // each open callback runs the work database statement in a transaction
            _db.beginTransaction();
            try {
              _db.execSQL(WorkDatabase.v());
              _db.setTransactionSuccessful();
            } finally {
              _db.endTransaction();
            }
          }
        }
      }

      @Override
      public void e(d.x.a.b_2 _db) {
      }

      @Override
      public void f(d.x.a.b_2 _db) {
        c.a.b.b.b_2.B(_db);
      }

      @Override
      public q.b_2 g(d.x.a.b_2 _db) {
        final HashMap<String, d.v.x.b_2.a> _columnsFavouriteNews = new HashMap<String, d.v.x.b_2.a>(7);
        // id is the only entry with true and 1, matching its NOT NULL PRIMARY KEY in the CREATE
        // statement. The other columns are nullable TEXT with 0.
        _columnsFavouriteNews.put("id", new d.v.x.b_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsFavouriteNews.put("title", new d.v.x.b_2.a("title", "TEXT", false, 0, null, 1));
        _columnsFavouriteNews.put("img", new d.v.x.b_2.a("img", "TEXT", false, 0, null, 1));
        _columnsFavouriteNews.put("newsUrl", new d.v.x.b_2.a("newsUrl", "TEXT", false, 0, null, 1));
        _columnsFavouriteNews.put("categoryName", new d.v.x.b_2.a("categoryName", "TEXT", false, 0, null, 1));
        _columnsFavouriteNews.put("newspaperName", new d.v.x.b_2.a("newspaperName", "TEXT", false, 0, null, 1));
        _columnsFavouriteNews.put("newspaperTag", new d.v.x.b_2.a("newspaperTag", "TEXT", false, 0, null, 1));
        final HashSet<d.v.x.b_2.b_3> _foreignKeysFavouriteNews = new HashSet<d.v.x.b_2.b_3>(0);
        final HashSet<d.v.x.b_2.d_2> _indicesFavouriteNews = new HashSet<d.v.x.b_2.d_2>(0);
        final d.v.x.b_2 _infoFavouriteNews = new d.v.x.b_2("favourite_news", _columnsFavouriteNews, _foreignKeysFavouriteNews, _indicesFavouriteNews);
        final d.v.x.b_2 _existingFavouriteNews = d.v.x.b_2.a(_db, "favourite_news");
        // Any difference between this expected description and the one read from the live table
        // returns false, with a message that prints both.
        if (!_infoFavouriteNews.equals(_existingFavouriteNews)) {
          return new q.b_2(false, "favourite_news(com.telrinex.batayon.database.FavouriteNews).\n"
                  + " Expected:\n" + _infoFavouriteNews + "\n"
                  + " Found:\n" + _existingFavouriteNews);
        }
        return new q.b_2(true, null);
      }
    }, "7f1688c6683478412f975461a08cf32b", "6b0b4a0fecf1979dae98120fddd5a2dd");
    final Context context = configuration.b;
    final String name = configuration.c;
    // The context is checked only after the callback is built; a null context throws, and no
    // helper is created.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d.x.a.c_2.b_2 _sqliteConfig = new d.x.a.c_2.b_2(context, name, _openCallback, false);
    // configuration.a builds the helper from the context, the file name and the callback.
    final d.x.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public n d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; favourite_news is the only table passed to n.
    return new n(this, _shadowTablesMap, _viewTables, "favourite_news");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    // FavouriteNewsDao is listed with an empty list of dependencies.
    _result.put(FavouriteNewsDao.class, Collections.emptyList());
    return _result;
  }

  @Override
  public Set<Class<? extends d.v.w.a>> h() {
    return new HashSet<Class<? extends d.v.w.a>>();
  }

  @Override
  public List<d.v.w.b_2> g(
      Map<Class<? extends d.v.w.a>, d.v.w.a> autoMigrationSpecsMap) {
    // No auto migrations are listed here; MIGRATION_1_2 is registered through the builder in
    // AppDatabase instead.
    return Arrays.asList();
  }

  @Override
  public FavouriteNewsDao favouriteNewsDao() {
    // Double-checked creation: once a Dao exists, the volatile field lets callers skip the lock,
    // and the recheck inside the lock keeps it to a single instance.
    if (_favouriteNewsDao != null) {
      return _favouriteNewsDao;
    } else {
      synchronized(this) {
        if(_favouriteNewsDao == null) {
          _favouriteNewsDao = new FavouriteNewsDao_Impl(this);
        }
        return _favouriteNewsDao;
      }
    }
  }
}
