/*
 * Callback for a chosen answer; OptionsCard passes the tapped cell's number, 1 to 3.
 */
package com.cytenex.interfaces;

public interface AnswerCheck {
    public void onAnswer(int id);
}
