/*
 * Runs the game in a headless MicroEmulator and drives its canvas by reflection. start() boots or
 * restarts the MIDlet, and stepped() deletes the store "summer" and makes a fresh SummerCanvas
 * through the MIDlet's class loader without starting its thread. The caller then turns the
 * canvas's loop by hand: tick runs the current screen's logic method and a paint, and until,
 * paced, key and hold are built on tick. start() must have run before made(), which needs midlet.
 * record and store read and write the saved ints directly.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * The game in a headless MicroEmulator, loaded by the emulator's MIDlet class loader as the start
 * command loads it, and the test's hands on its canvas: keys, one turn of its loop, its fields.
 */
final class Phone {
	/**
	 * Shared by every Phone and every test class. stepped() compares it with the bridge's current
	 * MIDlet, so once a MIDlet has been destroyed the next stepped() restarts.
	 */
	static MIDlet midlet;

	/** Every random draw 1: no scenery, and every obstacle in lane 1. */
	static final Random ONE = new Random() {
		public int nextInt() {
			return 1;
		}
	};

	/**
	 * Indexed by GameStatus, so the order must match the canvas's status values. Status 0 gives a
	 * null name, which call rejects with "no method null".
	 */
	private static final String[] LOGIC = { null, "Logic_LOGO", "Logic_MENU", "Logic_GAME", "Logic_HELP",
			"Logic_SHOP", "Logic_SET" };

	/**
	 * Kept as Object and reached only by reflection, because its class comes from the MIDlet's
	 * class loader.
	 */
	final Object canvas;

	/**
	 * An off-screen target for every paint; nothing reads it back.
	 */
	private final Graphics screen = Image.createImage(176, 208).getGraphics();

	private Phone(Object canvas) {
		this.canvas = canvas;
	}

	/** Starts the MIDlet (after the first time, a restart) and hands on the canvas it shows, its thread running. */
	static Phone start() throws InterruptedException {
		if (MIDletBridge.getMicroEmulator() == null) {
			Headless.main(new String[] { "Summer" });
		} else {
			((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		}
		midlet = MIDletBridge.getCurrentMIDlet();
		// The emulator shows the screen that startApp set on its own event thread.
		Display display = Display.getDisplay(midlet);
		// Waits at most 100 × 50 ms = 5 s. If nothing is shown by then, the Phone holds null and
		// its first call fails.
		for (int k = 0; k < 100 && display.getCurrent() == null; k++) {
			Thread.sleep(50);
		}
		return new Phone(display.getCurrent());
	}

	/** A canvas made as Summer makes it, on a new record store; its thread is not started, the test steps it. */
	static Phone stepped() throws Exception {
		if (midlet == null || MIDletBridge.getCurrentMIDlet() != midlet) {
			start();
		}
		try {
			// The store is deleted so the canvas's constructor starts from an empty one. On a
			// first run there is no store, and the resulting exception is ignored.
			RecordStore.deleteRecordStore("summer");
		} catch (RecordStoreNotFoundException e) {
		}
		return made();
	}

	/** A canvas made as Summer makes it, on the record store as it is. */
	static Phone made() throws Exception {
		// The constructor taking the MIDlet is looked up on the class from the MIDlet's loader and
		// opened with setAccessible before use.
		Constructor<?> make = midlet.getClass().getClassLoader().loadClass("SummerCanvas")
				.getDeclaredConstructor(midlet.getClass());
		make.setAccessible(true);
		return new Phone(make.newInstance(midlet));
	}

	/** One turn of the canvas's loop: the logic step of the current screen, then a repaint. */
	void tick() {
		// GameStatus is read before the step. A step that switches screens runs the new screen's
		// logic only on the next tick, although this paint already sees the new status.
		call(LOGIC[i("GameStatus")]);
		call("paint", screen);
	}

	void ticks(int n) {
		for (int k = 0; k < n; k++) {
			tick();
		}
	}

	/** Ticks until the condition holds, failing after 5000 turns. */
	void until(String what, BooleanSupplier done) {
		// The condition is checked before each tick, so no tick runs if it already holds.
		for (int k = 0; k < 5000; k++) {
			if (done.getAsBoolean()) {
				return;
			}
			tick();
		}
		throw new AssertionError("never: " + what);
	}

	/** Ticks at the loop's own 50 ms pace, for what runs on the clock (jumps, tricks), until the condition holds. */
	void paced(String what, BooleanSupplier done) throws InterruptedException {
		// 200 turns of 50 ms give the wait about 10 s of wall time, and the sleeps let clocks read
		// from the system time advance as they would on the phone.
		for (int k = 0; k < 200; k++) {
			if (done.getAsBoolean()) {
				return;
			}
			tick();
			Thread.sleep(50);
		}
		throw new AssertionError("never: " + what);
	}

	/** A key pressed for one turn of the loop. */
	void key(int code) {
		hold(code, 1);
	}

	/** A key held down for n turns of the loop. */
	void hold(int code, int n) {
		// The key is down before the first of the n ticks and released after the last, so
		// key(code) is down for exactly one logic step.
		call("keyPressed", code);
		ticks(n);
		call("keyReleased", code);
	}

	/** From the logo to the menu with its bar in place; the logo's clock skips the 4 s of splash screens. */
	Phone menu() {
		tick();
		set("Logo_Time", System.currentTimeMillis() - 4000);
		key(SummerCanvas.AVK_5);
		until("the menu bar in place", () -> b("isFont"));
		return this;
	}

	/** Moves the menu bar to an item and chooses it; returns once that screen has started. */
	Phone choose(int item) {
		until("the menu bar in place", () -> b("isFont"));
		// The cursor only moves down, so if the bar is already past item, the item under the bar
		// is chosen.
		while (i("menu_select_index") < item) {
			key(SummerCanvas.AVK_DOWN);
		}
		key(SummerCanvas.AVK_SELECT);
		until("the menu to close", () -> i("GameStatus") != SummerCanvas.MENU);
		// The extra tick lets the new screen run its first step before the caller looks at it.
		tick();
		return this;
	}

	/**
	 * Plays through the opening of a level started from the menu's item 0 (New game) or 1
	 * (Continue), every random draw 1; the clocks of the banners and the opening's back flip are put
	 * back so they pass a step a turn.
	 */
	Phone level(int item) {
		menu().choose(item);
		set("rand", ONE);
		until("the level to start", () -> {
			set("Game_Font_Time", 0L);
			set("Lead_Act_Time", 0L);
			return b("isStart");
		});
		return this;
	}

	Object call(String name, Object... args) {
		// Takes the first declared method with that name, so overloads are not told apart and
		// inherited methods are not found. Int arguments arrive boxed and are unboxed by invoke.
		for (Method m : canvas.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name)) {
				m.setAccessible(true);
				try {
					return m.invoke(canvas, args);
				} catch (InvocationTargetException e) {
					// Unwraps the canvas's own exception so the failure shows it as the cause.
					throw new AssertionError(name, e.getCause());
				} catch (IllegalAccessException e) {
					throw new AssertionError(name, e);
				}
			}
		}
		throw new AssertionError("no method " + name);
	}

