/*
 * Loads a Typeface from assets the first time a path is asked for and returns the cached one after
 * that.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets, each made once.
 */
public class FontUtil {

    private static final Map<String, Typeface> cache = new HashMap<>();

    public static Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        // If the asset can't be loaded, createFromAsset throws and nothing is cached.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
