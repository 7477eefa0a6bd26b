package com.cytenex.insighttheater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends AppTest {

	@Test
	public void opensOnTheMainMenu() throws Exception {
		// The title slides in for a second, then the dimming fades out
		run(1400);
		Frame f = new Frame(view);
		assertEquals(470 / 2, f.text("Insight Theatre").x, 1);
		// A line down to each of the two capitals
		assertEquals(8, f.lines.length);
		assertEquals(255, f.text("start").alpha);
		assertEquals(255, f.text("exit").alpha);
		assertEquals(0, view.alpha);
		assertTrue(view.clickable);
	}

	@Test
	public void exitFinishesTheActivity() throws Exception {
		run(1400);
		Frame.Drawn exit = new Frame(view).text("exit");
		// Level with exit, to its right: beside both buttons
		tap(exit.x + 100, exit.y - 5);
		assertFalse(activity.isFinishing());
		assertTrue(view.clickable);
		tap("exit");
		assertTrue(activity.isFinishing());
	}
}
