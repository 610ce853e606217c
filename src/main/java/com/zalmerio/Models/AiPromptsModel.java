/*
 * Read-only holder for a single prompt name string.
 */
package com.zalmerio.Models;

public class AiPromptsModel {
    String name;

    public String getName() {
        return name;
    }
}
