/*
 * Callbacks fired when an object's animation ends, when its alpha changes, or when a card moves.
 */
package com.cytenex.interfaces;

import com.cytenex.objects.ObjectClass;

public interface AnimationComplete {

    public void onComplete(ObjectClass oc);
    public void onAlpha(ObjectClass oc);
    public void onCardMove();
}
