/*
 * Pairs a title, a chat settings type and an icon drawable for one settings entry. The constructor
 * sets all three, and each setter replaces one of them.
 */
package com.zalmerio.Models;

import android.graphics.drawable.Drawable;

import com.zalmerio.Helpers.Enums;

public class ChatSettingsModel {
    String title;
    Enums.ChatSettingsType chatType;
    /**
     * Holds a reference to the Drawable object itself, so the icon lives as long as this model
     * does.
     */
    Drawable icon;

    public ChatSettingsModel(String title, Enums.ChatSettingsType chatType, Drawable icon) {
        this.title = title;
        this.chatType = chatType;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Enums.ChatSettingsType getChatType() {
        return chatType;
    }

    public void setChatType(Enums.ChatSettingsType chatType) {
        this.chatType = chatType;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
