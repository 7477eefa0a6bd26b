package com.cytenex.runnables;

import android.os.SystemClock;

import com.cytenex.insighttheater.MainView;
import com.cytenex.interfaces.Animation;
import com.cytenex.objects.ObjectClass;

/**
 * Changes the alpha of an ObjectClass
 * Fires back an onAlpha
 *
 */
public class AlphaThread extends Thread
{
	private float startA = 0;
	private float endA = 0;
	private float time =0f;
	private ObjectClass obj;
	private  long lastTime = 0;
	private int step = 10;
	private int currentTime = 0;
	private float alpha_per_step =0f;
	private boolean start = false;
	private float currentAlpha = 0f;
	private MainView view;
/**
 * @param obj object whose alpha will be changed
 * @param time the total time the transition will take in milliseconds
 * @param startAlpha 0 - 255
 * @param endAlpha ending alpha 0 - 255
 * @param view view notified when the transition is done, may be null
 */
	public AlphaThread(ObjectClass obj,float time,float startAlpha,float endAlpha,MainView view)
	{
		startA = startAlpha;
		endA = endAlpha;
		this.time = time;
		this.obj = obj;
		this.view = view;
		// Alpha change per 10 ms step: 0 to 255 over 500 ms gives 50 steps of 5.1 each.
		alpha_per_step = (endAlpha-startAlpha)/(time/step);
		obj.setAlpha(startAlpha);
	}
	/** Runs the transition once the thread is started */
	public void run() 
	{
		start = true;
		lastTime = SystemClock.uptimeMillis();
		while(start)
		{
			long nowTime = SystemClock.uptimeMillis();
			int doSteps = 0;
			// Counts every whole 10 ms tick elapsed since the last pass, so progress follows
			// uptime rather than the 20 ms sleep.
			while((lastTime + step) <= nowTime)
			{
				lastTime = lastTime + step;
				currentTime = currentTime + step;
				// The tick that passes time is not counted, and onAlpha fires before the last
				// alpha is applied below.
				if(currentTime > time)
				{
					start = false;
					currentTime = 0;
					if(view != null)
						new Animation(view).onAlpha(obj);
					break;
				}
				doSteps++;
			}
			currentAlpha += (alpha_per_step*doSteps);
			obj.setAlpha(startA + currentAlpha);
			try{ Thread.sleep(20);}catch(InterruptedException e){}
		}
		// The float steps can stop just short of the end (254.99 shows as 254): land on it.
		obj.setAlpha(endA);
	}
}
