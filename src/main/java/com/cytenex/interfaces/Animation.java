/*
 * Routes animation-finished callbacks to MainView. A finished title animation either undims the
 * screen or deals the cards, depending on view.clickable. A finished card flip alternates
 * playMode: leaving play mode starts the in/out animation, while entering it undims the screen and
 * shows the answer bar. A card move resets the view.
 */
package com.cytenex.interfaces;

import com.cytenex.insighttheater.MainView;
import com.cytenex.objects.Card;
import com.cytenex.objects.MainTitle;
import com.cytenex.objects.ObjectClass;

public class Animation implements AnimationComplete{


    private static final String LOG_TAG = Animation.class.getSimpleName();
    private MainView view;
    public Animation(MainView view){
        this.view = view;
    }

    @Override
    public void onComplete(ObjectClass oc) {

        // Matching is by simple class name, so a subclass of MainTitle or Card has its own name
        // and falls through both branches.
        if(oc.getClass().getSimpleName().equals(MainTitle.class.getSimpleName())) {

            if(view.clickable)
                view.dimScreen(false);
            else
                view.getCards(true);
        }else if(oc.getClass().getSimpleName().equals(Card.class.getSimpleName())){
            if(view.playMode){
                view.playMode = false;
                view.inOutAnimation(true);
            }else {
                view.playMode = true;
                view.dimScreen(false);
                view.getBar(true);
            }
        }
    }

    @Override
    public void onAlpha(ObjectClass oc) {

    }

    @Override
    public void onCardMove() {
        view.reset();
    }
}
