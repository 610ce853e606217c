/*
 * Stand-in for MoEngage's event Properties (com.moengage:moe-android-sdk, not served by any registry): the
 * attributes attached to a tracked event.
 */
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties() {
    }

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
