package prisavel.net.mapsv3_java.poidatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A point of interest of the map; each kind column is null unless the POI is of that kind.
 */
@Entity(tableName = "poi")
public class Poi {
    @PrimaryKey
    public long id;
    public String name;
    public double lat;
    public double lon;
    public String amenity;
    public String shop;
    public String tourism;
    public String highway;
    public String railway;
}
