/*
 * Forwards each answer callback's id unchanged to MainView.updateCounter, which keeps the score.
 */
package com.cytenex.interfaces;

import com.cytenex.insighttheater.MainView;

public class Answer implements AnswerCheck{

    private static final String LOG_TAG = Answer.class.getSimpleName();
    private MainView view;
    public Answer(MainView view){
        this.view = view;
    }


    @Override
    public void onAnswer(int id) {
        view.updateCounter(id);
    }
}
