/*
 * Checks under Robolectric that the manifest and generated resources agree: one test reads the
 * package, label, icon, banner and theme from the application info and resolves the theme's
 * full-screen flag; the other walks every nested class of R by reflection and maps each id back to
 * its type and name.
 */
package com.iqiyi.laojiumenar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsWithItsNameIconBannerAndFullScreenTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.iqiyi.laojiumenar", app.getPackageName());
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertNotNull(app.getDrawable(info.icon));
        assertNotNull(app.getDrawable(info.banner));
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // A fresh theme with the manifest theme applied resolves windowFullscreen through parent
        // styles; the false default makes a missing attribute fail.
        Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(info.theme, true);
        TypedArray fullscreen = theme.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen});
        assertTrue(fullscreen.getBoolean(0, false));
        fullscreen.recycle();
    }

    @Test
    public void everyIdOfRResolvesToTheResourceOfItsTypeAndName() throws IllegalAccessException {
        Resources resources = app.getResources();
        int ids = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R's nested-class fields are static, so getInt(null) reads the id; the class's
                // simple name, such as drawable, must equal the type name.
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                ids++;
            }
        }
        // Pins the total id count, so adding or removing any resource fails here.
        assertEquals(139, ids);
        assertEquals("WeChat", resources.getString(R.string.ssdk_wechat));
        assertNotNull(resources.getDrawable(R.drawable.ssdk_oks_classic_wechat, null));
    }
}
