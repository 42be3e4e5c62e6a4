/*
 * Plays levels through Phone. Each case builds a fresh canvas on a deleted store and starts a
 * level from the menu with every random draw 1. It then steps the level by keys and ticks and
 * reads its fields by name. Steering and obstacles are counted in turns, while jumps and tricks
 * run through paced so that their wall clocks move. The results, pause, music, route tables and
 * Logic_Hit each get a case of their own. Under Phone.ONE the play is repeatable, so every
 * position, route tick and score gain asserted here is exact and moves if speeds, tables or
 * scoring change.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.Test;

/** A level: steering, obstacles, jumps and tricks, results, pause and music, and the rules under them. */
public class LevelTest {
	@Test
	public void newGameStartsGateOneWhereTheRiderSteersAndObstaclesScore() throws Exception {
		Phone p = Phone.stepped().level(0);
		assertEquals(1, p.i("Game_gate"));
		// The opening's back flip has finished and scored.
		assertEquals(300, p.i("act_score"));
		assertEquals(300, p.i("score"));
		// Key holds move lead_x between pinned end points. For example, 13 turns of key 6 take it
		// from 31 to 83, which is 52 pixels or 4 a turn. Any change of speed or edge moves these
		// numbers.
		p.hold(SummerCanvas.AVK_RIGHT, 15);
		assertEquals(131, p.i("lead_x"));
		p.hold(SummerCanvas.AVK_4, 30);
		assertEquals(31, p.i("lead_x"));
		p.hold(SummerCanvas.AVK_6, 13);
		assertEquals(83, p.i("lead_x"));

		// The Vector is read once, so the waits below rely on the canvas adding to this same
		// object rather than replacing the field.
		Vector<?> balks = (Vector<?>) p.get("Balk_vector");
		p.until("the first obstacle", () -> balks.size() == 1);
		Object beach = balks.elementAt(0);
		assertEquals(SummerCanvas.BEACH, Phone.field(beach.getClass(), "id").get(beach));
		assertEquals(74, p.i("route_long"));
		// After five more turns the first element's move_x and move_y must read -12 and 24. The
		// element is fetched again from the Vector, not reused from before.
		p.ticks(5);
		beach = balks.elementAt(0);
		assertEquals(24, Phone.field(beach.getClass(), "move_y").get(beach));
		assertEquals(-12, Phone.field(beach.getClass(), "move_x").get(beach));

		// Clear of the first beach and the floater, then into the second beach's lane, then clear of the buoy.
		List<Integer> gains = new ArrayList<Integer>();
		List<Integer> acts = new ArrayList<Integer>();
		// Each pass compares score before and after one tick and records every change with the
		// rider's act at that moment, until four changes are seen.
		while (gains.size() < 4) {
			// At route tick 174 the rider is held left for seven turns. Any score change during
			// those turns happens inside hold, outside the before/after pair, so it is not
			// recorded.
			if (p.i("route_long") == 174) {
				p.hold(SummerCanvas.AVK_LEFT, 7);
			}
			int before = p.i("score");
			p.tick();
			if (p.i("score") != before) {
				gains.add(p.i("score") - before);
				acts.add(p.i("lead_act_name"));
			}
		}
		assertEquals(Arrays.asList(500, 200, -200, 100), gains);
		// The third gain, -200, comes while the rider's act is HIT.
		assertEquals(SummerCanvas.HIT, (int) acts.get(2));
		assertEquals(242, p.i("route_long"));
	}

