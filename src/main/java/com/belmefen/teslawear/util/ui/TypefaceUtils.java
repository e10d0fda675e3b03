/*
 * Loads three condensed Roboto weights from the app's assets once, keeps them in one shared
 * instance, and sets the chosen weight on any number of TextViews.
 */
package com.belmefen.teslawear.util.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceUtils {

    private Typeface typefaceLight;
    private Typeface typefaceReg;
    private Typeface typefaceBold;
    private static TypefaceUtils instance;

    private TypefaceUtils(Context context) {
        typefaceLight = Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-Light.ttf");
        typefaceReg = Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-Regular.ttf");
        typefaceBold = Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-Bold.ttf");
    }

    /**
     * The first call builds the instance from its context's assets; later calls return that same
     * instance and ignore their context argument.
     */
    public static TypefaceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new TypefaceUtils(context);
        }

        return instance;
    }

    /**
     * Applies the regular weight.
     */
    public void applyTypeface(TextView... tvs) {
        for (TextView tv: tvs) {
            tv.setTypeface(typefaceReg);
        }
    }

    public void applyTypeface(Context context, String typefacePath,
                              TextView... tvs) {
        // This path is read fresh from the assets on every call and is not kept, unlike the three
        // preloaded weights.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefacePath);

        for (TextView tv: tvs) {
            tv.setTypeface(typeface);
        }
    }

    public void applyLightTypeface(TextView... tvs) {
        for (TextView tv: tvs) {
            tv.setTypeface(typefaceLight);
        }
    }

    public void applyBoldTypeface(TextView... tvs) {
        for (TextView tv: tvs) {
            tv.setTypeface(typefaceBold);
        }
    }
}
