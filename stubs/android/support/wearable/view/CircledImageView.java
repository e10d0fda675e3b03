/*
 * Stand-in for the wearable UI support library's CircledImageView (not served by Maven Central):
 * a plain ImageView.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws no circle, unlike the library's CircledImageView.
 */
public class CircledImageView extends ImageView {

    public CircledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
