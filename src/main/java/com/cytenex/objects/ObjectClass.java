/*
 * Base contract for drawable scene objects: drawing, positioning, reading coordinates and setting
 * alpha.
 */
package com.cytenex.objects;

import android.graphics.Canvas;

public abstract class ObjectClass {

	abstract public void draw(Canvas c);
	abstract public void setPosition(float x, float y);
	abstract public float[] getXY();
	abstract public void setAlpha(float alpha);

	


}