	Object get(String name) {
		try {
			return field(canvas.getClass(), name).get(canvas);
		} catch (IllegalAccessException e) {
			throw new AssertionError(name, e);
		}
	}

	int i(String name) {
		// A field of any type other than int fails here with a ClassCastException.
		return (Integer) get(name);
	}

	boolean b(String name) {
		return (Boolean) get(name);
	}

	void set(String name, Object value) {
		try {
			field(canvas.getClass(), name).set(canvas, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(name, e);
		}
	}

	/**
	 * Looks only at the given class's own fields, not at superclasses. LevelTest also uses it on
	 * obstacle objects.
	 */
	static Field field(Class<?> type, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			throw new AssertionError(name, e);
		}
	}

	/** The ints of one record of the store "summer". */
	static int[] record(int id) throws Exception {
		// Opening with createIfNecessary false fails if the store is missing.
		RecordStore rs = RecordStore.openRecordStore("summer", false);
		try {
			byte[] data = rs.getRecord(id);
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			// Big-endian ints of 4 bytes each, so 8 bytes give two ints; a trailing remainder
			// under 4 bytes is ignored.
			int[] values = new int[data.length / 4];
			for (int k = 0; k < values.length; k++) {
				values[k] = in.readInt();
			}
			return values;
		} finally {
			rs.closeRecordStore();
		}
	}

	/** Writes ints into one record of the store "summer", as an earlier run of the game would have. */
	static void store(int id, int... values) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (int v : values) {
			out.writeInt(v);
		}
		RecordStore rs = RecordStore.openRecordStore("summer", false);
		try {
			// setRecord only replaces an existing record, so the store must already hold this id,
			// as a canvas from stepped() or made() leaves it.
			rs.setRecord(id, bytes.toByteArray(), 0, bytes.size());
		} finally {
			rs.closeRecordStore();
		}
	}
}
