package com.aviary.android.feather.plugins.borders.free;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the built pack by resource name, as its host does. */
@RunWith(RobolectricTestRunner.class)
public class BorderPackTest {
    private static final String PACKAGE = "com.aviary.android.feather.plugins.borders.free";

    private static Resources pack() throws Exception {
        return RuntimeEnvironment.getApplication().getPackageManager().getResourcesForApplication(PACKAGE);
    }

    @Test
    public void everyResourceOfRResolvesByNameToItsId() throws Exception {
        Resources res = pack();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null),
                        res.getIdentifier(field.getName(), type.getSimpleName(), PACKAGE));
            }
        }
    }
}
