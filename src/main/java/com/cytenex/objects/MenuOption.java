/*
 * A menu text carrying an integer type tag, which type() returns so callers can tell options
 * apart.
 */
package com.cytenex.objects;

import android.graphics.Typeface;

public class MenuOption extends TextClass {


    private int type;

    public MenuOption(String text, float size, Typeface font, int type) {
        super(text, size, font);

        this.type = type;

    }

    public int type(){
        return type;
    }

}
