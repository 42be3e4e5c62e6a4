/*
 * Puts 3500 points into record 2, opens the shop and walks its nine outfits, their poses and the
 * buy box. It then checks what leaving saves: the score in record 2, the outfit worn in record 3
 * and one owned flag per outfit in record 4.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The shop: nine outfits for points, their poses, and what is worn on leaving. */
public class ShopTest {
	@Test
	public void outfitsAreBrowsedBoughtWithEnoughScoreAndTheHighlightedOwnedOneIsWorn() throws Exception {
		Phone p = Phone.stepped();
		Phone.store(2, 3500);
		p.menu().choose(4);
		assertEquals(SummerCanvas.SHOP, p.i("GameStatus"));
		assertEquals(3500, p.i("score"));
		for (int k = 0; k < 9; k++) {
			p.key(k % 2 == 0 ? SummerCanvas.AVK_DOWN : SummerCanvas.AVK_8);
		}
		// Nine downs from 0 stop at 8, the last outfit, with shop_select at 6.
		assertEquals(8, p.i("shop_select_bikini_index"));
		assertEquals(6, p.i("shop_select"));
		for (int k = 0; k < 5; k++) {
			p.key(SummerCanvas.AVK_UP);
		}
		// Outfit 3 costs 5000: the box does not open, and an unowned outfit has no poses.
		assertEquals(3, p.i("shop_select_bikini_index"));
		p.key(SummerCanvas.AVK_SELECT);
		assertFalse(p.b("isBuy"));
		p.key(SummerCanvas.AVK_RIGHT);
		assertEquals(0, p.i("shop_select_mm_index"));
		for (int k = 0; k < 3; k++) {
			p.key(SummerCanvas.AVK_2);
		}
		assertEquals(0, p.i("shop_select"));

		// Outfit 0 costs 1000: the box opens on cancel, which changes nothing; confirm buys.
		p.key(SummerCanvas.AVK_SELECT);
		assertTrue(p.b("isBuy"));
		p.key(SummerCanvas.AVK_5);
		assertFalse(p.b("isBuy"));
		assertEquals(3500, p.i("score"));
		p.key(SummerCanvas.AVK_SOFT1);
		p.key(SummerCanvas.AVK_LEFT);
		p.key(SummerCanvas.AVK_SELECT);
		assertFalse(p.b("isBuy"));
		assertEquals(2500, p.i("score"));
		int[] owned = (int[]) p.get("bikini_buy");
		assertEquals(1, owned[0]);
		// An owned outfit has poses 0 to 3: four presses of key 6 stop at 3, and key 4 goes back
		// one.
		for (int k = 0; k < 4; k++) {
			p.key(SummerCanvas.AVK_6);
		}
		assertEquals(3, p.i("shop_select_mm_index"));
		p.key(SummerCanvas.AVK_4);
		assertEquals(2, p.i("shop_select_mm_index"));

		// Outfit 1 for 2000 leaves 500; leaving on it wears it, and all of it is saved.
		p.key(SummerCanvas.AVK_DOWN);
		p.key(SummerCanvas.AVK_SELECT);
		p.key(SummerCanvas.AVK_4);
		p.key(SummerCanvas.AVK_SELECT);
		assertEquals(500, p.i("score"));
		p.key(SummerCanvas.AVK_SOFT2);
		p.tick();
		assertEquals(SummerCanvas.MENU, p.i("GameStatus"));
		assertArrayEquals(new int[] { 500 }, Phone.record(2));
		assertArrayEquals(new int[] { 1 }, Phone.record(3));
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0, 0, 0, 0, 0 }, Phone.record(4));
		// buy_bikini takes the worn outfit on the next menu tick.
		p.tick();
		assertEquals(1, p.i("buy_bikini"));

		// Leaving on an outfit not owned wears outfit 0.
		p.choose(4);
		p.key(SummerCanvas.AVK_DOWN);
		p.key(SummerCanvas.AVK_DOWN);
		p.key(SummerCanvas.AVK_SOFT2);
		p.tick();
		assertArrayEquals(new int[] { 0 }, Phone.record(3));
	}
}
