package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's cache folder, and JSON lists read from cached or bundled files.
 */
public class CacheDirs {

    /**
     * The external cache folder (the internal one when there is none).
     */
    public static File getCacheDir(Context context, String sub) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /**
     * A JSON array as a list of cls; an empty list for empty text.
     */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
