/*
 * FAQ entry with public question and answer text and a mutable expanded-state flag.
 */
package com.zalmerio.Models;

public class FAQModel {
    public String question;
    public String answer;
    boolean isExpend;

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean isExpend) {
        this.isExpend = isExpend;
    }
}