	@Test
	public void aRampStartsAJumpAndATrickFinishedInTheAirScores300() throws Exception {
		Phone p = Phone.stepped().level(0);
		// After three turns to the right the rider's course is left alone, and the loop relies on
		// it meeting a ramp twice.
		p.hold(SummerCanvas.AVK_RIGHT, 3);
		// These are parallel arrays with one entry per ramp: the key pressed, the act it must
		// start, and the frame table that act shows.
		int[] tricks = { SummerCanvas.AVK_UP, SummerCanvas.AVK_LEFT };
		int[] names = { SummerCanvas.BACK, SummerCanvas.SIDE_LEFT };
		int[][] frames = { SummerCanvas.LEAD_BACK, SummerCanvas.LEAD_SIDE };
		for (int k = 0; k < 2; k++) {
			int[] frame = frames[k];
			p.until("a ramp", () -> p.b("isJump"));
			assertEquals(SummerCanvas.FLY, p.i("lead_act_name"));
			// Jumps and tricks run on the wall clock, so paced sleeps 50 ms a turn. The trick key
			// goes in while lead_move_y is negative, on the way up.
			p.paced("the rise", () -> p.i("lead_move_y") < 0);
			p.key(tricks[k]);
			assertEquals(names[k], p.i("lead_act_name"));
			int tally = p.i("act_score");
			int[] before = new int[1];
			// before[0] keeps the score from the last turn before act_score changed. The check
			// below therefore proves that the scoring turn added exactly 300 and nothing else.
			p.paced("the trick", () -> {
				boolean done = p.i("act_score") != tally;
				if (!done) {
					before[0] = p.i("score");
					// No key is held: the trick keeps its own frame between steps.
					assertEquals(frame[p.i("lead_act_index")], p.i("lead_act_imageindex"));
				}
				return done;
			});
			assertEquals(tally + 300, p.i("act_score"));
			assertEquals(before[0] + 300, p.i("score"));
			// isJump is still true here, so the trick scored before the landing.
			assertTrue(p.b("isJump"));
			p.paced("the landing", () -> !p.b("isJump"));
		}
		// 300 comes from the opening's back flip, plus 300 for each of the two tricks.
		assertEquals(300 + 600, p.i("act_score"));
		// Clear of both beaches, the floater and the buoy; riding onto the ramps costs nothing.
		assertEquals(500 + 200 + 500 + 100, p.i("balk_score"));
	}

	@Test
	public void theResultsCountEachTallyAndAKeyGoesOnToTheNextGateOrBackToTheMenu() throws Exception {
		Phone p = Phone.stepped().level(0);
		// No keys are pressed, so the rider runs gate 1's route to its end, and route_long stops
		// at ROUTE_LONGER[1].
		p.until("the route's end", () -> p.b("isPass"));
		assertEquals(SummerCanvas.ROUTE_LONGER[1], p.i("route_long"));
		// Obstacles still on the water settle while the panel slides in; the count starts after.
		p.until("the panel in place", () -> p.i("pass_move_x") <= 0);
		int balk = p.i("balk_score");
		int act = p.i("act_score");
		int total = p.i("score");
		assertTrue(balk > 0);
		// The count rises 100 a turn and stops on each tally as that row is committed.
		String[] rows = { "isPaint_BalkScore", "isPaint_ActScore", "isPaint_GateScore" };
		// Row k's count must peak at its tally: balk, then act, then their sum. peak is new for
		// each row and keeps the highest gate_score seen before that row's flag is set. With balk
		// 700 and act 300, the peaks would be 700, 300 and 1000.
		int[] tallies = { balk, act, balk + act };
		for (int k = 0; k < 3; k++) {
			String row = rows[k];
			int[] peak = new int[1];
			p.until(row, () -> {
				peak[0] = Math.max(peak[0], p.i("gate_score"));
				return p.b(row);
			});
			assertEquals(tallies[k], peak[0]);
		}
		assertEquals(balk + act, p.i("game_gate_score"));
		p.until("the capture", () -> p.b("isGate_Pass"));
		// The results only display the tallies, so score has not changed since the panel arrived.
		assertEquals(total, p.i("score"));
		// Key 5 and one more tick start gate 2, and records 1 and 2 then hold the new gate and the
		// score.
		p.key(SummerCanvas.AVK_5);
		p.tick();
		assertEquals(2, p.i("Game_gate"));
		assertEquals(SummerCanvas.NEWGAME, p.i("GameStatus"));
		assertArrayEquals(new int[] { 2 }, Phone.record(1));
		assertArrayEquals(new int[] { total }, Phone.record(2));

		Phone last = Phone.stepped();
		// Phone.store must come after stepped(), because the new canvas creates the records that
		// store overwrites.
		Phone.store(1, 9);
		Phone.store(2, 1000);
		last.level(1);
		last.until("the panel in place", () -> last.b("isPass") && last.i("pass_move_x") <= 0);
		// The panel is in place with no row drawn yet. The first SELECT jumps to the total and the
		// capture, and the second leaves for the menu.
		assertFalse(last.b("isPaint_BalkScore"));
		last.key(SummerCanvas.AVK_SELECT);
		assertTrue(last.b("isPaint_Score"));
		assertTrue(last.b("isGate_Pass"));
		last.key(SummerCanvas.AVK_SELECT);
		last.tick();
		assertEquals(SummerCanvas.MENU, last.i("GameStatus"));
		// After the last gate, record 1 keeps 9 and record 2 takes the final score.
		assertArrayEquals(new int[] { 9 }, Phone.record(1));
		assertArrayEquals(new int[] { last.i("score") }, Phone.record(2));
	}

