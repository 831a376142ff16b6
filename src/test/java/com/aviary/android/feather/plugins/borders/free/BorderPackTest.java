/*
 * Checks the built border pack the way its host reads it, finding resources through getIdentifier
 * with the pack's package name. One test compares those lookups with the constants in R. The id
 * helper fails the test when getIdentifier returns 0, so every lookup also proves the resource
 * exists. The tests cover agreement between R and the names, the type flags, each listed border's
 * name, thumbnail and frame pieces, and the label, icon and theme of the installed package.
 */
package com.aviary.android.feather.plugins.borders.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the built pack by resource name, as its host does. */
@RunWith(RobolectricTestRunner.class)
public class BorderPackTest {
    /**
     * Taken from BorderPackHost so both classes read the same pack.
     */
    private static final String PACKAGE = BorderPackHost.PACKAGE;

    private static Resources pack() throws Exception {
        return RuntimeEnvironment.getApplication().getPackageManager().getResourcesForApplication(PACKAGE);
    }

    private static int id(Resources res, String name, String type) {
        int id = res.getIdentifier(name, type, PACKAGE);
        // The failure message names the missing resource as type/name.
        assertNotEquals(type + "/" + name, 0, id);
        return id;
    }

    @Test
    public void everyResourceOfRResolvesByNameToItsId() throws Exception {
        Resources res = pack();
        // Each nested class of R names a resource type, so its simple name serves as the type
        // argument; a field whose name resolves to another id, or to 0, fails.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null),
                        res.getIdentifier(field.getName(), type.getSimpleName(), PACKAGE));
            }
        }
    }

    @Test
    public void declaresItselfABorderPackOnly() throws Exception {
        Resources res = pack();
        assertEquals(1, res.getInteger(id(res, "is_border", "integer")));
        for (String flag : new String[] {"is_sticker", "is_filter", "is_tool"}) {
            // Each of the other flags must be exactly 0, so the pack claims no role besides
            // border.
            assertEquals(flag, 0, res.getInteger(id(res, flag, "integer")));
        }
    }

    @Test
    public void everyListedBorderHasItsNameThumbnailAndFramePiecesOfItsSize() throws Exception {
        Resources res = pack();
        String[] borders = res.getStringArray(id(res, "borders_list", "array"));
        int[] sizes = res.getIntArray(id(res, "borders_size", "array"));
        // The pack must list exactly 12 borders, and sizes must have one entry per border because
        // both arrays are read by index.
        assertEquals(12, borders.length);
        assertEquals(borders.length, sizes.length);
        for (int i = 0; i < borders.length; i++) {
            // The value is not checked; the call only proves that a name string exists for the
            // border.
            res.getString(id(res, "feather_plugin_border_" + borders[i] + "_name", "string"));
            assertNotNull(BitmapFactory.decodeResource(res, id(res, "small_" + borders[i], "raw")));
            for (String set : new String[] {"_", "__"}) {
                for (String piece : BorderPackHost.PIECES) {
                    Bitmap bitmap = BitmapFactory.decodeResource(res, id(res, set + borders[i] + "_" + piece, "raw"));
                    // Every piece must be a square whose side equals sizes[i]: if sizes[i] is 40,
                    // all 16 pieces (8 pieces in each of 2 sets) must decode to 40 by 40.
                    assertEquals(set + borders[i] + "_" + piece, sizes[i], bitmap.getWidth());
                    assertEquals(set + borders[i] + "_" + piece, sizes[i], bitmap.getHeight());
                }
            }
        }
    }

    @Test
    public void installedPackageCarriesLabelIconAndTheme() throws Exception {
        Resources res = pack();
        // Flag 0 requests no extra data; only labelRes, icon and theme are compared with the ids
        // found by name.
        ApplicationInfo info = RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(PACKAGE, 0);
        assertEquals(id(res, "app_name", "string"), info.labelRes);
        assertEquals(id(res, "ic_launcher", "drawable"), info.icon);
        assertEquals(id(res, "AppTheme", "style"), info.theme);
    }
}
