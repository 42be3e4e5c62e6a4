/*
 * Each case drives a fresh canvas from the logo to the menu through Phone. It then checks the
 * menu's cursor, where each item leads, and how the Continue, Settings and Help screens answer
 * their keys. Saved gate and score go into records 1 and 2 after stepped(), and the canvas reads
 * them when Continue is chosen.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The menu and the screens it opens: Continue, Settings and Help. */
public class MenuTest {
	@Test
	public void upAndDownMoveOverSixItemsAndChoosingSlidesTheBarOutAndOpensTheItem() throws Exception {
		Phone p = Phone.stepped().menu();
		p.key(SummerCanvas.AVK_UP);
		assertEquals(0, p.i("menu_select_index"));
		// Seven downs, alternating the arrow and key 8, would take the index from 0 to 7, but it
		// stops at 5, the last of six items. UP at 0 stays at 0.
		for (int k = 0; k < 7; k++) {
			p.key(k % 2 == 0 ? SummerCanvas.AVK_DOWN : SummerCanvas.AVK_8);
		}
		assertEquals(5, p.i("menu_select_index"));
		for (int k = 0; k < 3; k++) {
			p.key(SummerCanvas.AVK_2);
		}
		assertEquals(2, p.i("menu_select_index"));

		int[] keys = { SummerCanvas.AVK_SELECT, SummerCanvas.AVK_SOFT1, SummerCanvas.AVK_5, SummerCanvas.AVK_SELECT,
				SummerCanvas.AVK_SOFT1 };
		int[] opens = { SummerCanvas.NEWGAME, SummerCanvas.NEWGAME, SummerCanvas.SET, SummerCanvas.HELP,
				SummerCanvas.SHOP };
		// For each of items 0 to 4, a fresh canvas is moved down item times and chosen with a
		// different key. SELECT, the left soft key and key 5 all choose.
		for (int item = 0; item < 5; item++) {
			Phone q = Phone.stepped().menu();
			for (int k = 0; k < item; k++) {
				q.key(SummerCanvas.AVK_DOWN);
			}
			q.key(keys[item]);
			// The key alone does not change screens: GameStatus stays MENU until the bar has slid
			// out to -MENU_SELECT_INIT[0][2].
			assertEquals(SummerCanvas.MENU, q.i("GameStatus"));
			q.until("the menu to close", () -> q.i("GameStatus") != SummerCanvas.MENU);
			assertEquals(-SummerCanvas.MENU_SELECT_INIT[0][2], q.i("menu_select_x"));
			assertEquals(opens[item], q.i("GameStatus"));
			q.tick();
			assertTrue(q.b("isPaint"));
		}
	}

	@Test
	public void continueResumesTheSavedGateAndScoreAndAFirstRunStartsGateOne() throws Exception {
		Phone first = Phone.stepped().menu().choose(1);
		assertEquals(1, first.i("Game_gate"));
		assertEquals(0, first.i("score"));

		Phone p = Phone.stepped();
		Phone.store(1, 5);
		Phone.store(2, 3200);
		p.menu().choose(1);
		assertEquals(SummerCanvas.NEWGAME, p.i("GameStatus"));
		assertEquals(5, p.i("Game_gate"));
		assertEquals(3200, p.i("score"));
		// route_long1 starts as the length of the first segment of gate 5's route.
		assertEquals(SummerCanvas.ROUTE_CHANGE[5][1], p.i("route_long1"));
	}

	@Test
	public void settingsTurnMusicOffForTheNextLevelAndSelectReturns() throws Exception {
		Phone p = Phone.stepped().menu().choose(2);
		assertEquals(SummerCanvas.SET, p.i("GameStatus"));
		// In settings, item 0 is music on and item 1 is off. RIGHT and key 6 pick off, key 4 picks
		// on, and isMusic follows the item.
		assertEquals(0, p.i("pause_select"));
		p.key(SummerCanvas.AVK_RIGHT);
		assertFalse(p.b("isMusic"));
		assertEquals(1, p.i("pause_select"));
		p.key(SummerCanvas.AVK_4);
		assertTrue(p.b("isMusic"));
		assertEquals(0, p.i("pause_select"));
		p.key(SummerCanvas.AVK_6);
		assertFalse(p.b("isMusic"));
		p.key(SummerCanvas.AVK_SELECT);
		p.tick();
		assertEquals(SummerCanvas.MENU, p.i("GameStatus"));
		p.choose(0);
		assertEquals(SummerCanvas.NEWGAME, p.i("GameStatus"));
		// With music off, New game starts with no player.
		assertNull(p.get("mp"));
	}

	@Test
	public void helpHasFourPagesTurnedByDownAndUpAndTheRightSoftKeyReturns() throws Exception {
		Phone p = Phone.stepped().menu().choose(3);
		assertEquals(SummerCanvas.HELP, p.i("GameStatus"));
		p.key(SummerCanvas.AVK_UP);
		assertEquals(0, p.i("help_select_index"));
		// Five downs from 0 stop at 3, the last of four pages. Key 2 and UP each turn back one
		// page, and SELECT changes nothing here.
		for (int k = 0; k < 5; k++) {
			p.key(k % 2 == 0 ? SummerCanvas.AVK_DOWN : SummerCanvas.AVK_8);
		}
		assertEquals(3, p.i("help_select_index"));
		p.key(SummerCanvas.AVK_2);
		p.key(SummerCanvas.AVK_UP);
		assertEquals(1, p.i("help_select_index"));
		p.key(SummerCanvas.AVK_SELECT);
		assertEquals(SummerCanvas.HELP, p.i("GameStatus"));
		p.key(SummerCanvas.AVK_SOFT2);
		p.tick();
		assertEquals(SummerCanvas.MENU, p.i("GameStatus"));
	}
}
