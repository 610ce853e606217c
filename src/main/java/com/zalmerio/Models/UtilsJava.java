/*
 * Static helper that returns the drawable for a resource id through the given Context.
 */
package com.zalmerio.Models;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class UtilsJava {
    public static Drawable getDrawable(final Context context, final int id) {
        return context.getDrawable(id);
    }
}
