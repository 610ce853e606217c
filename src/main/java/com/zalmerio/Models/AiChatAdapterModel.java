/*
 * Describes one item in the AI chat list, which is either a prompts list or a chat message with an
 * optional attachment, plus flags for AI origin, file, waiting state and history. Each
 * argument-taking constructor fills exactly one of promptsModel and chatModel and nulls the other,
 * so a reader can branch on which one is non-null.
 */
package com.zalmerio.Models;

public class AiChatAdapterModel {
    AiPromptsListModel promptsModel;
    AIChatResponseModel chatModel;
    boolean isAi;
    boolean isFile;
    AiChatAttachmentModel attachment;
    /**
     * Every argument-taking constructor resets this to false; only setAiWaitingResponse can raise
     * it.
     */
    boolean isAiWaitingResponse;
    /**
     * No constructor sets this, so it stays false unless setHistory is called.
     */
    boolean isHistory;

    /**
     * Leaves every reference null and every flag false until the setters are used.
     */
    public AiChatAdapterModel() {

    }

    /**
     * Prompts item: the chat model and attachment are null and the waiting flag is false.
     */
    public AiChatAdapterModel(AiPromptsListModel promptsModel, boolean isAi, boolean isFile) {
        this.promptsModel = promptsModel;
        this.chatModel=null;
        this.isAi = isAi;
        this.isFile = isFile;
        this.attachment = null;
        this.isAiWaitingResponse = false;
    }

    public AiChatAdapterModel(AIChatResponseModel chatModel, boolean isAi, boolean isFile) {
        this.promptsModel = null;
        this.chatModel =chatModel;
        this.isAi = isAi;
        this.isFile = isFile;
        this.attachment = null;
        this.isAiWaitingResponse = false;

    }

    /**
     * Same as the chat-message constructor but also keeps the given attachment.
     */
    public AiChatAdapterModel(AIChatResponseModel chatModel, boolean isAi, boolean isFile, AiChatAttachmentModel attachment) {
        this.promptsModel = null;
        this.chatModel =chatModel;
        this.isAi = isAi;
        this.isFile = isFile;
        this.attachment = attachment;
        this.isAiWaitingResponse = false;

    }

    public AiPromptsListModel getPromptsModel() {
        return promptsModel;
    }

    public void setPromptsModel(AiPromptsListModel promptsModel) {
        this.promptsModel = promptsModel;
    }

    public AIChatResponseModel getChatModel() {
        return chatModel;
    }

    public void setChatModel(AIChatResponseModel chatModel) {
        this.chatModel = chatModel;
    }

    public boolean isAi() {
        return isAi;
    }

    public void setAi(boolean ai) {
        isAi = ai;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setFile(boolean file) {
        isFile = file;
    }

    public AiChatAttachmentModel getAttachment() {
        return attachment;
    }

    public void setAttachment(AiChatAttachmentModel attachment) {
        this.attachment = attachment;
    }

    public boolean isAiWaitingResponse() {
        return isAiWaitingResponse;
    }

    public void setAiWaitingResponse(boolean aiWaitingResponse) {
        isAiWaitingResponse = aiWaitingResponse;
    }



    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }
}