	@Test
	public void theLeftSoftKeyPausesAndThePauseMenuResumesOrQuits() throws Exception {
		Phone p = Phone.stepped().level(0);
		// The left soft key pauses at once: the music player is released (mp null), and ten turns
		// leave route_long where it was.
		p.key(SummerCanvas.AVK_SOFT1);
		assertTrue(p.b("isPause"));
		assertNull(p.get("mp"));
		int route = p.i("route_long");
		p.ticks(10);
		assertEquals(route, p.i("route_long"));
		// The pause menu opens on item 1. LEFT and key 6 move between items 0 and 1, and SELECT on
		// item 1 resumes with a new player started.
		assertEquals(1, p.i("pause_select"));
		p.key(SummerCanvas.AVK_LEFT);
		assertEquals(0, p.i("pause_select"));
		p.key(SummerCanvas.AVK_6);
		assertEquals(1, p.i("pause_select"));
		p.key(SummerCanvas.AVK_SELECT);
		assertFalse(p.b("isPause"));
		assertEquals(Player.STARTED, ((Player) p.get("mp")).getState());
		// A second press of the left soft key, or a press of the right soft key, also closes the
		// pause.
		p.key(SummerCanvas.AVK_SOFT1);
		p.key(SummerCanvas.AVK_SOFT1);
		assertFalse(p.b("isPause"));
		p.key(SummerCanvas.AVK_SOFT1);
		p.key(SummerCanvas.AVK_SOFT2);
		assertFalse(p.b("isPause"));
		// hideNotify, which MIDP calls when the canvas leaves the screen, pauses in the same way
		// and also releases the player.
		p.call("hideNotify");
		assertTrue(p.b("isPause"));
		assertNull(p.get("mp"));
		// Key 4 moves to item 0 and key 5 chooses it; the switch to MENU shows after one more
		// tick.
		p.key(SummerCanvas.AVK_4);
		p.key(SummerCanvas.AVK_5);
		p.tick();
		assertEquals(SummerCanvas.MENU, p.i("GameStatus"));
	}

	@Test
	public void musicPlaysInALevelAndPoundTurnsItOffAndOn() throws Exception {
		Phone p = Phone.stepped().level(0);
		Player first = (Player) p.get("mp");
		assertEquals(Player.STARTED, first.getState());
		// Pound closes the player and clears mp. Pound again builds a new Player rather than
		// restarting the closed one.
		p.key(SummerCanvas.AVK_POUND);
		assertNull(p.get("mp"));
		assertEquals(Player.CLOSED, first.getState());
		p.key(SummerCanvas.AVK_POUND);
		Player again = (Player) p.get("mp");
		assertNotSame(first, again);
		assertEquals(Player.STARTED, again.getState());
	}

