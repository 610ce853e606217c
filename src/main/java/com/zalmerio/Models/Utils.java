/*
 * Static color lookup and instance drawable lookup, both delegating to Context with a resource id;
 * a null id fails on unboxing.
 */
package com.zalmerio.Models;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Utils {

    public static Integer getColorWrapper( final Context context,  final Integer id) {
        return context.getColor(id);
    }

    public Drawable getDrawable(final Context context, final Integer id) {
        return context.getDrawable(id);
    }

}
