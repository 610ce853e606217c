/*
 * Callback pair: onPromptClick passes the tapped prompt's position, goToLast takes no arguments.
 */
package com.zalmerio.Interfaces;

public interface AiListener {
    void onPromptClick(int position);
    void goToLast();


}
