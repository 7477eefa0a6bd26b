package com.cytenex.insighttheater;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.cytenex.helpers.Helper;
import com.cytenex.helpers.SoundHelper;
import com.cytenex.objects.Card;
import com.cytenex.objects.OptionsCard;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class RulesTest extends AppTest {
	static final int BACK = 0x17402a, LIT = 0xffd013;

	@After
	public void letTheMenuFinish() throws Exception {
		run(1400);
	}

	@Test
	public void aTapLightsTheCellItLandsIn() throws Exception {
		// Three cells of 30 px; a border goes to the cell on its left, the bar's edges count
		OptionsCard bar = new OptionsCard(view, Typeface.DEFAULT, 90);
		bar.setPosition(0, 100);
		float[][] taps = {{0, 1}, {30, 1}, {30.5f, 2}, {60, 2}, {60.5f, 3}, {90, 3}};
		for (float[] tap : taps){
			bar.reset();
			assertTrue(bar.click(tap[0], 100 + bar.getHeight()));
			assertEquals((int) tap[1] + "", new Frame(bar).coloured(LIT).text);
		}
		bar.reset();
		assertFalse(bar.click(90.5f, 110));
		assertFalse(bar.click(-0.5f, 110));
		assertFalse(bar.click(45, 99.5f));
		assertFalse(bar.click(45, 100.5f + bar.getHeight()));
		assertNull(new Frame(bar).coloured(LIT));
	}

	@Test
	public void aFlipShowsTheOtherSideOnceAndTheNextStartsAgainFrom90() throws Exception {
		Bitmap front = Helper.scaleBMP(Helper.assetImage(view.am, "Card/front.png"), 0, 160);
		Bitmap back = Helper.scaleBMP(Helper.assetImage(view.am, "Card/back.png"), 0, 160);
		Card card = new Card(front, back, Typeface.DEFAULT, new SoundHelper(activity));
		card.start();
		assertEquals(1, flip(card));
		Frame rest = new Frame(card);
		assertEquals(255, rest.coloured(FRONT).alpha);
		assertEquals(0, rest.coloured(BACK).alpha);
		// At rest the front lies flat at full size
		assertEquals(front.getWidth(), rest.coloured(FRONT).w, 0.01);
		card.start();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
		// One step past 90 the back still faces forward, unmirrored
		assertTrue(new Frame(card).coloured(BACK).w > 0);
		assertEquals(1, flip(card));
		assertEquals(255, new Frame(card).coloured(BACK).alpha);
		assertEquals(0, new Frame(card).coloured(FRONT).alpha);
		// A card made straight from a decoded image still gets its number
		Bitmap decoded = Helper.assetImage(view.am, "Card/front.png");
		Card plain = new Card(decoded, back, Typeface.DEFAULT, null);
		plain.generateRandom();
		assertFalse(new Frame(plain).coloured(FRONT).bitmap.sameAs(decoded));
	}

	/** Draws the card every 10 ms until its flip ends; gives how often the visible side changed. */
	private int flip(Card card){
		int swaps = 0, shown = new Frame(card).coloured(FRONT).alpha;
		for (int t = 0; t < 300; t += 10){
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
			int now = new Frame(card).coloured(FRONT).alpha;
			swaps += now == shown ? 0 : 1;
			shown = now;
		}
		return swaps;
	}

	@Test
	public void onlyCapitalsAToZGetATitleLine() {
		Paint p = new Paint();
		// Each capital's place is the right edge of that letter
		assertEquals(Arrays.asList(p.measureText("I"), p.measureText("Insight T")), Helper.getCapitalLetters("Insight Theatre", p));
		assertNull(Helper.getCapitalLetters("", p));
		assertNull(Helper.getCapitalLetters("no capitals: 1 2 3 \u00c9!", p));
	}

	@Test
	public void imagesScaleToOneSideKeepingTheirRatio() {
		// The other side rounds up; a missing asset passes on as null
		Bitmap byHeight = Helper.scaleBMP(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), 0, 7);
		assertEquals(11, byHeight.getWidth());
		assertEquals(7, byHeight.getHeight());
		Bitmap byWidth = Helper.scaleBMP(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), 10, 0);
		assertEquals(10, byWidth.getWidth());
		assertEquals(7, byWidth.getHeight());
		assertNull(Helper.scaleBMP(Helper.assetImage(view.am, "Card/missing.png"), 10, 0));
		// An image already at the asked size comes back as it is, still drawable
		assertFalse(Helper.scaleBMP(Helper.assetImage(view.am, "Card/front.png"), 0, 90).isRecycled());
		assertFalse(Helper.scaleBMP(Helper.assetImage(view.am, "Card/front.png"), 60, 0).isRecycled());
		assertFalse(Helper.scaleBMP(Helper.assetImage(view.am, "Card/front.png"), 1f).isRecycled());
	}
}
