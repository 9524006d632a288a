package prisavel.net.mapsv3_java;

import android.app.Application;

import androidx.room.Room;

import prisavel.net.mapsv3_java.poidatabase.PoiDatabase;

/**
 * Builds the POI database, a copy of the asset poi.db, once when the app starts.
 */
public class MapsApplication extends Application {
    public static final Companion Companion = new Companion();
    private static PoiDatabase poiDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        poiDatabase = Room.databaseBuilder(this, PoiDatabase.class, "poi.db").createFromAsset("poi.db").build();
    }

    public static final class Companion {
        public PoiDatabase getPoiDatabase() {
            return poiDatabase;
        }
    }
}
