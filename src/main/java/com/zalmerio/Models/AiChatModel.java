/*
 * Holder for one outgoing chat message: session id, prompt text id, message text and an optional
 * attachment, with plain getters and setters, no validation, and any field possibly null.
 */
package com.zalmerio.Models;

public class AiChatModel {
    String sessionId;
    String aiPromptTextId;
    String message;
    AiChatAttachmentModel attachment;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAiPromptTextId() {
        return aiPromptTextId;
    }

    public void setAiPromptTextId(String aiPromptTextId) {
        this.aiPromptTextId = aiPromptTextId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AiChatAttachmentModel getAttachment() {
        return attachment;
    }

    public void setAttachment(AiChatAttachmentModel attachment) {
        this.attachment = attachment;
    }
}
