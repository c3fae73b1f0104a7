/*
 * Provides one shared Room database file named by DB_NAME and one abstract accessor for each DAO.
 * getInstance builds the database on its first call and returns that same object on every later
 * call, so all DAOs share one connection setup.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class HomeServiceDatabase extends RoomDatabase {

    public abstract SuratJalanDao suratJalanDao();

    public abstract RoomChatDao roomChatDao();

    public abstract TestConditionDao testConditionDao();

    public abstract JumlahPasienDao jumlahPasienDao();

    public abstract RoomCallDao roomCallDao();

    public abstract PaymentValidationDao paymentValidationDao();

    public abstract HasilPemeriksaanDao hasilPemeriksaanDao();

    private static final String DB_NAME = "homeservice_db";
    private static HomeServiceDatabase instance;

    /**
     * Because the method is synchronized, concurrent first calls build only one instance. Using
     * the application context keeps the singleton from holding a shorter-lived context.
     */
    public static synchronized HomeServiceDatabase getInstance(Context context) {
        if (instance == null) {

            // Queries may run on the main thread. A schema version change with no migration drops
            // and recreates the tables, which loses stored data. Table changes are also signalled
            // to instances of this database opened in other processes.
            instance = Room.databaseBuilder(context.getApplicationContext(), HomeServiceDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .enableMultiInstanceInvalidation()
                    .build();
        }
        return instance;
    }
}
