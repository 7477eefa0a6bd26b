package com.cytenex.runnables;

import android.os.SystemClock;

import com.cytenex.insighttheater.MainView;

/**
 * Changes the alpha of a MainView
 * does not fire back onComplete
 */
public class ViewThread extends Thread
{
	 private MainView view;
	 private static final String LOG_TAG = ViewThread.class.getSimpleName();
	private float startA;
	private float endA;
	private float time;
	private int currentTime = 0;
	private boolean start = false;
	private int step = 10;
	private  long lastTime = 0;
	private float alpha_per_step = 0f;
	private float currentAlpha = 0;
	/**
	 * 
	 * @param mv MainView
	 * @param time total time
	 * @param startAlpha of view
	 * @param endAlpha of view
	 */
	public ViewThread(MainView mv,float time,float startAlpha,float endAlpha)
	{
		view = mv;
		startA = startAlpha;
		endA = endAlpha;
		this.time = time;
		
		// Change per 10 ms step: 255 to 0 over 1000 ms gives 100 steps of -2.55.
		alpha_per_step = (endAlpha-startAlpha)/(time/step);
		view.alpha = (int)startAlpha;
	}
	
	public void run() 
	{
		start = true;
		lastTime = SystemClock.uptimeMillis();
               
		while(start)
		{
			long nowTime = SystemClock.uptimeMillis();
			int doSteps = 0;
        	
			// Applies each whole 10 ms tick elapsed, so the fade follows uptime.
			while((lastTime + step) <= nowTime)
			{
				lastTime = lastTime + step;
				currentTime = currentTime + step;
        		
				if(currentTime > time)
				{
					start = false;
					currentTime = 0;
					break;
				} 
				doSteps++;
			}
			currentAlpha = currentAlpha + (doSteps*alpha_per_step);
            
			// The cast truncates, so 254.9 shows as 254 until the fade lands on its end below;
			// nothing is notified when the fade ends.
			view.alpha = (int)(startA+currentAlpha);
			try{ Thread.sleep(20);}catch(InterruptedException e){}
		}
		view.alpha = (int)endA;
	}

}
