/*
 * Runs as a MIDlet that, on first start, puts a SummerCanvas on screen and starts that canvas's
 * thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Summer extends MIDlet {
    private SummerCanvas summercanvas = new SummerCanvas(this);
    private Displayable display;

    protected void startApp() throws MIDletStateChangeException {
        display = Display.getDisplay(this).getCurrent();
        // startApp runs again after a pause, so only a null current screen counts as a first
        // launch, and the canvas thread is started just once.
        if (display == null) {
            Display.getDisplay(this).setCurrent(summercanvas);
            summercanvas.thread.start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean flag) throws MIDletStateChangeException {
        notifyDestroyed();
    }
}
