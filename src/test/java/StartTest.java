/*
 * Runs the MIDlet as the emulator runs it, with its canvas on its own thread in real time. Waits
 * therefore poll the canvas's fields against wall-clock limits, and keys go through the emulator's
 * input method instead of Phone.key. The last case writes the store through SaveData, restarts,
 * and reads the values back with a canvas from Phone.made, which keeps the store.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.ButtonName;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEDeviceButtonsHelper;
import org.microemu.device.j2se.J2SEInputMethod;

/** The MIDlet as the phone runs it: start, exit, and what it keeps between runs. */
public class StartTest {
	/** Waits on the canvas's own thread, failing after the given time. */
	static void await(String what, long ms, java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean()) {
			assertTrue("never: " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Presses one of the phone's keys, as the emulator does for the keyboard, until the running canvas has taken it. */
	static void press(ButtonName key, java.util.function.BooleanSupplier taken) throws InterruptedException {
		J2SEInputMethod phone = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		J2SEButton button = J2SEDeviceButtonsHelper.getButton(key);
		// Each try holds the button for 100 ms. The press is made again, at most 50 times, until
		// taken holds.
		for (int k = 0; k < 50 && !taken.getAsBoolean(); k++) {
			phone.buttonPressed(button, '\0');
			Thread.sleep(100);
			phone.buttonReleased(button, '\0');
		}
		assertTrue(taken.getAsBoolean());
	}

	@Test
	public void startShowsTwoSplashScreensThenTheTitleAndAKeyOpensTheMenu() throws Exception {
		Phone p = Phone.start();
		assertTrue(((Thread) p.get("thread")).isAlive());
		// The first splash must appear within 1 s, and each later screen within 3 s of the one
		// before.
		await("splash 1", 1000, () -> p.i("logo_index") == 1 && p.b("isPaint"));
		await("splash 2", 3000, () -> p.i("logo_index") == 2);
		await("the title", 3000, () -> p.i("logo_index") == 3);
		press(ButtonName.SELECT, () -> p.i("GameStatus") == SummerCanvas.MENU);
		await("the menu", 3000, () -> p.b("isFont"));
	}

	@Test
	public void theMenusLastItemDestroysTheMidletAndEndsItsThread() throws Exception {
		Phone p = Phone.start();
		Thread thread = (Thread) p.get("thread");
		await("the title", 5000, () -> p.i("logo_index") == 3);
		press(ButtonName.KEY_NUM5, () -> p.i("GameStatus") == SummerCanvas.MENU);
		await("the menu", 3000, () -> p.b("isFont"));
		// Five downs, each waited for, reach item 5, the last. The left soft key there destroys
		// the MIDlet, which shows as the bridge's current MIDlet changing, and from then on
		// Phone.midlet no longer matches.
		for (int k = 1; k <= 5; k++) {
			int item = k;
			press(ButtonName.DOWN, () -> p.i("menu_select_index") == item);
		}
		press(ButtonName.SOFT1, () -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
		thread.join(10000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void aNewStoreGetsFourRecordsAndWhatIsSavedSurvivesARestart() throws Exception {
		Phone p = Phone.stepped();
		RecordStore rs = RecordStore.openRecordStore("summer", false);
		// A deleted store comes back from the new canvas with four records of zeros, and record 4
		// holds at least nine ints.
		assertEquals(4, rs.getNumRecords());
		rs.closeRecordStore();
		for (int record = 1; record <= 4; record++) {
			for (int value : Phone.record(record)) {
				assertEquals(0, value);
			}
		}
		assertTrue(Phone.record(4).length >= 9);
		p.set("Game_gate", 4);
		p.set("score", 2500);
		p.set("buy_bikini", 2);
		p.set("bikini_buy", new int[] { 1, 0, 1, 0, 0, 0, 0, 0, 0 });
		// The fields are set directly, then each record is written with SaveData.
		for (int record = 1; record <= 4; record++) {
			p.call("SaveData", record);
		}

		// Restarts the MIDlet, then makes a canvas on the store as saved, without deleting it.
		Phone.start();
		Phone again = Phone.made().menu();
		assertEquals(2, again.i("buy_bikini"));
		again.choose(1);
		assertEquals(4, again.i("Game_gate"));
		assertEquals(2500, again.i("score"));
		assertArrayEquals(new int[] { 1, 0, 1, 0, 0, 0, 0, 0, 0 }, Phone.record(4));
	}
}
