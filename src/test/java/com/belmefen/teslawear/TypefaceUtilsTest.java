/*
 * Checks that TypefaceUtils gives each TextView the font asset its method names: the light,
 * regular or bold RobotoCondensed file, or a file the caller names. fontOf reads the typeface back
 * through Robolectric's ShadowTypeface, whose recorded family name here is the asset file name.
 */
package com.belmefen.teslawear;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.belmefen.teslawear.util.ui.TypefaceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class TypefaceUtilsTest {

    /** The asset that the text view's typeface was loaded from. */
    private static String fontOf(TextView view) {
        // The family name Robolectric recorded for an asset typeface is the asset path, so file
        // names can be compared.
        return ((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void appliesTheAssetFonts() {
        Application app = RuntimeEnvironment.getApplication();
        TextView light = new TextView(app);
        TextView regular = new TextView(app);
        TextView bold = new TextView(app);
        TextView named = new TextView(app);

        TypefaceUtils fonts = TypefaceUtils.getInstance(app);
        fonts.applyLightTypeface(light);
        fonts.applyTypeface(regular);
        fonts.applyBoldTypeface(bold);
        fonts.applyTypeface(app, "RobotoCondensed-Bold.ttf", named);

        assertEquals("RobotoCondensed-Light.ttf", fontOf(light));
        assertEquals("RobotoCondensed-Regular.ttf", fontOf(regular));
        assertEquals("RobotoCondensed-Bold.ttf", fontOf(bold));
        assertEquals("RobotoCondensed-Bold.ttf", fontOf(named));
    }
}
