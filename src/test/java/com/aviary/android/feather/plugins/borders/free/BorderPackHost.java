/*
 * Prints a border pack's catalogue by looking up every resource by name and type in the pack's
 * Resources. printCatalogue fetches those Resources once and stores them in res, which id and size
 * both read, so res must be set before either helper runs. For each name in borders_list, it
 * prints the border's display name, the matching entry of borders_size, the thumbnail size, and
 * the sizes of eight frame pieces in each of two sets, whose names start with "_" and "__".
 */
package com.aviary.android.feather.plugins.borders.free;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example of the host's part, the photo-editor app being no part of this project: like a host that holds no R,
 * it gets the pack's Resources from the package manager, reads every resource by name and prints the catalogue.
 * Run it with: mvn -q test -Dtest=BorderPackHost
 */
@RunWith(RobolectricTestRunner.class)
public class BorderPackHost {
    static final String PACKAGE = "com.aviary.android.feather.plugins.borders.free";
    /**
     * Suffixes of the eight frame-piece raw resources; BorderPackTest iterates over the same
     * array.
     */
    static final String[] PIECES = {"t", "b", "l", "r", "tl", "tr", "bl", "br"};

    private Resources res;

    @Test
    public void printCatalogue() throws Exception {
        res = RuntimeEnvironment.getApplication().getPackageManager().getResourcesForApplication(PACKAGE);
        System.out.println("label: " + res.getString(id("app_name", "string")));
        System.out.println("title: " + res.getString(id("border_name", "string")));
        for (String flag : new String[] {"is_sticker", "is_filter", "is_tool", "is_border", "border_version1"}) {
            System.out.println(flag + ": " + res.getInteger(id(flag, "integer")));
        }
        String[] borders = res.getStringArray(id("borders_list", "array"));
        // Read by the same index i as borders, so the two arrays are expected to line up entry for
        // entry.
        int[] sizes = res.getIntArray(id("borders_size", "array"));
        for (int i = 0; i < borders.length; i++) {
            System.out.println(borders[i] + ": " + res.getString(id("feather_plugin_border_" + borders[i] + "_name", "string"))
                    + ", size " + sizes[i] + ", thumbnail " + size("small_" + borders[i]));
            // For a border named foo, piece t is read from raw resources _foo_t and __foo_t.
            for (String set : new String[] {"_", "__"}) {
                StringBuilder line = new StringBuilder("  " + set + ":");
                for (String piece : PIECES) {
                    line.append(' ').append(piece).append(' ').append(size(set + borders[i] + "_" + piece));
                }
                System.out.println(line);
            }
        }
        System.out.println("small_original: " + size("small_original"));
    }

    private int id(String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type; this helper passes the
        // result on unchecked.
        return res.getIdentifier(name, type, PACKAGE);
    }

    private String size(String raw) {
        // Decodes the whole bitmap only to report its size, formatted as width x height, e.g.
        // 40x40.
        Bitmap bitmap = BitmapFactory.decodeResource(res, id(raw, "raw"));
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