	@Test
	public void eachGatesRouteFiresEveryObstacleOnceAndEndsInTheResults() throws Exception {
		// Each gate is reached by storing its number and choosing Continue. Logic_Autodrome is
		// then called alone each turn instead of tick, so paint does not run and no key is
		// pressed.
		for (int gate = 1; gate <= 9; gate++) {
			Phone p = Phone.stepped();
			Phone.store(1, gate);
			p.menu().choose(1);
			p.set("rand", Phone.ONE);
			int[] balk = SummerCanvas.ROUTER_BALK[gate];
			int[] route = SummerCanvas.ROUTE_CHANGE[gate];
			Vector<?> balks = (Vector<?>) p.get("Balk_vector");
			int segment = 0;
			int end = route[1];
			while (!p.b("isPass")) {
				p.call("Logic_Autodrome");
				int tick = p.i("route_long");
				int fired = 0;
				// ROUTER_BALK holds (route tick, id) pairs followed by one more element, and fired
				// counts the pairs whose tick has been reached. With a length of 7, at most three
				// pairs count, which matches balk.length / 2 = 3 at the end.
				while (fired * 2 < balk.length - 1 && balk[fired * 2] <= tick) {
					fired++;
				}
				assertEquals("gate " + gate + " tick " + tick, fired, balks.size());
				// When the newest pair fires on this very tick, the newest obstacle must carry
				// that pair's id.
				if (fired > 0 && balk[fired * 2 - 2] == tick) {
					Object last = balks.lastElement();
					assertEquals(balk[fired * 2 - 1], Phone.field(last.getClass(), "id").get(last));
				}
				// ROUTE_CHANGE holds (route type, length) pairs ended by a type of -1, and end is
				// the running sum of the lengths. With {A, 100, B, 50, -1}, type A holds through
				// tick 100 and B from tick 101 on. The last real segment is never left.
				if (tick > end && route[segment + 2] != -1) {
					segment += 2;
					end += route[segment + 1];
				}
				assertEquals("gate " + gate + " tick " + tick, route[segment], p.i("route_type"));
			}
			// Every gate ends on its ROUTE_LONGER tick with all obstacles fired and the results
			// panel at x 159.
			assertEquals(SummerCanvas.ROUTE_LONGER[gate], p.i("route_long"));
			assertEquals(balk.length / 2, balks.size());
			assertEquals(159, p.i("pass_move_x"));
		}
	}

	@Test
	public void aCornerInsideAnObstacleHitsAndARampNeedsTheWholeWidth() throws Exception {
		Phone p = Phone.stepped().level(0);
		p.tick();
		int x = p.i("lead_x");
		int y = p.i("lead_y") + SummerCanvas.LEAD_INIT[3][8];
		int[] lefts = { x - 20, x + 10, x + 30 };
		boolean[] hits = { true, true, false };
		for (int k = 0; k < 3; k++) {
			// A hit changes the rider's frame and with it the box; each case starts from the idle one.
			p.set("lead_act_name", SummerCanvas.STOP);
			p.set("lead_act_imageindex", 3);
			// Logic_Hit gets an obstacle kind, its hit table and a position. Beaches placed from x
			// - 20 and x + 10 hit the rider and turn the act to HIT, while one from x + 30 misses
			// and leaves STOP.
			Object hit = p.call("Logic_Hit", SummerCanvas.BEACH, SummerCanvas.BEACH_HIT, lefts[k] - 8, y - 5);
			assertEquals("box from " + lefts[k], hits[k], hit);
			assertEquals(hits[k] ? SummerCanvas.HIT : SummerCanvas.STOP, p.i("lead_act_name"));
		}
		p.set("lead_act_name", SummerCanvas.STOP);
		p.set("lead_act_imageindex", 3);
		// A beach at y + 1 misses even near x. A gangway from x + 5 misses and starts no jump,
		// while from x - 10 it hits, sets isJump and turns the act to FLY.
		assertEquals(false, p.call("Logic_Hit", SummerCanvas.BEACH, SummerCanvas.BEACH_HIT, x - 28, y + 1));
		assertEquals(false, p.call("Logic_Hit", SummerCanvas.GANGWAY, SummerCanvas.GANGWAY_HIT, x + 5, y - 5));
		assertFalse(p.b("isJump"));
		assertEquals(true, p.call("Logic_Hit", SummerCanvas.GANGWAY, SummerCanvas.GANGWAY_HIT, x - 10, y - 5));
		assertTrue(p.b("isJump"));
		assertEquals(SummerCanvas.FLY, p.i("lead_act_name"));
	}
}
