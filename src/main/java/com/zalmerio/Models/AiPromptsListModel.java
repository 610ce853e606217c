/*
 * Holds a list of AI prompts together with a default user message and a disclaimer text, exposed
 * through plain getters and setters.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class AiPromptsListModel {
    /**
     * The getter returns this same list instance, null until set.
     */
    ArrayList<AiPromptsModel> aiPrompts;
    String defaultUserMessage;
    String disclaimerMessage;

    public ArrayList<AiPromptsModel> getAiPrompts() {
        return aiPrompts;
    }

    public void setAiPrompts(ArrayList<AiPromptsModel> aiPrompts) {
        this.aiPrompts = aiPrompts;
    }

    public String getDefaultUserMessage() {
        return defaultUserMessage;
    }

    public void setDefaultUserMessage(String defaultUserMessage) {
        this.defaultUserMessage = defaultUserMessage;
    }

    public String getDisclaimerMessage() {
        return disclaimerMessage;
    }

    public void setDisclaimerMessage(String disclaimerMessage) {
        this.disclaimerMessage = disclaimerMessage;
    }
}
