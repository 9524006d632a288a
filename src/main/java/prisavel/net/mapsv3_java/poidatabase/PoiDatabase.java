/*
 * Room database holding only the poi table, reached through poiDao for every POI query.
 */
package prisavel.net.mapsv3_java.poidatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Poi.class}, version = 1, exportSchema = false)
public abstract class PoiDatabase extends RoomDatabase {
    public abstract PoiDao poiDao();
}
