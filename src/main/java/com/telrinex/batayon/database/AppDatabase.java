/*
 * Lazily builds one shared database file, "newsDb.db", for favourite news. The builder registers a
 * migration from version 1 to 2, and favouriteNewsDao is left to the concrete subclass.
 */
package com.telrinex.batayon.database;

import android.content.Context;

import app.favourites.FavouriteNewsDao;

import d.v.p;

public abstract class AppDatabase extends p {
    public static volatile AppDatabase instance;

    /**
     * Moving from version 1 to 2 deletes the favourites whose newspaperTag equals the tag in this
     * statement; all other rows stay.
     */
    public static final d.v.w.b_2 MIGRATION_1_2 = new d.v.w.b_2(1, 2) {
        @Override
        public void a(d.x.a.b_2 database) {
            database.execSQL("DELETE FROM favourite_news WHERE newspaperTag = \"prothom-alo\"");
        }
    };


    public abstract FavouriteNewsDao favouriteNewsDao();

    public static AppDatabase getInstance(Context context){

        // Double-checked: the volatile field makes the unlocked read see a fully built object, and
        // the check inside the lock keeps two threads from building two instances.
        if(instance == null){
            synchronized (AppDatabase.class){
                if(instance == null){
                    // The application context keeps the singleton from holding on to a short-lived
                    // caller context.
                    p.a builder = c.a.b.b.b_2.z(context.getApplicationContext(), AppDatabase.class, "newsDb.db");
                    builder.a(MIGRATION_1_2);
                    // fall back to destructive migration
                    builder.j = false;
                    builder.k = true;
                    instance = (AppDatabase) builder.b();
                }
            }
        }

        return instance;

    }
}
