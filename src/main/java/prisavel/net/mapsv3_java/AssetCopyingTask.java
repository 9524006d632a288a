package prisavel.net.mapsv3_java;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

/**
 * Copies each file of the assets folder "map" into the app's files folder. A forced copy
 * overwrites; otherwise a file that is already there is kept.
 */
public class AssetCopyingTask implements Callable<Boolean> {
    private static final String MAP_ASSETS = "map";
    private final Context context;
    private final boolean force;

    public AssetCopyingTask(Context context, boolean force) {
        this.context = context;
        this.force = force;
    }

    @Override
    public Boolean call() throws Exception {
        AssetManager assets = context.getAssets();
        for (String name : assets.list(MAP_ASSETS)) {
            File file = new File(context.getFilesDir(), name);
            if (force || !file.exists()) {
                try (InputStream in = assets.open(MAP_ASSETS + "/" + name)) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return true;
    }
}
