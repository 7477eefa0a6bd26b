/*
 * Drives whole rounds through the launched app: starting play mode, answering by tapping cells of
 * the bar, going back to the menu, and counting the sounds each step plays. Each test waits with
 * run for the animations, then finds the card, deck, counter and bar in a fresh frame by their
 * placeholder colours.
 */
package com.cytenex.insighttheater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RoundTest extends AppTest {

	@Test
	public void startDealsACardAndBeginsPlayMode() throws Exception {
		startRound();
		Frame f = new Frame(view);
		Frame.Drawn card = f.coloured(FRONT), deck = f.coloured(STACK), counter = f.coloured(COUNTER), bar = f.coloured(BAR);
		assertTrue(view.playMode);
		// The card's centre sits mid-screen on the 470 px frame, within 1 px.
		assertEquals(470 / 2, card.x + card.w / 2, 1);
		// The deck peeks out on the card's left, right edges level
		assertEquals(card.x + card.w, deck.x + deck.w, 1);
		assertTrue(counter.x > 0 && counter.x + counter.w < 470);
		assertEquals("0 0", counter());
		assertTrue(bar.y + bar.h > card.y + card.h);
		assertEquals(255, bar.alpha);
		assertEquals(0, view.alpha);
		int dealt = dealtNumber();
		assertTrue(dealt >= 1 && dealt <= 3);
		// The menu buttons no longer answer
		tap("exit");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void guessesScoreFlipTheCardAndDealTheNext() throws Exception {
		startRound();
		Frame.Drawn bar = new Frame(view).coloured(BAR);
		// Just below the bar: no score, still in play mode
		tap(bar.x + bar.w / 2, bar.y + bar.h + 2);
		run(1400);
		assertEquals("0 0", counter());
		assertTrue(view.playMode);
		int right = 0;
		for (int card = 0; card < 3; card++){
			int dealt = dealtNumber();
			// A right guess on the first card, wrong ones after it
			tapCell(card == 0 ? dealt : dealt % 3 + 1);
			right += card == 0 ? 1 : 0;
			run(500);
			// After three cards this reads "1 3": one right answer, three in total.
			assertEquals(right + " " + (card + 1), counter());
			assertEquals(255, new Frame(view).coloured(FRONT).alpha);
			run(1300);
			Frame f = new Frame(view);
			assertTrue(view.playMode);
			// By now the next card is dealt face down, so its front is hidden.
			assertEquals(0, f.coloured(FRONT).alpha);
			assertEquals(470 / 2, f.coloured(FRONT).x + f.coloured(FRONT).w / 2, 1);
			assertEquals(255, f.coloured(BAR).alpha);
		}
	}

	@Test
	public void backLeavesTheRoundForTheMenu() throws Exception {
		startRound();
		tapCell(1);
		// The card settles before Back, so Back arrives in play mode and calls exitLevel.
		run(1800);
		activity.onBackPressed();
		run(2200);
		Frame f = new Frame(view);
		assertFalse(view.playMode);
		// The card has slid wholly past the left edge.
		assertTrue(f.coloured(FRONT).x + f.coloured(FRONT).w <= 0);
		assertEquals(470 / 2, f.text("Insight Theatre").x, 1);
		assertEquals(255, f.text("start").alpha);
		assertEquals(255, f.text("exit").alpha);
		assertEquals(0, view.alpha);
		assertTrue(view.clickable);
		// A new round starts from 0 and 0
		tap("start");
		run(1900);
		assertTrue(view.playMode);
		assertEquals("0 0", counter());
	}

	@Test
	public void eachStepPlaysItsOwnSound() throws Exception {
		run(1400);
		tap("start");
		assertEquals(1, plays("start.ogg"));
		run(1900);
		assertEquals(1, plays("cardGoAway.ogg"));
		tapCell(dealtNumber());
		assertEquals(1, plays("click.ogg"));
		assertEquals(1, plays("cardFlip.ogg"));
		run(500);
		assertEquals(1, plays("cardPlace.ogg"));
		assertEquals(1, plays("counter.ogg"));
		run(1300);
		assertEquals(2, plays("cardGoAway.ogg"));
		activity.onBackPressed();
		run(2200);
		// Leaving the round sends the card away a third time.
		assertEquals(3, plays("cardGoAway.ogg"));
		tap("exit");
		// Exit plays a click, but start.ogg stays at one play.
		assertEquals(2, plays("click.ogg"));
		assertEquals(1, plays("start.ogg"));
	}
}
