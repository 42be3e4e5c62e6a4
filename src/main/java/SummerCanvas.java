/*
 * Runs a towed-rider game on a 176 by 208 full-screen canvas: a logo, a menu, settings, help, a
 * bikini shop and nine levels in which the rider steers behind a boat, passes or hits obstacles
 * and jumps ramps for trick points. One thread calls the Logic_ method for the current GameStatus,
 * sleeps 50 ms and asks for a repaint, and paint() dispatches on the same GameStatus to a paint_
 * method that draws from the fields the logic left. Each screen steps through GameLoop values
 * START, which resets fields and loads that screen's images, LOOP, which runs once per tick, and
 * END, which frees the images and sets the next GameStatus. keyPressed only stores the key in
 * Game_key for the next tick to consume. Score, level, worn bikini and owned bikinis persist in
 * four records of the record store named summer, and level routes and obstacle timings come from
 * the ROUTE_CHANGE and ROUTER_BALK tables.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

/**
 * Every screen's state lives in these fields and is shared by the run() thread, which updates it,
 * and the platform's paint and key callbacks, which read it or set Game_key; nothing in the class
 * synchronizes on it, so any new field read by paint should be fully set before the flag that
 * makes it visible.
 */
final class SummerCanvas extends FullCanvas implements Runnable {

	/**
	 * Created in the constructor; nothing in this class starts it. Its run() drives every Logic_
	 * method through the GameStatus dispatch.
	 */
	public Thread thread;

	/**
	 * Used only when the menu's last entry is chosen, to destroy the application and notify the
	 * platform that it has ended.
	 */
	public Summer summer;

	// Key codes
	public static final int AVK_UP = -1;

	/**
	 * Arrow, select and soft keys report negative codes; every screen handler treats an arrow and
	 * its digit twin alike, for example AVK_UP with AVK_2 and AVK_LEFT with AVK_4.
	 */
	public static final int AVK_DOWN = -2;

	public static final int AVK_LEFT = -3;

	public static final int AVK_RIGHT = -4;

	public static final int AVK_SELECT = -5;

	public static final int AVK_SOFT1 = -6;

	public static final int AVK_SOFT2 = -7;

	/**
	 * Digit keys report their character codes, so AVK_0 is '0' (48) through AVK_9 as '9' (57);
	 * star and pound likewise use 42 and 35.
	 */
	public static final int AVK_0 = 48;

	public static final int AVK_1 = 49;

	public static final int AVK_2 = 50;

	public static final int AVK_3 = 51;

	public static final int AVK_4 = 52;

	public static final int AVK_5 = 53;

	public static final int AVK_6 = 54;

	public static final int AVK_7 = 55;

	public static final int AVK_8 = 56;

	public static final int AVK_9 = 57;

	public static final int AVK_STAR = 42;

	public static final int AVK_POUND = 35;

	// Game states
	private int GameStatus;

	/**
	 * Values of GameStatus. run() and paint() both switch on them, so a value outside 1 to 6 would
	 * leave both doing nothing on every tick.
	 */
	public static final int LOGO = 1;

	public static final int MENU = 2;

	public static final int NEWGAME = 3;

	public static final int HELP = 4;

	public static final int SHOP = 5;

	public static final int SET = 6;

	// Phases of each game state
	private int GameLoop;

	/**
	 * Values of GameLoop: START runs once to reset fields and load images, LOOP runs every tick,
	 * and END frees images and hands over to the next GameStatus with GameLoop back at START.
	 */
	public static final int START = 1;

	public static final int LOOP = 2;

	public static final int END = 3;

	public static final int LAMP = 0;

	public static final int EFFIGY = 1;

	public static final int REEF = 2;

	public static final int LEAP = 3;

	/**
	 * Last key code from keyPressed, 0 when none. The next tick's handler reads it; most handlers
	 * reset it to 0 after acting, but the in-game steering keys stay set until keyReleased clears
	 * them.
	 */
	private int Game_key;

	/**
	 * Current level, 1 to 9; it indexes ROUTE_CHANGE, ROUTER_BALK and ROUTE_LONGER. Gate 9 is the
	 * last; record 1.
	 */
	private int Game_gate;

	/**
	 * 1 and 2 select the two centred splash images and 3 the title screen; Logic_LOGO sets it from
	 * elapsed time.
	 */
	private int logo_index;

	/**
	 * Step within the running trick or recoil table (LEAD_BACK, LEAD_SIDE or LEAD_HIT); 0 is the
	 * first step of a sequence.
	 */
	private int lead_act_index;

	/**
	 * Row of LEAD_INIT to draw: 3 is the idle pose, 1 and 2 the steering poses, and the rest come
	 * from the trick and recoil tables.
	 */
	private int lead_act_imageindex;

	/**
	 * Rider's horizontal place. Steering moves it 4 px only while it lies within
	 * LEAD_MIN_X..LEAD_MAX_X, so from the start value 83 it stops at 131 on the right and 31 on
	 * the left.
	 */
	private int lead_x;

	/**
	 * Rider's base row: 171 at level start, 141 once the launch ends, then alternating 141 and 142
	 * while idle.
	 */
	private int lead_y;

	/**
	 * Current rider action, one of STOP to FLY; it decides which animation Logic_People advances
	 * and which keys Game_keyPress accepts.
	 */
	private int lead_act_name;

	private int lead_move_x;

	/**
	 * Vertical offset shared by rider and scene, negative while the rider is above the water.
	 * Every scene layer subtracts it when drawn, so the background moves down as the rider goes
	 * up; it returns to exactly 0 on landing.
	 */
	private int lead_move_y;

	/**
	 * Extra rider offsets: LEAD_SIDE_X and LEAD_SIDE_Y during a side spin, and the vertical part
	 * also carries the launch rise; both are cleared when a spin ends or the rider lands.
	 */
	private int lead_jump_move_x;

	private int lead_jump_move_y;

	/**
	 * Its sign flips every idle tick, moving lead_y down 1 px and back up on the next tick.
	 */
	private int lead_stop_index;

	private int gangway_place_index;

	private int gangway_image_index;

	private int gangway_move_x;

	private int gangway_move_y;

	private int ship_x;

	private int ship_y;

	/**
	 * Sideways drift of the boat, set by Logic_Ship from the route and always an even number. The
	 * rider is drawn shifted by -ship_move_x / 3, so the rider swings opposite to the boat.
	 */
	private int ship_move_x;

	private int ship_move_y;

	/**
	 * Boat sprite row 0 to 2 in SHIP_INIT, picked from how far ship_move_x is from 0.
	 */
	private int ship_imageindex;

	/**
	 * Wake frame in WATER_WAVE, cycled within a pair that matches the boat sprite: 0-1, 2-3 or
	 * 4-5.
	 */
	private int ship_water_image_index;

	/**
	 * Passed to XDrawImage as the direction, so 1 mirrors the boat and its wake horizontally.
	 */
	private int ship_turn;

	/**
	 * Mirror flag for the rider sprite, 0 or 1, passed to XDrawImage the same way.
	 */
	private int turn_about;

	/**
	 * The place, image and move fields for beach, floater, buoy and gangway are scratch values
	 * copied into a new Balk when an obstacle spawns; each live obstacle keeps its own state in
	 * Balk_vector.
	 */
	private int beach_place_index;

	private int beach_image_index;

	private int beach_move_x;

	private int beach_move_y;

	private int floater_place_index;

	private int floater_image_index;

	private int floater_move_x;

	private int floater_move_y;

	private int buoy_place_index;

	private int buoy_image_index;

	private int buoy_move_x;

	private int buoy_move_y;

	private int back1_move_x;

	private int back1_move_y;

	/**
	 * Shifted opposite to each 4 px steering step. paint_Back divides these by 8 and 7, so the far
	 * layers move about half a pixel per step and a single step can show no change at all, since
	 * -4 / 8 is 0.
	 */
	private int back2_move_x;

	private int back2_move_y;

	private int back3_move_x;

	private int back3_move_y;

	/**
	 * Offsets of the water bands in paint_Back. Only the y values change, in Logic_Back, and each
	 * band has its own rate; the x values are added to the band heights and stay 0.
	 */
	private int back_route_move_x1;

	private int back_route_move_y1;

	private int back_route_move_x2;

	private int back_route_move_y2;

	private int back_route_move_x3;

	private int back_route_move_y3;

	private int back_route_move_x4;

	private int back_route_move_y4;

	private int back_route_move_x5;

	private int back_route_move_y5;

	/**
	 * Dolphin start point. Each frame adds a per-frame offset multiplied by dolphin_place (1 or
	 * -1), so one offset table serves both swimming directions.
	 */
	private int dolphin_x;

	private int dolphin_y;

	private int dolphin_move_x;

	private int dolphin_move_y;

	/**
	 * Dolphin frame 0 to 4; the dolphin is hidden on the first tick that finds the frame at
	 * DOLPHIN_NUM_MAX.
	 */
	private int dolphin_image_index;

	private int dolphin_act_index;

	private int dolphin_turn;

	private int dolphin_place;

	/**
	 * Start of the sliding jalor decoration; jalor_move_x grows by a fixed step per tick until it
	 * passes the screen's limit, and then the decoration is hidden.
	 */
	private int jalor_x;

	private int jalor_y;

	private int jalor_move_x;

	private int jalor_move_y;

	private int jalor_image_index;

	/**
	 * Ticks travelled on this level's route, incremented once per active tick; the level ends when
	 * it reaches ROUTE_LONGER[Game_gate].
	 */
	private int route_long;

	/**
	 * Tick at which the current ROUTE_CHANGE segment ends, kept as a running sum of the segment
	 * lengths read so far.
	 */
	private int route_long1;

	/**
	 * Even index of the current (type, length) pair in ROUTE_CHANGE[Game_gate].
	 */
	private int route_index;

	/**
	 * Boat steering mode read by Logic_Ship, SHIP_MOVE to SHIP_BIG_RIGHT, or -1 once the table's
	 * end marker is read.
	 */
	private int route_type;

	/**
	 * Even index of the next (tick, type) pair in ROUTER_BALK[Game_gate]; it advances by 2 each
	 * time an obstacle spawns.
	 */
	private int route_balk_index;

	private int lead_water_index;

	/**
	 * Spray frame in LEAD_WATER_INIT: 0 to 2 while idle, 3 to 5 while steering or recoiling.
	 * paint_People mirrors frames 3 and above when the rider faces the other way.
	 */
	private int lead_water_image_index;

	private int balk_name;

	/**
	 * Model shown in the shop, 0 to 3; it can change only while the highlighted bikini is owned.
	 */
	private int shop_select_mm_index;

	/**
	 * Highlighted bikini, 0 to 8, indexing BIKINI_PRICE and bikini_buy.
	 */
	private int shop_select_bikini_index;

	/**
	 * First of the three bikinis visible in the shop list, so 0 to 6.
	 */
	private int shop_select;

	/**
	 * Option highlighted in the purchase dialog: 0 buys and 1 cancels. Every path that closes the
	 * dialog sets it back to 1.
	 */
	private int shop_select_buy;

	/**
	 * Left or right choice on the pause and settings panels, 0 for left and 1 for right. In play 0
	 * quits and 1 resumes; in settings 0 turns music on and 1 turns it off.
	 */
	private int pause_select;

	/**
	 * Running total across levels. It is persisted in record 2 and spent in the shop.
	 */
	private int score;

	/**
	 * Menu bar x. It slides from -125 to 5 when the menu opens and back to -125 before a chosen
	 * entry takes effect.
	 */
	private int menu_select_x;

	/**
	 * Menu entry 0 to 5: 0 starts from gate 1 with score 0, 1 loads the saved gate and score, 2
	 * opens settings, 3 help, 4 the shop, and 5 exits.
	 */
	private int menu_select_index;

	private int help_select_index;

	private int game_font_index;

	/**
	 * Frame counter wrapped after 100. Screens test t % 3 == 0 or t % 5 == 0 to draw blinking
	 * cursors and arrows on one tick in three or five.
	 */
	private int t;

	/**
	 * Offset of the level-start slide in paint_GAME; it grows 10 px per painted frame.
	 */
	private int slide_move_x;

	/**
	 * Bikini worn on the menu, 0 to 8; it is persisted in record 3.
	 */
	private int buy_bikini;

	/**
	 * Nine ownership flags, each set to 1 once bought. They are persisted in record 4, and the
	 * array stays null until the shop first opens.
	 */
	private int bikini_buy[];

	/**
	 * Level tallies shown on the results panel: obstacle points here, trick points in act_score.
	 */
	private int balk_score;

	private int act_score;

	/**
	 * Stage of the results count-up in Logic_Pass, from 0 to 5.
	 */
	private int show_score_index;

	/**
	 * Level total, balk_score + act_score, fixed once the count-up reaches that row or a key skips
	 * it.
	 */
	private int game_gate_score;

	/**
	 * Value currently counting up on the results panel, in steps of 100; it resets to 0 at each
	 * new row.
	 */
	private int gate_score;

	/**
	 * Where the counting value is drawn; it moves to the next row of the panel at each stage.
	 */
	private int score_x;

	private int score_y;

	/**
	 * Jump velocity. It starts at 10 on ramp contact, drops by 1 per rising step and climbs by 1
	 * per falling step.
	 */
	private int speed;

	/**
	 * Progress marker offset on the level bar. It starts at 20 and Logic_Ui raises it by one 125
	 * times over a full route.
	 */
	private int load_x;

	private int load_y;

	/**
	 * Points shown in the floating popup. show_score_move raises it 1 px per painted frame for
	 * five frames, and show_score_r picks the gain sprite (1) or the loss sprite (0).
	 */
	private int show_score;

	private int show_score_move;

	private int show_score_r;

	/**
	 * Offset of the sliding results labels. It starts at 159 and drops 2 px per tick, so the
	 * labels take 80 ticks to arrive before counting begins.
	 */
	private int pass_move_x;

	/**
	 * Shop cursor box; its y is 9, 72 or 135 for the three visible rows.
	 */
	private int shopselect_x;

	private int shopselect_y;

	/**
	 * Images are loaded in a screen's START only while null and set back to null in its END, so
	 * each screen holds only the images it draws.
	 */
	private Image mImage;

	private Image mdImage;

	private Image menu_bikiniImage;

	private Image elemImage;

	private Image leadImage;

	private Image shipImage;

	private Image back1Image;

	private Image back2Image;

	private Image back3Image;

	private Image beachImage;

	private Image gangwayImage;

	private Image dolphinImage;

	private Image floaterImage;

	private Image jalorImage;

	private Image ship_waterImage;

	private Image lead_waterImage;

	private Image numImage;

	private Image mmImage;

	private Image shopImage;

	private Image bikiniImage;

	private Image ziImage;

	private Image pauseImage;

	private Image selectImage;

	private Image titleImage;

	private Image menuImage;

	private Image helpImage;

	private Image gamefontImage;

	/**
	 * Off-screen frame used as the source of the sliding transition at level start. The menu's END
	 * or the results panel fills it, and paint_GAME drops it when the slide ends.
	 */
	private Image screenImage;

	private Image arrowImage;

	private Image buoy1Image;

	private Image buoy2Image;

	private Image passImage;

	private Image setImage;

	private Image saidaoImage;

	private Image loadImage;

	private Image shopselectImage;

	private Image overImage;

	/**
	 * True from ramp contact until landing; together with isJump_Down it marks the rising and
	 * falling halves of the jump.
	 */
	private boolean isJump;

	private boolean isJump_Down;

	/**
	 * Cleared while airborne so the steering keys cannot move lead_x.
	 */
	private boolean isMove;

	/**
	 * Set by a confirmed menu choice so the bar slides out before the choice is carried out.
	 */
	private boolean isMenu_Move;

	private boolean isPause;

	/**
	 * Set when the route ends. It stops route, progress and in-game keys, and the results panel
	 * takes over.
	 */
	private boolean isPass;

	/**
	 * Cleared while a screen loads or frees its images; the paint_ methods return early, or skip
	 * their layers, while it is false.
	 */
	private boolean isPaint;

	/**
	 * Only copied into a new Balk at spawn; whether each obstacle is drawn is tracked inside the
	 * Balk itself.
	 */
	private boolean isPaint_Beach;

	private boolean isPaint_Gangway;

	/**
	 * The dolphin and jalor decorations are visible while these flags are set; their fields are
	 * shared by the logo, menu and game screens, and each screen's START resets them.
	 */
	private boolean isPaint_Dolphin;

	private boolean isPaint_Floater;

	private boolean isPaint_Jalor;

	private boolean isPaint_buoy;

	/**
	 * Purchase dialog open in the shop; while it is set, up and down are ignored and left and
	 * right move the dialog cursor.
	 */
	private boolean isBuy;

	/**
	 * Menu bar fully in: the menu text is drawn and menu keys are read only while it is set.
	 */
	private boolean isFont;

	private boolean isMenu;

	/**
	 * Set once the launch finishes; until then the route, boat and obstacles stay still and
	 * in-game keys are ignored.
	 */
	private boolean isStart;

	/**
	 * Start banners showing; Logic_Start steps them every 1.5 s and clears this after the second
	 * one.
	 */
	private boolean isPaint_Font;

	/**
	 * Cleared at level start; paint_GAME sets it when the slide transition has run, and
	 * Logic_Start waits for it.
	 */
	private boolean isFinish;

	private boolean isPass_Gangway;

	/**
	 * Which finished totals the results panel shows; each is set when its row's count-up ends or a
	 * key skips the count.
	 */
	private boolean isPaint_BalkScore;

	private boolean isPaint_ActScore;

	private boolean isPaint_GateScore;

	private boolean isPaint_Score;

	/**
	 * Results fully counted. From then on every game layer renders into ScreenG, so the last
	 * results frame stays in screenImage for the next level's slide.
	 */
	private boolean isGate_Pass;

	/**
	 * Music preference. creatMusic plays only while it is true; it is changed by settings and the
	 * pound key and is not persisted.
	 */
	private boolean isMusic;

	private boolean isShow_Score;

	// Timers
	private long Logo_Time;

	/**
	 * Delay in ms between steps of the current rider animation, set whenever a trick, the launch
	 * flip or a recoil starts.
	 */
	private long Act_Time;

	private long Lead_Act_Time;

	private long Dolphin_Act_Time;

	/**
	 * Delay in ms before the next dolphin frame; 0 lets a frame advance on every tick.
	 */
	private long Act_Time1;

	private long Lead_Water_Time;

	private long Ship_Water_Time;

	private long Game_Font_Time;

	private long Pass_Time;

	private long Jump_Time;

	/**
	 * Opened and closed inside each record-store method and set back to null afterwards.
	 */
	private RecordStore rs = null;

	/**
	 * Live obstacles, each a Balk. The vector is created at game START, emptied as obstacles leave
	 * the screen and dropped at END.
	 */
	private Vector Balk_vector;

	/**
	 * Seeded from the clock, set to null at the end of the menu and of a game, and recreated by
	 * the next START that needs it.
	 */
	private Random rand;

	/**
	 * Graphics of the off-screen image used for screen transitions
	 */
	private Graphics ScreenG;

	/**
	 * Prepares the record store before anything reads it, creates the game-loop thread without
	 * starting it, and begins at the logo with music on.
	 */
	public SummerCanvas(Summer summer) {
		this.summer = summer;
		buy_bikini = 0;
		RS_InitData();
		if (thread == null) {
			thread = new Thread(this);
		}
		isMusic = true;
		GameStatus = LOGO;
		GameLoop = START;
	}

	/**
	 * Each screen's painter is wrapped so an exception in one frame is only printed; the next
	 * repaint tries again with the same state.
	 */
	protected void paint(Graphics g) {
		switch (GameStatus) {
		case LOGO:
			try {
				paint_LOGO(g);
			} catch (Exception e) {
				System.out.println("paint_LOGO");
				e.printStackTrace();
			}
			break;
		case MENU:
			try {
				paint_MENU(g);
			} catch (Exception e) {
				System.out.println("paint_MENU");
				e.printStackTrace();
			}
			break;
		case NEWGAME:
			try {
				paint_GAME(g);
			} catch (Exception e) {
				System.out.println("paint_GAME");
				e.printStackTrace();
			}
			break;
		case HELP:
			try {
				paint_HELP(g);
			} catch (Exception e) {
				System.out.println("paint_HELP");
				e.printStackTrace();
			}
			break;
		case SHOP:
			try {
				paint_SHOP(g);
			} catch (Exception e) {
				System.out.println("paint_SHOP");
				e.printStackTrace();
			}
			break;
		case SET:
			try {
				paint_SET(g);
			} catch (Exception e) {
				System.out.println("paint_SET");
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Settings panel: the help background, a title sprite, two option boxes left and right, a
	 * mirrored pair of ZI_INIT sprites beside them, and the cursor blinking over the chosen side.
	 */
	public void paint_SET(Graphics g) {
		if (!isPaint) {
			return;
		}
		XDrawImage(g, helpImage, 0, 0, helpImage.getWidth(), helpImage
				.getHeight(), 0, 0, 0);
		XDrawImage(g, setImage, (SCREEN_WIDTH - SET_INIT[0][2]) / 2, 70,
				SET_INIT[0][2], SET_INIT[0][3], SET_INIT[0][0],
				SET_INIT[0][1], 0);
		XDrawImage(g, setImage, (SCREEN_WIDTH - SET_INIT[0][2]) / 2 - 20, 110,
				SET_INIT[1][2], SET_INIT[1][3], SET_INIT[1][0],
				SET_INIT[1][1], 0);
		XDrawImage(g, setImage, (SCREEN_WIDTH - SET_INIT[0][2]) / 2 + 40, 110,
				SET_INIT[2][2], SET_INIT[2][3], SET_INIT[2][0],
				SET_INIT[2][1], 0);

		// The right-hand sprite reuses ZI_INIT row 5 drawn with direction 1, a horizontal mirror
		// of the left one.
		XDrawImage(g, ziImage, (SCREEN_WIDTH - SET_INIT[0][2]) / 2-30, 115, ZI_INIT[5][2], ZI_INIT[5][3],
				ZI_INIT[5][0],  ZI_INIT[5][1], 0);
		XDrawImage(g, ziImage, (SCREEN_WIDTH - SET_INIT[0][2]) / 2 +63, 115, ZI_INIT[5][2], ZI_INIT[5][3],
				ZI_INIT[5][0], ZI_INIT[5][1], 1);
		// The cursor is drawn only when t % 3 == 0, one tick in three, so it blinks on the side
		// pause_select names.
		if (pause_select == 0) {
			if (t % 3 == 0)
				XDrawImage(g, ziImage, (SCREEN_WIDTH - SET_INIT[0][2]) / 2-30, 115, ZI_INIT[4][2], ZI_INIT[4][3],
						ZI_INIT[4][0],  ZI_INIT[4][1], 0);
		} else {
			if (t % 3 == 0)
				XDrawImage(g, ziImage, (SCREEN_WIDTH - SET_INIT[0][2]) / 2 +63, 115, ZI_INIT[4][2], ZI_INIT[4][3],
						ZI_INIT[4][0], ZI_INIT[4][1], 1);
		}
	}

	/**
	 * Draws the shop: background, cursor box, the chosen model wearing the highlighted bikini,
	 * scroll arrows, three list entries with prices, the score, model arrows for owned bikinis,
	 * and the purchase dialog while it is open.
	 */
	public void paint_SHOP(Graphics g) {
		if (!isPaint) {
			return;
		}
		XDrawImage(g, shopImage, 0, 0, shopImage.getWidth(), shopImage
				.getHeight(), 0, 0, 0);
		XDrawImage(g, shopselectImage, shopselect_x, shopselect_y,
				shopselectImage.getWidth(), shopselectImage.getHeight(), 0, 0, 0);
		// The model stays at its MM_INIT position (columns 4 and 5). For bikinis 0 and 1
		// BIKINI_PLACE holds absolute screen points; for the rest it holds offsets from the model.
		// Example: model 0 with bikini 2 uses row 0 + 2*4 = 8 and lands at (102+3, 24+49) = (105,
		// 73).
		XDrawImage(g, mmImage, MM_INIT[shop_select_mm_index][4], MM_INIT[shop_select_mm_index][5], MM_INIT[shop_select_mm_index][2],
				MM_INIT[shop_select_mm_index][3], MM_INIT[shop_select_mm_index][0],  MM_INIT[shop_select_mm_index][1], 0);
		if (shop_select_bikini_index < 2) {
			// Row model + bikini * 4 picks this model's cut of the bikini from MM_BIKINI_INIT,
			// whose 36 rows are 9 bikinis by 4 models.
			XDrawImage(g, bikiniImage, BIKINI_PLACE[shop_select_mm_index+ shop_select_bikini_index * 4][0],
					BIKINI_PLACE[shop_select_mm_index+ shop_select_bikini_index * 4][1], MM_BIKINI_INIT[shop_select_mm_index
					+ shop_select_bikini_index * 4][2], MM_BIKINI_INIT[shop_select_mm_index
						+ shop_select_bikini_index * 4][3], MM_BIKINI_INIT[shop_select_mm_index
					+ shop_select_bikini_index * 4][0],  MM_BIKINI_INIT[shop_select_mm_index
						+ shop_select_bikini_index * 4][1], 0);
		} else {
			XDrawImage(g, bikiniImage, MM_INIT[shop_select_mm_index][4]
							+ BIKINI_PLACE[shop_select_mm_index+ shop_select_bikini_index * 4][0],
					MM_INIT[shop_select_mm_index][5]
					       + BIKINI_PLACE[shop_select_mm_index+ shop_select_bikini_index * 4][1],
					MM_BIKINI_INIT[shop_select_mm_index
					+ shop_select_bikini_index * 4][2], MM_BIKINI_INIT[shop_select_mm_index
						+ shop_select_bikini_index * 4][3], MM_BIKINI_INIT[shop_select_mm_index
					+ shop_select_bikini_index * 4][0],  MM_BIKINI_INIT[shop_select_mm_index
						+ shop_select_bikini_index * 4][1], 0);
		}
		if (shop_select_bikini_index > 0) {
			if (t % 5 == 0) {
				XDrawImage(g, arrowImage, 35, 0, ARROW_INIT[0][2],
						ARROW_INIT[0][3], ARROW_INIT[0][0], ARROW_INIT[0][1], 0);
			}
		}
		if (shop_select_bikini_index < 8) {
			if (t % 5 == 0) {
				XDrawImage(g, arrowImage, 35, 184, ARROW_INIT[0][2],
						ARROW_INIT[0][3], ARROW_INIT[0][0], ARROW_INIT[0][1], 2);
			}
		}
		// The three list slots keep their positions from SHOW_BIKINI_INIT rows 0 to 2 while the
		// sprite rectangle comes from row shop_select + i, so changing shop_select alone scrolls
		// the list.
		for (int i = 0; i < 3; i++) {
			XDrawImage(g, bikiniImage, SHOW_BIKINI_INIT[i][4], SHOW_BIKINI_INIT[i][5],
					SHOW_BIKINI_INIT[shop_select + i][2],SHOW_BIKINI_INIT[shop_select + i][3],
					SHOW_BIKINI_INIT[shop_select + i][0],SHOW_BIKINI_INIT[shop_select + i][1], 0);
		}
		// XDrawImage leaves the clip on the last sprite, so the clip is widened to the screen
		// before any text is drawn.
		g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.setFont(FONT);
		g.setColor(HELP_COLOR);
		g.drawString("" + score, SHOP_SCORE_X, SHOP_SCORE_Y, 0);
		// Price label and price appear only for unowned bikinis in view; a price above the current
		// score is drawn in the grey SHOP_FONT_COLOR1.
		for (int i = 0; i < 3; i++) {
			if (bikini_buy[shop_select + i] == 0) {
				g.setColor(HELP_COLOR);
				g.drawString("\u4ef7\u683c:", BIKINI_PRICE_X[0],BIKINI_PRICE_Y[i], 0);
				if (score < BIKINI_PRICE[shop_select + i]) {
					g.setColor(SHOP_FONT_COLOR1);
				} else {
					g.setColor(HELP_COLOR);
				}
				g.drawString("" + BIKINI_PRICE[shop_select + i], BIKINI_PRICE_X[0]-5,
						BIKINI_PRICE_Y[i+3]-3, 0);
			}
		}
		// Model arrows appear only for an owned bikini, because left and right switch models only
		// then; the left arrow hides at model 0 and the right one at model 3, and neither blinks
		// while the dialog is open.
		if (bikini_buy[shop_select_bikini_index] != 0) {
			if (shop_select_mm_index > 0) {
				XDrawImage(g, ziImage,ZI_INIT[4][7],ZI_INIT[4][9], ZI_INIT[5][2], ZI_INIT[5][3],
						ZI_INIT[5][0],  ZI_INIT[5][1], 0);
				if (t % 5 == 0) {
					if(!isBuy)
						XDrawImage(g, ziImage, ZI_INIT[4][7],ZI_INIT[4][9], ZI_INIT[4][2], ZI_INIT[4][3],
								ZI_INIT[4][0],  ZI_INIT[4][1], 0);
				}
			}
			if (shop_select_mm_index < 3) {
				XDrawImage(g, ziImage,ZI_INIT[4][8],ZI_INIT[4][9], ZI_INIT[5][2], ZI_INIT[5][3],
						ZI_INIT[5][0],  ZI_INIT[5][1], 1);
				if (t % 5 == 0) {
					if(!isBuy)
						XDrawImage(g, ziImage, ZI_INIT[4][8],ZI_INIT[4][9], ZI_INIT[4][2], ZI_INIT[4][3],
								ZI_INIT[4][0],  ZI_INIT[4][1], 1);
				}
			}
		}
		// Purchase dialog: the pause panel with two choices. shop_select_buy 0 blinks the left
		// cursor and 1 the mirrored right one.
		if (isBuy) {
			XDrawImage(g, pauseImage, PAUSE_INIT_X, PAUSE_INIT_Y, pauseImage
					.getWidth(), pauseImage.getHeight(), 0, 0, 0);
			XDrawImage(g, ziImage,ZI_INIT[0][4], ZI_INIT[0][5], ZI_INIT[0][2], ZI_INIT[0][3],
					ZI_INIT[0][0],  ZI_INIT[0][1], 0);
			XDrawImage(g, ziImage,ZI_INIT[2][4], ZI_INIT[2][5], ZI_INIT[2][2], ZI_INIT[2][3],
					ZI_INIT[2][0],  ZI_INIT[2][1], 0);
			XDrawImage(g, ziImage,ZI_INIT[3][4], ZI_INIT[3][5], ZI_INIT[3][2], ZI_INIT[3][3],
					ZI_INIT[3][0],  ZI_INIT[3][1], 0);
			XDrawImage(g, ziImage,ZI_INIT[5][4], ZI_INIT[5][6], ZI_INIT[5][2], ZI_INIT[5][3],
					ZI_INIT[5][0],  ZI_INIT[5][1], 0);
			XDrawImage(g, ziImage,ZI_INIT[5][5], ZI_INIT[5][6], ZI_INIT[5][2], ZI_INIT[5][3],
					ZI_INIT[5][0],  ZI_INIT[5][1], 1);
			if (shop_select_buy == 0) {
				if (t % 5 == 0) {
					XDrawImage(g, ziImage,ZI_INIT[4][4], ZI_INIT[4][6], ZI_INIT[4][2], ZI_INIT[4][3],
							ZI_INIT[4][0],  ZI_INIT[4][1], 0);
				}
			} else {
				if (t % 5 == 0)
					XDrawImage(g, ziImage, ZI_INIT[4][5], ZI_INIT[4][6], ZI_INIT[4][2], ZI_INIT[4][3],
							ZI_INIT[4][0], ZI_INIT[4][1], 1);
			}
		}
	}

	/**
	 * Draws help page help_select_index at 20 px per line from y 24, each line first in
	 * HELP_COLOR1 one pixel down and right, then in HELP_COLOR on top for a shadow; the up arrow
	 * shows after page 0 and the down arrow before page 3.
	 */
	public void paint_HELP(Graphics g) {
		if (!isPaint) {
			return;
		}
		XDrawImage(g, helpImage, 0, 0, helpImage.getWidth(), helpImage
				.getHeight(), 0, 0, 0);
		g.setFont(FONT);
		for (int i = 0; i < (HELP_INIT[help_select_index]).length; i++) {
			g.setColor(HELP_COLOR1);
			g.drawString(HELP_INIT[help_select_index][i],
					26 + 1, 24 + i * 20 + 1, 0);
			g.setColor(HELP_COLOR);
			g.drawString(HELP_INIT[help_select_index][i], 26,
					24 + i * 20, 0);
		}
		if (help_select_index > 0) {
			XDrawImage(g, arrowImage, 151, 180, ARROW_INIT[1][2],
					ARROW_INIT[1][3], ARROW_INIT[1][0], ARROW_INIT[1][1], 0);
			if (t % 5 == 0) {
				XDrawImage(g, arrowImage, 151, 180, ARROW_INIT[0][2],
						ARROW_INIT[0][3], ARROW_INIT[0][0], ARROW_INIT[0][1], 0);
			}
		}
		if (help_select_index < 3) {
			XDrawImage(g, arrowImage, 151, 190, ARROW_INIT[1][2],
					ARROW_INIT[1][3], ARROW_INIT[1][0], ARROW_INIT[1][1], 2);
			if (t % 5 == 0) {
				XDrawImage(g, arrowImage, 151, 190, ARROW_INIT[0][2],
						ARROW_INIT[0][3], ARROW_INIT[0][0], ARROW_INIT[0][1], 2);
			}
		}
	}

	/**
	 * Draws the game as layers in order: back, obstacles, boat, rider, header, results, then pause
	 * and the transition. Each layer has its own catch, so a failing layer still leaves the others
	 * drawn.
	 */
	public void paint_GAME(Graphics g) {
		try {
			// Once the results are counted (isGate_Pass), every layer goes to ScreenG instead of
			// the screen, and screenImage is copied to the screen after the layers.
			if (isGate_Pass && isPaint) {
				paint_Back(ScreenG);
			} else {
				if (isPaint) {
					paint_Back(g);
				}
			}
		} catch (Exception e) {
			System.out.println("paint_Game Back");
			e.printStackTrace();
		}
		try {
			if (isGate_Pass && isPaint) {
				paint_Balk(ScreenG);
			} else {
				if (isPaint) {
					paint_Balk(g);
				}
			}
		} catch (Exception e) {
			System.out.println("paint_Game Balk");
			e.printStackTrace();
		}
		try {
			if (isGate_Pass && isPaint) {
				paint_Ship(ScreenG);
			} else {
				if (isPaint) {
					paint_Ship(g);
				}
			}
		} catch (Exception e) {
			System.out.println("paint_Game Ship");
			e.printStackTrace();
		}
		try {
			if (isGate_Pass && isPaint) {
				paint_People(ScreenG);
			} else {
				if (isPaint) {
					paint_People(g);
				}
			}
		} catch (Exception e) {
			System.out.println("paint_Game People");
			e.printStackTrace();
		}
		try {
			if (isGate_Pass && isPaint) {
				paint_Ui(ScreenG);
			} else {
				if (isPaint) {
					// The header is hidden under the results panel, except in the off-screen pass
					// where it is kept in the saved frame.
					if (!isPass) {
						paint_Ui(g);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("paint_Game Ui");
			e.printStackTrace();
		}
		try {
			if (isGate_Pass && isPaint) {
				paint_Pass(ScreenG);
			} else {
				if (isPass) {
					if (isPaint) {
						paint_Pass(g);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("paint_Game Pass");
			e.printStackTrace();
		}
		if (isGate_Pass) {
			XDrawImage(g, screenImage, 0, 0, screenImage.getWidth(), screenImage.getHeight(), 0, 0, 0);
		}
		try {
			if (isPause) {
				if (isPaint)
					paint_Pause(g);
			}
		} catch (Exception e) {
			System.out.println("paint_Game Pause");
			e.printStackTrace();
		}
		// Runs on the first frames of every level and covers everything drawn above it;
		// screenImage must already exist, which the menu's END and the results panel both arrange
		// before a level starts.
		if (!isFinish) {
			// Transition: even and odd rows of the previous screen slide apart
			for (int i = 0; i < screenImage.getHeight(); i++) {
				g.setClip(0, i, screenImage.getWidth(), 1);
				if (i % 2 == 0)
					g.drawImage(screenImage, slide_move_x, 0, 0);
				else
					g.drawImage(screenImage, -slide_move_x, 0, 0);
			}
			slide_move_x += 10;
			// Ends once the halves are 50 px past the edges: slide_move_x 0 to 220 is drawn, 23
			// frames in all.
			if (slide_move_x > screenImage.getWidth() + 50) {
				slide_move_x = 0;
				// The banner clock starts only now, so the 1.5 s start banners are timed from the
				// end of the slide rather than from level start.
				Game_Font_Time = System.currentTimeMillis();
				isFinish = true;
				if (screenImage != null) {
					screenImage = null;
				}
			}
		}
	}

	/**
	 * Picks the scenery set j from the level group (1 for gates 1 to 3, 2 for 4 to 6, 3 for 7 to
	 * 9; index 0 of the BACK tables is never used), draws the three image layers, then fills the
	 * water bands.
	 */
	public void paint_Back(Graphics g) {
		int j = 0;
		if (Game_gate<=3) {
			j = 1;
		} else if (Game_gate<=6) {
			j = 2;
		} else {
			j = 3;
		}
		XDrawImage(g, back1Image, BACK1_X[j] + back1_move_x, BACK1_Y[j] + back1_move_y
				- lead_move_y, back1Image.getWidth(), back1Image.getHeight(),
				0, 0, 0);
		// back2 and back3 move at 1/8 and 1/7 of their offsets for parallax; all layers subtract
		// lead_move_y so they drop while the rider is airborne.
		XDrawImage(g, back2Image,  BACK2_X[j] + (back2_move_x / 8), BACK2_Y[j]
				+ back2_move_y - lead_move_y, back2Image.getWidth(), back2Image
				.getHeight(), 0, 0, 0);
		XDrawImage(g, back3Image,  BACK3_X[j] + (back3_move_x / 7), BACK3_Y[j]
				+ back3_move_y - lead_move_y, back3Image.getWidth(), back3Image
				.getHeight(), 0, 0, 0);
		// The clip starts at BACK_CHANGE[1][0], y 59, so the water bands never cover the scenery
		// above that row.
		g.setClip(0, BACK_CHANGE[1][0], SCREEN_WIDTH, SCREEN_HEIGHT);
		// Seven bands, each starting at BACK_CHANGE[k][0] plus its stripe offset from Logic_Back.
		// Bands lower on screen use faster offsets (y1 steps 2 px, y5 steps 6 px), so the water
		// appears to flow toward the viewer.
		g.setColor(BACK_COLOR1);
		g
				.fillRect(0, BACK_CHANGE[0][0] + back_route_move_y1
						- lead_move_y, SCREEN_WIDTH, BACK_CHANGE[0][1]+ back_route_move_x1);
		g
				.fillRect(0, BACK_CHANGE[1][0] + back_route_move_y2
						- lead_move_y, SCREEN_WIDTH, BACK_CHANGE[1][1] + back_route_move_x2);
		g
				.fillRect(0, BACK_CHANGE[2][0] + back_route_move_y2
						- lead_move_y, SCREEN_WIDTH, BACK_CHANGE[2][1]  + back_route_move_x2);
		g.setColor(BACK_COLOR);
		g
				.fillRect(0, BACK_CHANGE[3][0] + back_route_move_y3
						- lead_move_y, SCREEN_WIDTH, BACK_CHANGE[3][1]  + back_route_move_x3);
		g
				.fillRect(0, BACK_CHANGE[4][0] + back_route_move_y4
						- lead_move_y, SCREEN_WIDTH, BACK_CHANGE[4][1]  + back_route_move_x4);
		g.setColor(BACK_COLOR2);
		g
				.fillRect(0, BACK_CHANGE[5][0] + back_route_move_y5
						- lead_move_y, SCREEN_WIDTH, BACK_CHANGE[5][1]  + back_route_move_x5);
		g
				.fillRect(0, BACK_CHANGE[6][0] + back_route_move_y5
						- lead_move_y, SCREEN_WIDTH, BACK_CHANGE[6][1]  + back_route_move_x5);

	}

	/**
	 * Draws the level label, the progress bar once launched, the running score, the start banners
	 * and the floating points popup.
	 */
	public void paint_Ui(Graphics g) {
		if (Game_gate<=3) {
			XDrawImage(g, saidaoImage, 0, 1, SAIDAO_INIT[0][2], SAIDAO_INIT[0][3],
					SAIDAO_INIT[0][0], SAIDAO_INIT[0][1], 0);
			// Level label: the group sprite (SAIDAO_INIT row 0, 1 or 2), then the level within its
			// group from rows 3 to 5, then row 6. Example: gate 5 draws group row 1 and number row
			// 2 + 5 - 3 = 4.
			XDrawImage(g, saidaoImage, SAIDAO_INIT[0][2]+5, 1, SAIDAO_INIT[2+Game_gate][2],
					SAIDAO_INIT[2+Game_gate][3], SAIDAO_INIT[2+Game_gate][0],
					SAIDAO_INIT[2+Game_gate][1], 0);
			XDrawImage(g, saidaoImage, SAIDAO_INIT[0][2]+17, 1, SAIDAO_INIT[6][2],
					SAIDAO_INIT[6][3], SAIDAO_INIT[6][0],
					SAIDAO_INIT[6][1], 0);
		} else if (Game_gate<=6) {
			XDrawImage(g, saidaoImage, 0, 1, SAIDAO_INIT[1][2], SAIDAO_INIT[1][3],
					SAIDAO_INIT[1][0], SAIDAO_INIT[1][1], 0);
			XDrawImage(g, saidaoImage, SAIDAO_INIT[0][2]+5, 1, SAIDAO_INIT[2+Game_gate-3][2],
					SAIDAO_INIT[2+Game_gate-3][3], SAIDAO_INIT[2+Game_gate-3][0],
					SAIDAO_INIT[2+Game_gate-3][1], 0);
			XDrawImage(g, saidaoImage, SAIDAO_INIT[0][2]+17, 1, SAIDAO_INIT[6][2],
					SAIDAO_INIT[6][3], SAIDAO_INIT[6][0],
					SAIDAO_INIT[6][1], 0);
		} else {
			XDrawImage(g, saidaoImage, 0, 1, SAIDAO_INIT[2][2], SAIDAO_INIT[2][3],
					SAIDAO_INIT[2][0], SAIDAO_INIT[2][1], 0);
			XDrawImage(g, saidaoImage, SAIDAO_INIT[0][2]+5, 1, SAIDAO_INIT[2+Game_gate-6][2],
					SAIDAO_INIT[2+Game_gate-6][3], SAIDAO_INIT[2+Game_gate-6][0],
					SAIDAO_INIT[2+Game_gate-6][1], 0);
			XDrawImage(g, saidaoImage, SAIDAO_INIT[0][2]+17, 1, SAIDAO_INIT[6][2],
					SAIDAO_INIT[6][3], SAIDAO_INIT[6][0],
					SAIDAO_INIT[6][1], 0);
		}
		if (isStart) {
			// The bar is a 161 by 17 strip of loadImage, and the 4 by 4 marker is cut from x 161
			// of the same image and moved by load_x and load_y.
			XDrawImage(g, loadImage, 7, 191, 161, 17, 0, 0, 0);
			XDrawImage(g, loadImage, 7 + load_x, 191 + load_y, 4, 4, 161, 0,
					0);
		}
		paint_Score(g, SCORE_INIT_X, SCORE_INIT_Y, score);
		if (isPaint_Font) {
			XDrawImage(g, gamefontImage, (SCREEN_WIDTH - GAMEFONT_INIT[game_font_index][2]) / 2,
					100, GAMEFONT_INIT[game_font_index][2],
					GAMEFONT_INIT[game_font_index][3], GAMEFONT_INIT[game_font_index][0],
					GAMEFONT_INIT[game_font_index][1], 0);
		}
		// The popup advances in paint, not in logic, so it rises by painted frames; after five
		// frames it clears isShow_Score itself.
		if (isShow_Score) {
			if (show_score_r == 1) {
				XDrawImage(g, numImage, 65, (SCORE_INIT_Y + 99) - show_score_move, 10, 10,
						90, 1, 0);
			} else {
				XDrawImage(g, numImage, 65, (SCORE_INIT_Y + 102) - show_score_move, 10, 3,
						100, 5, 0);
			}

			paint_Score(g, 10, (SCORE_INIT_Y + 98) - show_score_move, show_score);
			show_score_move++;
			if (show_score_move == 5) {
				isShow_Score = false;
			}
		}
	}

	/**
	 * Draws tow rope, spray and rider. The rope runs from the boat's anchor (SHIP_INIT columns 4
	 * and 5) to the rider's anchor (LEAD_INIT columns 4 and 5); when a sprite is mirrored, the
	 * anchor x is measured from the other edge, as width minus offset.
	 */
	public void paint_People(Graphics g) {
		g.setColor(0xFFFFFF);
		g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		int x1 = ship_x + ship_move_x
				+ SHIP_INIT[ship_imageindex][4];
		int y1 = ship_y + ship_move_y
				+ SHIP_INIT[ship_imageindex][5] - lead_move_y;
		// The rider x subtracts ship_move_x / 3, so with the boat at +48 the rider is drawn 16 px
		// left of lead_x.
		int x2 = lead_x + lead_move_x
				+ LEAD_INIT[lead_act_imageindex][4] + lead_jump_move_x
				- ship_move_x / 3;
		int y2 = lead_y + lead_move_y
				+ LEAD_INIT[lead_act_imageindex][5] + lead_jump_move_y;
		if (ship_turn == 1) {
			x1 = ship_x + ship_move_x
					+ (SHIP_INIT[ship_imageindex][2] - SHIP_INIT[ship_imageindex][4]);
		}
		if (turn_about == 1) {
			if (lead_act_name == SIDE_LEFT) {
				x2 = lead_x
						+ lead_move_x
						+ (LEAD_INIT[lead_act_imageindex][2] - LEAD_INIT[lead_act_imageindex][4])
						- ship_move_x / 3;
			}
		}
		// Tow rope from the ship to the rider
		g.drawLine(x1, y1, x2, y2);
		// Spray shows only once launched and only on the water; the recoil uses its own nudged
		// positions below, and the mirrored frames 3 to 5 are anchored to the rider's right edge.
		if (isStart && !isJump && lead_act_name != HIT) {
			if (turn_about == 0) {
				XDrawImage(g, lead_waterImage,  lead_x + lead_move_x + lead_jump_move_x
						- ship_move_x / 3 + LEAD_WATER_INIT[lead_water_image_index][4],
						lead_y + lead_move_y+ lead_jump_move_y+ LEAD_WATER_INIT[lead_water_image_index][5],
						LEAD_WATER_INIT[lead_water_image_index][2], LEAD_WATER_INIT[lead_water_image_index][3],
						LEAD_WATER_INIT[lead_water_image_index][0], LEAD_WATER_INIT[lead_water_image_index][1], 0);
			} else {
				if (lead_water_image_index <= 2) {
					XDrawImage(g, lead_waterImage, lead_x + lead_move_x + lead_jump_move_x
							- ship_move_x / 3 + LEAD_WATER_INIT[lead_water_image_index][4],
							lead_y + lead_move_y + lead_jump_move_y + LEAD_WATER_INIT[lead_water_image_index][5],
							LEAD_WATER_INIT[lead_water_image_index][2], LEAD_WATER_INIT[lead_water_image_index][3],
							LEAD_WATER_INIT[lead_water_image_index][0], LEAD_WATER_INIT[lead_water_image_index][1], 0);
				} else {
					XDrawImage(g, lead_waterImage, lead_x + lead_move_x + lead_jump_move_x
							- ship_move_x / 3 + LEAD_INIT[lead_act_imageindex][2],
							lead_y	+ lead_move_y + lead_jump_move_y + LEAD_WATER_INIT[lead_water_image_index][5],
							LEAD_WATER_INIT[lead_water_image_index][2], LEAD_WATER_INIT[lead_water_image_index][3],
							LEAD_WATER_INIT[lead_water_image_index][0], LEAD_WATER_INIT[lead_water_image_index][1], 1);
				}
			}

		} else if (isStart && lead_act_name == HIT) {
			if (turn_about == 1) {
				XDrawImage(g, lead_waterImage,  lead_x + lead_move_x + lead_jump_move_x
						- ship_move_x / 3 + LEAD_WATER_INIT[lead_water_image_index][4]+5,
						lead_y + lead_move_y + lead_jump_move_y + LEAD_WATER_INIT[lead_water_image_index][5],
						LEAD_WATER_INIT[lead_water_image_index][2], LEAD_WATER_INIT[lead_water_image_index][3],
						LEAD_WATER_INIT[lead_water_image_index][0], LEAD_WATER_INIT[lead_water_image_index][1], 0);
			} else {
				if (lead_water_image_index <= 2) {
					XDrawImage(g, lead_waterImage, lead_x + lead_move_x + lead_jump_move_x
							- ship_move_x / 3 + LEAD_WATER_INIT[lead_water_image_index][4]+7,
							lead_y + lead_move_y + lead_jump_move_y + LEAD_WATER_INIT[lead_water_image_index][5],
							LEAD_WATER_INIT[lead_water_image_index][2], LEAD_WATER_INIT[lead_water_image_index][3],
							LEAD_WATER_INIT[lead_water_image_index][0], LEAD_WATER_INIT[lead_water_image_index][1], 0);
				} else {
					XDrawImage(g, lead_waterImage, lead_x + lead_move_x + lead_jump_move_x
							- ship_move_x / 3 + LEAD_INIT[lead_act_imageindex][2]-5,
							lead_y	+ lead_move_y + lead_jump_move_y + LEAD_WATER_INIT[lead_water_image_index][5],
							LEAD_WATER_INIT[lead_water_image_index][2], LEAD_WATER_INIT[lead_water_image_index][3],
							LEAD_WATER_INIT[lead_water_image_index][0], LEAD_WATER_INIT[lead_water_image_index][1], 1);
				}
			}

		}
		XDrawImage(g, leadImage, lead_x + lead_move_x + lead_jump_move_x
				- ship_move_x / 3, lead_y
				+ lead_move_y + lead_jump_move_y,
				LEAD_INIT[lead_act_imageindex][2],
				LEAD_INIT[lead_act_imageindex][3],
				LEAD_INIT[lead_act_imageindex][0],
				LEAD_INIT[lead_act_imageindex][1], turn_about);
	}

	/**
	 * Before launch the starting ramp is drawn from GANGWAY_INIT row 5 at a fixed spot, moved only
	 * by gangway_move_y. After that every Balk is drawn from its type's tables, followed by the
	 * dolphin and jalor decorations.
	 */
	public void paint_Balk(Graphics g) {
		if (!isStart) {
			XDrawImage(g, gangwayImage, GANGWAY_INIT_X,
					GANGWAY_INIT_Y + gangway_move_y, GANGWAY_INIT[5][2], GANGWAY_INIT[5][3],
					GANGWAY_INIT[5][0],GANGWAY_INIT[5][1], 0);
		}
		for (int i = 0; i < Balk_vector.size(); i++) {
			Balk b_balk = (Balk) Balk_vector.elementAt(i);
			int i_id = b_balk.Id();
			int i_place_index = b_balk.Place_index();
			int i_move_x = b_balk.Move_x();
			int i_move_y = b_balk.Move_y();
			int i_image_index = b_balk.Image_index();
			if (b_balk.IsPaint()) {
				switch (i_id) {
				case BEACH:
					// x comes from the start lane BEACH_X[place], shifted left by the frame's
					// BEACH_MOVE_X as the sprite grows, plus sideways drift; y is the type's first
					// row plus the fall, with lead_move_y subtracted like the rest of the scene.
					XDrawImage(g, beachImage,
							BEACH_X[i_place_index]
									- BEACH_MOVE_X[i_image_index] + i_move_x,
							BEACH_Y[0] + i_move_y - lead_move_y, BEACH_INIT[i_image_index][2], BEACH_INIT[i_image_index][3],
							BEACH_INIT[i_image_index][0], BEACH_INIT[i_image_index][1], 0);
					break;
				case GANGWAY:
					XDrawImage(g, gangwayImage,
							GANGWAY_X[i_place_index]
									- GANGWAY_MOVE_X[i_image_index] + i_move_x,
							GANGWAY_Y[0] + i_move_y - lead_move_y,  GANGWAY_INIT[i_image_index][2], GANGWAY_INIT[i_image_index][3],
							GANGWAY_INIT[i_image_index][0],  GANGWAY_INIT[i_image_index][1], 0);
					break;
				case FLOATER:
					XDrawImage(g, floaterImage, FLOATER_X[i_place_index]
							- FLOATER_MOVE_X[i_image_index] + i_move_x,
							FLOATER_Y[0] + i_move_y - lead_move_y,  FLOATER_INIT[i_image_index][2], FLOATER_INIT[i_image_index][3],
							FLOATER_INIT[i_image_index][0], FLOATER_INIT[i_image_index][1], 0);
					break;
				case BUOY:
					// Buoys share the floater lanes, shifts and frame rows, but are cut from
					// buoy1Image with BUOY1_INIT rectangles.
					XDrawImage(g, buoy1Image, FLOATER_X[i_place_index]
							- FLOATER_MOVE_X[i_image_index] + i_move_x,
							FLOATER_Y[0] + i_move_y - lead_move_y, BUOY1_INIT[i_image_index][2],BUOY1_INIT[i_image_index][3],
							BUOY1_INIT[i_image_index][0], BUOY1_INIT[i_image_index][1], 0);
					break;
				}
			}
		}
		if (isPaint_Dolphin) {
			// The dolphin moves along DOLPHIN_MOVE_X times dolphin_place from its start, rises by
			// DOLPHIN_MOVE_Y per frame, and is mirrored by dolphin_turn.
			XDrawImage(g, dolphinImage, dolphin_x
					+ DOLPHIN_MOVE_X[dolphin_image_index]*dolphin_place + dolphin_move_x, dolphin_y
					- DOLPHIN_MOVE_Y[dolphin_image_index] + dolphin_move_y - lead_move_y,
					DOLPHIN_INIT[dolphin_image_index][2], DOLPHIN_INIT[dolphin_image_index][3],
					DOLPHIN_INIT[dolphin_image_index][0], DOLPHIN_INIT[dolphin_image_index][1], dolphin_turn);
		}
		if (isPaint_Jalor) {
			XDrawImage(g, jalorImage, jalor_x + jalor_move_x, jalor_y
					+ jalor_move_y - lead_move_y, jalorImage.getWidth(),
					jalorImage.getHeight(), 0, 0, 0);
		}

	}

	/**
	 * Wake first, then the boat on top. The wake's x uses WATER_WAVE column 4 when unmirrored and
	 * column 6 when mirrored.
	 */
	public void paint_Ship(Graphics g) {
		if (ship_turn == 0) {
			XDrawImage(g, ship_waterImage, ship_x + ship_move_x + WATER_WAVE[ship_water_image_index][4],
					ship_y + ship_move_y - lead_move_y
							+ WATER_WAVE[ship_water_image_index][5],
					WATER_WAVE[ship_water_image_index][2], WATER_WAVE[ship_water_image_index][3],
					WATER_WAVE[ship_water_image_index][0], WATER_WAVE[ship_water_image_index][1], ship_turn);
		} else {
			XDrawImage(g, ship_waterImage, ship_x + ship_move_x + WATER_WAVE[ship_water_image_index][6],
					ship_y + ship_move_y - lead_move_y
							+ WATER_WAVE[ship_water_image_index][5],
					WATER_WAVE[ship_water_image_index][2], WATER_WAVE[ship_water_image_index][3],
					WATER_WAVE[ship_water_image_index][0], WATER_WAVE[ship_water_image_index][1], ship_turn);
		}
		XDrawImage(g, shipImage, ship_x + ship_move_x, ship_y + ship_move_y
				- lead_move_y, SHIP_INIT[ship_imageindex][2],
				SHIP_INIT[ship_imageindex][3], SHIP_INIT[ship_imageindex][0],
				SHIP_INIT[ship_imageindex][1], ship_turn);
	}

	/**
	 * Pause panel with two choices; the cursor blinks one tick in three on the left when
	 * pause_select is 0 and on the right when it is 1.
	 */
	public void paint_Pause(Graphics g) {
		XDrawImage(g, pauseImage, PAUSE_INIT_X, PAUSE_INIT_Y, pauseImage
				.getWidth(), pauseImage.getHeight(), 0, 0, 0);
		XDrawImage(g, ziImage, ZI_INIT[1][4], ZI_INIT[1][5], ZI_INIT[1][2], ZI_INIT[1][3],
				ZI_INIT[1][0],  ZI_INIT[1][1], 0);
		XDrawImage(g, ziImage, ZI_INIT[2][4], ZI_INIT[2][5], ZI_INIT[2][2], ZI_INIT[2][3],
				ZI_INIT[2][0],  ZI_INIT[2][1], 0);
		XDrawImage(g, ziImage, ZI_INIT[3][4], ZI_INIT[3][5], ZI_INIT[3][2], ZI_INIT[3][3],
				ZI_INIT[3][0],  ZI_INIT[3][1], 0);
		XDrawImage(g, ziImage, ZI_INIT[5][4], ZI_INIT[5][6], ZI_INIT[5][2], ZI_INIT[5][3],
				ZI_INIT[5][0],  ZI_INIT[5][1], 0);
		XDrawImage(g, ziImage, ZI_INIT[5][5], ZI_INIT[5][6], ZI_INIT[5][2], ZI_INIT[5][3],
				ZI_INIT[5][0],  ZI_INIT[5][1], 1);
		if (pause_select == 0) {
			if (t % 3 == 0)
				XDrawImage(g, ziImage, ZI_INIT[4][4], ZI_INIT[4][6], ZI_INIT[4][2], ZI_INIT[4][3],
						ZI_INIT[4][0],  ZI_INIT[4][1], 0);
		} else {
			if (t % 3 == 0)
				XDrawImage(g, ziImage,  ZI_INIT[4][5], ZI_INIT[4][6], ZI_INIT[4][2], ZI_INIT[4][3],
						ZI_INIT[4][0],  ZI_INIT[4][1], 1);
		}
	}

	/**
	 * Four results labels slide in from pass_move_x at rows 54, 82, 111 and 140. A filler piece
	 * (PASS_INIT row 1) is added after a label only once that label's right end is left of x 174;
	 * for the 34 px labels that means pass_move_x below 123.
	 */
	public void paint_Pass(Graphics g) {
		XDrawImage(g, passImage, 17 + pass_move_x, 54,
				PASS_INIT[0][2], PASS_INIT[0][3],
				PASS_INIT[0][0],PASS_INIT[0][1], 0);
		if (17 + pass_move_x + PASS_INIT[0][2] < 174) {
			XDrawImage(g, passImage, 17 + pass_move_x
					+ PASS_INIT[0][2], 54, PASS_INIT[1][2],
					PASS_INIT[1][3], PASS_INIT[1][0],PASS_INIT[1][1], 0);
		}
		XDrawImage(g, passImage, 17 + pass_move_x, 82,
				PASS_INIT[2][2], PASS_INIT[2][3],
				PASS_INIT[2][0], PASS_INIT[2][1], 0);
		if (17 + pass_move_x + PASS_INIT[2][2] < 174) {
			XDrawImage(g, passImage, 17 + pass_move_x
					+ PASS_INIT[2][2], 82, PASS_INIT[1][2],
					PASS_INIT[1][3], PASS_INIT[1][0],PASS_INIT[1][1], 0);
		}
		XDrawImage(g, passImage, 17 + pass_move_x, 111,
				PASS_INIT[4][2], PASS_INIT[4][3],
				PASS_INIT[4][0],PASS_INIT[4][1], 0);
		if (17 + pass_move_x + PASS_INIT[4][2] < 174) {
			XDrawImage(g, passImage, 17 + pass_move_x
					+ PASS_INIT[4][2], 111, PASS_INIT[1][2],
					PASS_INIT[1][3], PASS_INIT[1][0],PASS_INIT[1][1], 0);
		}
		XDrawImage(g, passImage, 33 + pass_move_x, 140,
				PASS_INIT[3][2], PASS_INIT[3][3],
				PASS_INIT[3][0], PASS_INIT[3][1], 0);
		if (17 + pass_move_x + PASS_INIT[3][2] < 174) {
			XDrawImage(g, passImage, 33 + pass_move_x
					+ PASS_INIT[3][2], 140, PASS_INIT[1][2],
					PASS_INIT[1][3], PASS_INIT[1][0],PASS_INIT[1][1], 0);
		}
		// Finished totals are drawn at SCORE_X on their rows; until the grand total shows, the
		// value still counting is drawn at score_x and score_y once the labels have arrived.
		// overImage appears over the panel only after gate 9.
		if (isPaint_BalkScore) {
			paint_Score(g, SCORE_X, BALKSCORE_Y, balk_score);
		}
		if (isPaint_ActScore) {
			paint_Score(g, SCORE_X, ACTSCORE_Y, act_score);
		}
		if (isPaint_GateScore) {
			paint_Score(g, SCORE_X, GATESCORE_Y, game_gate_score);
		}
		if (isPaint_Score) {
			paint_Score(g, SCORE_X, SCORE_Y, score);
			if (Game_gate == GAME_END_GATE) {
				XDrawImage(g, overImage, (SCREEN_WIDTH - overImage.getWidth()) / 2, 26,
						overImage.getWidth(), overImage.getHeight(), 0, 0, 0);
			}
		} else {
			if (pass_move_x <= 0) {
				paint_Score(g, score_x, score_y, gate_score);
			}
		}
	}

	/**
	 * Draws a non-negative integer right-aligned, with its last digit at x + 90 and 9 px per digit
	 * cut from numImage at digit * 9. Example: 405 puts 5 at x + 90, 0 at x + 81 and 4 at x + 72.
	 */
	public void paint_Score(Graphics g, int x, int y, int score) {
		int score_temp;
		int index = 90;
		// Zero is handled apart because the digit loop would draw nothing for it.
		if (score == 0) {
			XDrawImage(g, numImage, x + index, y, 9, 12, 0, 0, 0);
		} else {
			// Digits are drawn right to left
			while (score != 0) {
				// This equals score % 10 for non-negative values.
				score_temp = score - score / 10 * 10;
				score = score / 10;
				XDrawImage(g, numImage, x + index, y, 9, 12, score_temp * 9, 0,
						0);
				index -= 9;
			}
		}
	}

	/**
	 * Menu screen: title, decorations, the worn bikini on model 2, then the sliding bar with the
	 * selected entry's text and blinking arrows.
	 */
	public void paint_MENU(Graphics g) {
		if (!isPaint) {
			return;
		}
		XDrawImage(g, titleImage, 0, 0, titleImage.getWidth(), titleImage
				.getHeight(), 0, 0, 0);
		if (isPaint_Dolphin) {
			XDrawImage(g, dolphinImage, dolphin_x
					+ MENU_DOLPHIN_MOVE_X[dolphin_image_index]*dolphin_place
					+ dolphin_move_x, dolphin_y
					+ MENU_DOLPHIN_MOVE_Y[dolphin_image_index]
					+ dolphin_move_y, DOLPHIN_INIT[dolphin_image_index][2],
					DOLPHIN_INIT[dolphin_image_index][3], DOLPHIN_INIT[dolphin_image_index][0],
					DOLPHIN_INIT[dolphin_image_index][1], dolphin_turn);
		}
		if (isPaint_Jalor) {
			XDrawImage(g, jalorImage, jalor_x + jalor_move_x, jalor_y
					+ jalor_move_y - lead_move_y, jalorImage.getWidth(),
					jalorImage.getHeight(), 0, 0, 0);
			XDrawImage(g, jalorImage, jalor_x + jalor_move_x, jalor_y
					+ jalor_move_y - lead_move_y, jalorImage.getWidth(),
					jalorImage.getHeight(), 0, 0, 0);
		}
		// Worn bikini uses row 2 + buy_bikini * 4 of the model-by-bikini tables. Below bikini 2 it
		// sits at a fixed point; from bikini 2 on it is offset from (MENU_MM_X, MENU_MM_Y).
		if (buy_bikini<2) {
			XDrawImage(g, bikiniImage, 132, 118, MM_BIKINI_INIT[2
					+ buy_bikini * 4][2], MM_BIKINI_INIT[2
					+ buy_bikini * 4][3], MM_BIKINI_INIT[2
					+ buy_bikini * 4][0],  MM_BIKINI_INIT[2
					+ buy_bikini * 4][1], 0);
		} else {
			XDrawImage(g, bikiniImage, MENU_MM_X + BIKINI_PLACE[2+buy_bikini * 4][0],
					MENU_MM_Y+ BIKINI_PLACE[2+buy_bikini * 4][1], MM_BIKINI_INIT[2
					+ buy_bikini * 4][2], MM_BIKINI_INIT[2
					+ buy_bikini * 4][3], MM_BIKINI_INIT[2
					+ buy_bikini * 4][0],  MM_BIKINI_INIT[2
					+ buy_bikini * 4][1], 0);
		}
		XDrawImage(g, selectImage, menu_select_x, MENU_SELECT_Y,
				MENU_SELECT_INIT[0][2], MENU_SELECT_INIT[0][3],
				MENU_SELECT_INIT[0][0], MENU_SELECT_INIT[0][1], 0);
		if (isFont) {
			// The entry text is drawn at MENU_FONT_INIT's x for the selected entry; the down arrow
			// blinks for entries 0 to 3 and the up arrow for entries 1 to 4.
			XDrawImage(g, menuImage, MENU_FONT_INIT[menu_select_index][4], MENU_FONT_Y,
					MENU_FONT_INIT[menu_select_index][2], MENU_FONT_INIT[menu_select_index][3],
					MENU_FONT_INIT[menu_select_index][0], MENU_FONT_INIT[menu_select_index][1], 0);
			if (menu_select_index <= 3 && menu_select_index >= 0) {
				if (t % 5 == 0) {
					XDrawImage(g, selectImage, MENU_SELECT, MENU_SELECT_DOWN,
							MENU_SELECT_INIT[1][2], MENU_SELECT_INIT[1][3],
							MENU_SELECT_INIT[1][0], MENU_SELECT_INIT[1][1], 0);
				}
			}
			if (menu_select_index > 0 && menu_select_index < 5) {
				if (t % 5 == 0) {
					XDrawImage(g, selectImage, MENU_SELECT, MENU_SELECT_UP,
							MENU_SELECT_INIT[2][2], MENU_SELECT_INIT[2][3],
							MENU_SELECT_INIT[2][0], MENU_SELECT_INIT[2][1], 0);
				}
			}
			if (isMenu && menu_select_index < 6) {
				if (t % 5 == 0) {
					XDrawImage(g, selectImage, MENU_SELECT, MENU_SELECT_DOWN,
							MENU_SELECT_INIT[1][2], MENU_SELECT_INIT[1][3],
							MENU_SELECT_INIT[1][0], MENU_SELECT_INIT[1][1], 0);
				}
			}
			if (isMenu && menu_select_index > 5) {
				if (t % 5 == 0) {
					XDrawImage(g, selectImage, MENU_SELECT, MENU_SELECT_UP,
							MENU_SELECT_INIT[2][2], MENU_SELECT_INIT[2][3],
							MENU_SELECT_INIT[2][0], MENU_SELECT_INIT[2][1], 0);
				}
			}
		}
	}

	/**
	 * Logo sequence on white: logo_index 1 and 2 centre the two splash images horizontally and
	 * within the top 176 px, and any other value draws the title with the first bikini and the
	 * decorations.
	 */
	public void paint_LOGO(Graphics g) {
		try {
			if (!isPaint) {
				return;
			}
			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			if (logo_index == 1) {
				XDrawImage(g, mImage, (SCREEN_WIDTH - mImage.getWidth()) / 2,
						(176 - mImage.getHeight()) / 2, mImage.getWidth(),
						mImage.getHeight(), 0, 0, 0);
			} else if (logo_index == 2) {
				XDrawImage(g, mdImage, (SCREEN_WIDTH - mdImage.getWidth()) / 2,
						(176 - mdImage.getHeight()) / 2, mdImage.getWidth(),
						mdImage.getHeight(), 0, 0, 0);
			} else {
				XDrawImage(g, titleImage, 0, 0, titleImage.getWidth(),
						titleImage.getHeight(), 0, 0, 0);
				XDrawImage(g, menu_bikiniImage, 132, 118,
						menu_bikiniImage.getWidth(), menu_bikiniImage
								.getHeight(), 0, 0, 0);
				if (isPaint_Dolphin) {
					XDrawImage(g, dolphinImage, dolphin_x
							+ MENU_DOLPHIN_MOVE_X[dolphin_image_index]*dolphin_place
							+ dolphin_move_x, dolphin_y
							+ MENU_DOLPHIN_MOVE_Y[dolphin_image_index]
							+ dolphin_move_y, DOLPHIN_INIT[dolphin_image_index][2],
							DOLPHIN_INIT[dolphin_image_index][3], DOLPHIN_INIT[dolphin_image_index][0],
							DOLPHIN_INIT[dolphin_image_index][1], dolphin_turn);
				}
				if (isPaint_Jalor) {
					XDrawImage(g, jalorImage, jalor_x + jalor_move_x, jalor_y
							+ jalor_move_y - lead_move_y, jalorImage.getWidth(),
							jalorImage.getHeight(), 0, 0, 0);
				}
			}
		} catch (Exception e) {
			System.out.println("Logo paint");
			e.printStackTrace();
		}
	}

	// Direction: 0 = as is, 1 = flipped horizontally, otherwise flipped vertically
	public void XDrawImage(Graphics g, Image src, int x, int y, int w, int h,
			int src_x, int src_y, int Direction) {
		// Draws the w by h region at (src_x, src_y) of a sprite sheet at (x, y): it clips to the
		// target and offsets the whole sheet so only that region shows. The clip stays set
		// afterwards, so later fills and text set their own clip first.
		g.setClip(x, y, w, h);
		if (Direction == 0) {
			g.drawImage(src, x - src_x, y - src_y, 0);
		} else if (Direction == 1) {
			// After a horizontal flip the region lies at width - (src_x + w) in the flipped sheet,
			// so that is the offset subtracted. Example: sheet width 100, region at 10 with width
			// 20 ends up at 70, so the sheet is drawn at x - 70.
			DirectUtils.getDirectGraphics(g).drawImage(src,
					x - (src.getWidth() - (w + src_x)), y - src_y,
					0,
					DirectGraphics.FLIP_HORIZONTAL);
		} else {
			DirectUtils.getDirectGraphics(g).drawImage(src, x - src_x,
					y - (src.getHeight() - (h + src_y)), 0,
					DirectGraphics.FLIP_VERTICAL);
		}
	}

	/**
	 * When the canvas is hidden during play the game pauses and the music player is stopped and
	 * closed; the player returns only through a resume key.
	 */
	public void hideNotify() {
		if (GameStatus == NEWGAME) {
			isPause = true;
			stopMusic();
		}
	}

	/**
	 * Game loop: one logic step for the current screen, a 50 ms sleep, then a repaint request. A
	 * tick therefore lasts at least 50 ms, and painting runs separately whenever the platform
	 * serves the request. Only an exception outside the per-screen catches ends the loop.
	 */
	public void run() {
		try {
			while (true) {
				switch (GameStatus) {
				case LOGO:
					try {
						Logic_LOGO();
					} catch (Exception e) {
						System.out.println("Logic_LOGO");
						e.printStackTrace();
					}
					break;
				case MENU:
					try {
						Logic_MENU();
					} catch (Exception e) {
						System.out.println("Logic_MENU");
						e.printStackTrace();
					}
					break;
				case NEWGAME:
					try {
						Logic_GAME();
					} catch (Exception e) {
						System.out.println("Logic_GAME");
						e.printStackTrace();
					}
					break;
				case HELP:
					try {
						Logic_HELP();
					} catch (Exception e) {
						System.out.println("Logic_HELP");
						e.printStackTrace();
					}
					break;
				case SHOP:
					try {
						Logic_SHOP();
					} catch (Exception e) {
						System.out.println("Logic_SHOP");
						e.printStackTrace();
					}
					break;
				case SET:
					try {
						Logic_SET();
					} catch (Exception e) {
						System.out.println("Logic_SET");
						e.printStackTrace();
					}
					break;
				}
				Thread.sleep(50);
				repaint();
			}
		} catch (Exception e) {
			System.out.println("thread run");
			e.printStackTrace();
		}
	}

	/**
	 * Settings screen: START loads images and puts the cursor on the current music choice, LOOP
	 * applies left and right at once, and any of the select or soft keys leaves to the menu.
	 */
	public void Logic_SET() {
		switch (GameLoop) {
		case START:
			isPaint = false;
			try {
				if (setImage == null) {
					setImage = Image.createImage("/set.png");
				}
				if (ziImage == null) {
					ziImage = Image.createImage("/zi.png");
				}
				if (helpImage == null) {
					helpImage = Image.createImage("/help.png");
				}
				isPaint = true;
			} catch (Exception e) {
				System.out.println("Logic_SET LoadImage");
				e.printStackTrace();
			}
			t = 0;
			// The cursor starts on the current preference: left (0) when music is on.
			if (isMusic) {
				pause_select = 0;
			} else {
				pause_select = 1;
			}
			Game_key = 0;
			GameLoop = LOOP;
			break;
		case LOOP:
			t++;
			if (t > 100) {
				t = 0;
			}
			// Left and right change isMusic immediately; nothing here starts or stops a player,
			// and the choice is not written to the record store.
			switch (Game_key) {
			case AVK_SOFT2:
			case AVK_SOFT1:
			case AVK_SELECT:
			case AVK_5:
				GameLoop = END;
				break;
			case AVK_RIGHT:
			case AVK_6:
				pause_select = 1;
				isMusic = false;
				break;
			case AVK_LEFT:
			case AVK_4:
				pause_select = 0;
				isMusic = true;
				break;
			}
			Game_key = 0;
			break;
		case END:
			isPaint = false;
			if (setImage != null) {
				setImage = null;
			}
			if (ziImage != null) {
				ziImage = null;
			}
			if (helpImage != null) {
				helpImage = null;
			}
			GameStatus = MENU;
			GameLoop = START;
			break;
		}
	}

	/**
	 * Shop screen: START resets the cursor and dialog, reads score and owned bikinis from the
	 * store and loads images; LOOP passes keys to Shop_keyPress; END saves and returns to the
	 * menu.
	 */
	public void Logic_SHOP() {
		switch (GameLoop) {
		case START:
			isPaint = false;
			isBuy = false;
			shop_select_mm_index = 0;
			shop_select_bikini_index = 0;
			shop_select_buy = 1;
			shopselect_x = 8;
			shopselect_y = 9;
			shop_select = 0;
			t = 0;
			if (bikini_buy == null) {
				bikini_buy = new int[9];
			}
			// Score and the owned list are reloaded on every entry; LoadData(4) needs bikini_buy
			// allocated first, which is why the array is created just above.
			LoadData(2);
			LoadData(4);
			try {
				if (mmImage == null) {
					mmImage = Image.createImage("/mm.png");
				}
				if (shopImage == null) {
					shopImage = Image.createImage("/shop.png");
				}
				if (bikiniImage == null) {
					bikiniImage = Image.createImage("/bikini.png");
				}
				if (ziImage == null) {
					ziImage = Image.createImage("/zi.png");
				}
				if (pauseImage == null) {
					pauseImage = Image.createImage("/pause.png");
				}
				if (shopselectImage == null) {
					shopselectImage = Image.createImage("/shopselect.png");
				}
				if (arrowImage == null) {
					arrowImage = Image.createImage("/arrow.png");
				}
				isPaint = true;
			} catch (Exception e) {
				System.out.println("Logic_SHOP load Image");
				e.printStackTrace();
			}
			GameLoop = LOOP;
			break;
		case LOOP:
			try {
				Shop_keyPress(Game_key);
			} catch (Exception e) {
				System.out.println("Logic_SHOP key");
				e.printStackTrace();
			}
			t++;
			if (t > 100) {
				t = 0;
			}
			break;
		case END:
			isPaint = false;
			// END saves score, worn bikini and owned list, in records 2, 3 and 4.
			SaveData(2);
			SaveData(3);
			SaveData(4);
			if (mmImage != null) {
				mmImage = null;
			}
			if (shopImage != null) {
				shopImage = null;
			}
			if (bikiniImage != null) {
				bikiniImage = null;
			}
			if (ziImage != null) {
				ziImage = null;
			}
			if (pauseImage != null) {
				pauseImage = null;
			}
			if (shopselectImage != null) {
				shopselectImage = null;
			}
			if (arrowImage != null) {
				arrowImage = null;
			}
			GameStatus = MENU;
			GameLoop = START;
			break;
		}
	}

	/**
	 * Applies one shop key and always clears Game_key, so holding a key acts only once.
	 */
	public void Shop_keyPress(int gamekey) {
		switch (gamekey) {
		case AVK_2:
		case AVK_UP:
			if (isBuy || shop_select_bikini_index <= 0) {
				break;
			}
			// The cursor moves up a row unless it is already at the top; at the top the list
			// scrolls so the highlighted bikini comes first. Example: from index 3 at y 135 (list
			// 1 to 3), up gives y 72 and index 2 with the list unchanged.
			if (shopselect_y > 9) {
				shopselect_y -= 63;
			}
			shop_select_bikini_index -= 1;
			if (shopselect_y == 9) {
				shop_select = shop_select_bikini_index;
			}
			shop_select_mm_index = 0;
			// While the worn bikini is owned, moving the highlight also makes the highlighted
			// bikini the worn one; moving also resets the model to 0.
			if (bikini_buy[buy_bikini] == 1) {
				buy_bikini = shop_select_bikini_index;
			}
			break;
		case AVK_8:
		case AVK_DOWN:
			if (isBuy || shop_select_bikini_index >= 8) {
				break;
			}
			// Mirror of the up case: at the bottom row the list scrolls so the highlighted bikini
			// is last. Example: from index 2 at y 135 (list 0 to 2), down gives index 3 and
			// shop_select 1.
			if (shopselect_y < 135) {
				shopselect_y += 63;
			}
			shop_select_bikini_index += 1;
			if (shopselect_y == 135) {
				shop_select = shop_select_bikini_index - 2;
			}
			shop_select_mm_index = 0;
			if (bikini_buy[buy_bikini] == 1) {
				buy_bikini = shop_select_bikini_index;
			}
			break;
		case AVK_4:
		case AVK_LEFT:
			if (isBuy) {
				shop_select_buy = 0;
				break;
			}
			// Models change only for an owned bikini and stay within 0 to 3.
			if (shop_select_mm_index > 0 && bikini_buy[shop_select_bikini_index] != 0)  {
				shop_select_mm_index--;
			}
			break;
		case AVK_6:
		case AVK_RIGHT:
			if (isBuy) {
				shop_select_buy = 1;
				break;
			}
			if (shop_select_mm_index < 3 && bikini_buy[shop_select_bikini_index] != 0) {
				shop_select_mm_index++;
			}
			break;
		case AVK_SELECT:
		case AVK_SOFT1:
		case AVK_5:
			// Outside the dialog shop_select_buy is always 1, because every path that closes the
			// dialog resets it. So Select on an owned or unaffordable bikini falls into the cancel
			// branch and changes nothing, and the purchase below runs only after the dialog's left
			// option was chosen.
			if(!isBuy &&score-BIKINI_PRICE[shop_select_bikini_index]>=0
					&& bikini_buy[shop_select_bikini_index] ==0){
				isBuy=true;
				break;
			}
			if (shop_select_buy == 1) {
				isBuy=false;
				shop_select_buy = 1;
				break;
			}
			// The dialog opens only when the price fits the score, and nothing in the dialog
			// changes the score, so the subtraction cannot go below 0.
			score-=BIKINI_PRICE[shop_select_bikini_index];
			bikini_buy[shop_select_bikini_index] = 1;
			isBuy=false;
			shop_select_buy = 1;
			break;
		case AVK_SOFT2:
			if (isBuy) {
				isBuy = false;
				shop_select_buy = 1;
				break;
			}
			// Leaving wears the highlighted bikini if it is owned, otherwise bikini 0.
			if(bikini_buy[shop_select_bikini_index]==1){
				buy_bikini=shop_select_bikini_index;
			}else{
				buy_bikini=0;
			}
			GameLoop=END;
			break;
		}
		Game_key = 0;
	}

	/**
	 * Help screen: four pages, moved through with up and down and clamped to 0 to 3; the right
	 * soft key returns to the menu.
	 */
	public void Logic_HELP() {
		switch (GameLoop) {
		case START:
			isPaint = false;
			help_select_index = 0;
			try {
				if (helpImage == null) {
					helpImage = Image.createImage("/help.png");
				}
				if (arrowImage == null) {
					arrowImage = Image.createImage("/arrow.png");
				}
				isPaint = true;
			} catch (Exception e) {
				System.out.println("Logic_HELP LoadImage");
				e.printStackTrace();
			}
			t = 0;
			GameLoop = LOOP;
			Game_key = 0;
			break;
		case LOOP:
			switch (Game_key) {
			case AVK_SOFT2:
				GameLoop = END;
				break;
			case AVK_8:
			case AVK_DOWN:
				if (help_select_index >= 3) {
					break;
				}
				help_select_index++;
				break;
			case AVK_2:
			case AVK_UP:
				if (help_select_index <= 0) {
					break;
				}
				help_select_index--;
				break;
			}
			t++;
			if (t > 100) {
				t = 0;
			}
			Game_key = 0;
			break;
		case END:
			isPaint = false;
			if (helpImage != null) {
				helpImage = null;
			}
			if (arrowImage != null) {
				arrowImage = null;
			}
			GameStatus = MENU;
			GameLoop = START;
			break;
		}
	}

	/**
	 * One level: START resets every per-level field and loads images, LOOP runs the launch, route,
	 * boat, rider, obstacles and results, and END frees everything and either starts the next
	 * level or returns to the menu.
	 */
	public void Logic_GAME() {
		switch (GameLoop) {
		// Game_gate must already be 1 to 9, set by the menu or by END, since ROUTE_CHANGE,
		// ROUTER_BALK and the image set are all chosen from it.
		case START: {
			isJump = false;
			isPause = false;
			isPass = false;
			isPaint = false;
			isPaint_Beach = false;
			isPaint_Gangway = false;
			isPaint_Dolphin = false;
			isPaint_Floater = false;
			isPaint_Jalor = false;
			isJump_Down = false;
			isStart = false;
			isMove = true;
			isPaint_Font = true;
			isFinish = false;
			isPass_Gangway = false;
			isPaint_BalkScore = false;
			isPaint_ActScore = false;
			isPaint_GateScore = false;
			isPaint_Score = false;
			isGate_Pass = false;
			isShow_Score = false;
			back1_move_x = 0;
			back1_move_y = 0;
			back2_move_x = 0;
			back2_move_y = 0;
			back3_move_x = 0;
			back3_move_y = 0;
			beach_image_index = 0;
			beach_move_y = 0;
			beach_move_x = 0;
			gangway_move_x = 0;
			gangway_move_y = 0;
			lead_move_x = 0;
			lead_move_y = 0;
			lead_act_index = 0;
			lead_act_imageindex = 3;
			lead_x = LEAD_INIT_X;
			// Rider and boat start 30 px below their play rows (171 against 141, 100 against 70);
			// Logic_Start lifts them.
			lead_y = LEAD_INIT_Y1;
			lead_act_name = STOP;
			lead_stop_index = 1;
			lead_jump_move_x = 0;
			lead_jump_move_y = 0;
			turn_about = 0;
			ship_x = SHIP_INIT_X;
			ship_y = SHIP_INIT_Y1;
			ship_move_x = 0;
			ship_move_y = 0;
			ship_imageindex = 0;
			ship_turn = 0;
			ship_water_image_index = 0;
			dolphin_move_x = 0;
			dolphin_move_y = 0;
			dolphin_image_index = 0;
			dolphin_act_index = 0;
			dolphin_place = 0;
			floater_place_index = 0;
			floater_image_index = 0;
			floater_move_x = 0;
			floater_move_y = 0;
			jalor_x = JALOR_INIT_X;
			jalor_y = JALOR_INIT_Y;
			jalor_move_x = 0;
			jalor_move_y = 0;
			jalor_image_index = 0;
			buoy_place_index = 0;
			buoy_image_index = 0;
			buoy_move_x = 0;
			buoy_move_y = 0;
			route_long = 0;
			// The route cursor starts on the first (type, length) pair, whose type runs for ticks
			// 1 up to its length.
			route_long1 = ROUTE_CHANGE[Game_gate][1];
			route_index = 0;
			route_type = ROUTE_CHANGE[Game_gate][0];
			route_balk_index = 0;
			balk_name = -1;
			back_route_move_x1 = 0;
			back_route_move_y1 = 0;
			back_route_move_x2 = 0;
			back_route_move_y2 = 0;
			back_route_move_x3 = 0;
			back_route_move_y3 = 0;
			back_route_move_x4 = 0;
			back_route_move_y4 = 0;
			back_route_move_x5 = 0;
			back_route_move_y5 = 0;
			lead_water_index = 0;
			lead_water_image_index = 0;
			pause_select = 1;
			game_font_index = 0;
			slide_move_x = 0;
			balk_score = 0;
			act_score = 0;
			show_score_index = 0;
			gate_score = 0;
			score_x = 0;
			score_y = 0;
			game_gate_score = 0;
			load_x = 20;
			load_y = 7;
			pass_move_x = 0;
			// A ramp sets speed to 10 again, so this value only matters before the first jump.
			speed = 10;
			if (Balk_vector == null) {
				Balk_vector = new Vector();
			}
			t = 0;
			if (rand == null) {
				rand = new Random(System.currentTimeMillis());
			}
			try {
				if (leadImage == null) {
					leadImage = Image.createImage("/act.png");
				}
				if (shipImage == null) {
					shipImage = Image.createImage("/ship.png");
				}
				// The scenery set follows the level group: gates 1 to 3, 4 to 6 and 7 to 9.
				if (Game_gate<= 3) {
					if (back1Image == null) {
						back1Image = Image.createImage("/back1-1.png");
					}
					if (back2Image == null) {
						back2Image = Image.createImage("/back1-2.png");
					}
					if (back3Image == null) {
						back3Image = Image.createImage("/back1-3.png");
					}
					if (jalorImage == null) {
						jalorImage = Image.createImage("/jalor1.png");
					}
				} else if (Game_gate<= 6) {
					if (back1Image == null) {
						back1Image = Image.createImage("/back2-1.png");
					}
					if (back2Image == null) {
						back2Image = Image.createImage("/back2-2.png");
					}
					if (back3Image == null) {
						back3Image = Image.createImage("/back2-3.png");
					}
					if (jalorImage == null) {
						jalorImage = Image.createImage("/jalor2.png");
					}
				} else {
					if (back1Image == null) {
						back1Image = Image.createImage("/back3-1.png");
					}
					if (back2Image == null) {
						back2Image = Image.createImage("/back3-2.png");
					}
					if (back3Image == null) {
						back3Image = Image.createImage("/back3-3.png");
					}
					if (jalorImage == null) {
						jalorImage = Image.createImage("/jalor1.png");
					}
				}
				if (beachImage == null) {
					beachImage = Image.createImage("/beach.png");
				}
				if (gangwayImage == null) {
					gangwayImage = Image.createImage("/gangway.png");
				}
				if (dolphinImage == null) {
					dolphinImage = Image.createImage("/dolphin.png");
				}
				if (floaterImage == null) {
					floaterImage = Image.createImage("/floater.png");
				}
				if (ship_waterImage == null) {
					ship_waterImage = Image.createImage("/water.png");
				}
				if (lead_waterImage == null) {
					lead_waterImage = Image.createImage("/leadwater.png");
				}
				if (numImage == null) {
					numImage = Image.createImage("/num.png");
				}
				if (ziImage == null) {
					ziImage = Image.createImage("/zi.png");
				}
				if (pauseImage == null) {
					pauseImage = Image.createImage("/pause.png");
				}
				if (gamefontImage == null) {
					gamefontImage = Image.createImage("/game.png");
				}
				if (buoy1Image == null) {
					buoy1Image = Image.createImage("/buoy1.png");
				}
				if (buoy2Image == null) {
					buoy2Image = Image.createImage("/buoy2.png");
				}
				if (passImage == null) {
					passImage = Image.createImage("/pass.png");
				}
				if (saidaoImage == null) {
					saidaoImage = Image.createImage("/saidao.png");
				}
				if (loadImage == null) {
					loadImage = Image.createImage("/load.png");
				}
				if (overImage == null) {
					overImage = Image.createImage("/over.png");
				}
				isPaint = true;
			} catch (Exception e) {
				System.out.println("Logic_Game load Image");
				e.printStackTrace();
			}
			// Both wake and spray clocks start now so their first frame changes are timed from
			// level start.
			Ship_Water_Time = Lead_Water_Time = System.currentTimeMillis();
			// Starts the music for each level when it is enabled and no player exists.
			creatMusic();
			GameLoop = LOOP;
			break;
		}
		// Per tick, in order: launch, route and spawns, progress bar, keys, water, boat, rider,
		// obstacles, then the results panel. Obstacles are hit-tested after the rider's pose and
		// position for the tick are set.
		case LOOP: {
			try {
				// Nothing moves until the opening slide in paint_GAME sets isFinish.
				if (!isStart && isFinish) {
					Logic_Start();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Start");
				e.printStackTrace();
			}
			try {
				// The route advances only when not paused, after launch and before the results.
				if (!isPause && isStart && !isPass) {
					Logic_Autodrome();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Autodrome");
				e.printStackTrace();
			}
			try {
				if (!isPause && isStart && !isPass) {
					Logic_Ui();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Ui");
				e.printStackTrace();
			}
			try {
				if (isStart && !isPass) {
					Game_keyPress(Game_key);
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Game_key");
				e.printStackTrace();
			}
			try {
				if (!isPause && isStart) {
					Logic_Back();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Back");
				e.printStackTrace();
			}
			try {
				if (!isPause && isStart) {
					Logic_Ship();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Ship");
				e.printStackTrace();
			}
			try {
				// The rider animates before launch too, so the flip started by Logic_Start plays
				// and scores.
				if (!isPause) {
					Logic_People();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game People");
				e.printStackTrace();
			}
			try {
				if (!isPause && isStart) {
					Logic_Balk();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Balk");
				e.printStackTrace();
			}
			try {
				// While paused during results only Logic_Pause reads keys; Game_keyPress is
				// skipped once isPass is set, and Logic_Pass reads keys only when not paused.
				if (isPause && isPass) {
					Logic_Pause();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Pause");
				e.printStackTrace();
			}
			try {
				if (!isPause && isPass) {
					Logic_Pass();
				}
			} catch (Exception e) {
				System.out.println("Logic_Game Pass");
				e.printStackTrace();
			}
			t++;
			if (t > 100) {
				t = 0;
			}
			break;
		}
		// Frees the level's images but keeps screenImage, which the next level's slide uses; the
		// music is stopped first.
		case END: {
			stopMusic();
			isPaint = false;
			if (leadImage != null) {
				leadImage = null;
			}
			if (shipImage != null) {
				shipImage = null;
			}
			if (back1Image != null) {
				back1Image = null;
			}
			if (back2Image != null) {
				back2Image = null;
			}
			if (back3Image != null) {
				back3Image = null;
			}
			if (beachImage != null) {
				beachImage = null;
			}
			if (gangwayImage != null) {
				gangwayImage = null;
			}
			if (dolphinImage != null) {
				dolphinImage = null;
			}
			if (floaterImage != null) {
				floaterImage = null;
			}
			if (jalorImage != null) {
				jalorImage = null;
			}
			if (ship_waterImage != null) {
				ship_waterImage = null;
			}
			if (lead_waterImage != null) {
				lead_waterImage = null;
			}
			if (numImage != null) {
				numImage = null;
			}
			if (ziImage != null) {
				ziImage = null;
			}
			if (pauseImage != null) {
				pauseImage = null;
			}
			if (gamefontImage != null) {
				gamefontImage = null;
			}
			if (Balk_vector != null) {
				Balk_vector = null;
			}
			if (buoy1Image != null) {
				buoy1Image = null;
			}
			if (buoy2Image != null) {
				buoy2Image = null;
			}
			if (passImage != null) {
				passImage = null;
			}
			if (saidaoImage != null) {
				saidaoImage = null;
			}
			if (loadImage != null) {
				loadImage = null;
			}
			if (rand != null) {
				rand = null;
			}
			// Quitting from the pause panel, or ending gate 9, returns to the menu. A finished
			// level below 9 advances Game_gate and saves it with the score, so record 1 holds the
			// next level to play.
			if (isPause || Game_gate == GAME_END_GATE) {
				if (Game_gate == GAME_END_GATE) {
					// After gate 9 only the score is saved; record 1 keeps the 9 written when gate
					// 8 ended.
					SaveData(2);
				}
				GameStatus = MENU;
				GameLoop = START;
			} else {
				Game_gate++;
				GameLoop = START;
				SaveData(1);
				SaveData(2);
			}
			break;
		}
		}

	}

	/**
	 * Appends to Balk_vector, which must exist; Logic_GAME START creates it.
	 */
	public void Add_vector(Object add) {
		Balk_vector.addElement(add);
	}

	/**
	 * Runs each tick from the end of the slide until launch: two start banners, then the rise and
	 * the flip that bring rider and boat to their play rows.
	 */
	public void Logic_Start() {
		// Banner trace: index 0 shows for 1.5 s, then becomes 1; after another 1.5 s index 1 is
		// found above 0, so the banners hide (index becomes 2). Two banners, 3 s in all.
		if (isPaint_Font) {
			if (System.currentTimeMillis() - Game_Font_Time > 1500) {
				if (game_font_index > 0) {
					isPaint_Font = false;
				}
				game_font_index++;
				Game_Font_Time = System.currentTimeMillis();
			}
		} else {
			// Rise: each tick moves the rider up 3 px through lead_jump_move_y and 3 px through
			// lead_move_y, 10 ticks from 171 to 141. Boat and scene also get -lead_move_y, so the
			// rider climbs 60 px on screen to y 111 while the boat holds at y 100.
			if (lead_y + lead_jump_move_y > LEAD_INIT_Y) {
				lead_jump_move_y -= LEAD_MOVE_SPEED_Y[0];
				ship_move_y -= LEAD_MOVE_SPEED_Y[0];
				gangway_move_y += LEAD_MOVE_SPEED_Y[0];
				lead_move_y -= LEAD_MOVE_SPEED_Y[0];
				Logic_Back();
				lead_act_name = FLY;
			} else {
				if (lead_move_y < 0) {
					// At the top the back flip starts once; meanwhile lead_move_y returns 3 px per
					// tick to 0, bringing the rider down to 141 and the boat to 70. The flip
					// outlasts those 10 ticks, and its completion in Logic_People adds JUMP_SCORE.
					if (lead_act_name == FLY) {
						lead_act_name = BACK;
						lead_act_index = 0;
						lead_act_imageindex = LEAD_BACK[lead_act_index];
						turn_about = LEAD_BACKTURN[lead_act_index];
						Act_Time = LEAD_BACK_ACT_TIME;
						Lead_Act_Time = System.currentTimeMillis();
					}
					lead_move_y += LEAD_MOVE_SPEED_Y[0];
				} else if (lead_act_name != BACK) {
					// Once the flip has finished, snaps everything to the play rows and clears the
					// offsets; lead_y 141 with jump offset 0 is where the rise ended.
					lead_act_name = STOP;
					lead_y = LEAD_INIT_Y;
					ship_y = SHIP_INIT_Y;
					lead_jump_move_y = 0;
					ship_move_y = 0;
					gangway_move_y = 0;
					lead_move_y = 0;
					isStart = true;
				}
				Logic_Back();
			}
		}
		// The wake keeps alternating frames 0 and 1 while waiting, since Logic_Ship does not run
		// before launch.
		if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
			ship_water_image_index += 1;
			if (ship_water_image_index > 1) {
				ship_water_image_index = 0;
			}
			Ship_Water_Time = System.currentTimeMillis();
		}
	}

	/**
	 * Advances the route one tick: moves to the next boat segment when the current one ends, may
	 * spawn a decoration every 15 ticks, spawns any obstacle due on this tick, and opens the
	 * results once the route length is reached.
	 */
	public void Logic_Autodrome() {
		if (!isPause && route_long < ROUTE_LONGER[Game_gate]) {
			route_long++;
			// Example, gate 1: type 0 runs ticks 1 to 100; on tick 101 route_index becomes 2, type
			// 2 (SHIP_RIGHT) is read and route_long1 becomes 150; tick 151 reads type 1 until 235,
			// and so on. Gate 1's lengths sum to 625, exactly ROUTE_LONGER[1].
			if (route_long > route_long1) {
				if (route_type != -1) {
					route_index += 2;
				}
				route_type = ROUTE_CHANGE[Game_gate][route_index];
				if (route_type != -1) {
					route_long1 += ROUTE_CHANGE[Game_gate][route_index + 1];
				} else {
					isPass = true;
				}
			}
			// Every 15 ticks there is a 1 in 3 chance (a remainder 0 out of 0 to 2), then an even
			// split between the dolphin and the jalor; one already showing is left alone.
			if (route_long % 15 == 0) {
				if (Math.abs(rand.nextInt() % 3) == 0) {
					switch (Math.abs(rand.nextInt() % 2)) {
					case 0:
						if (!isPaint_Dolphin) {
							// The first draw sets only the first frame's delay. The index is then
							// drawn again to choose the side, and Logic_Balk keys later delays off
							// that second value, so a dolphin starting at x 0 uses
							// DOLPHIN_MOVE_TIME for later frames while one starting at x 166
							// advances a frame every tick.
							dolphin_act_index = Math.abs(rand.nextInt() % 2);
							dolphin_image_index = 0;
							if (dolphin_act_index == 0) {
								Act_Time1 = DOLPHIN_MOVE_TIME[dolphin_image_index];
							} else {
								Act_Time1 = 0;
							}
							dolphin_act_index = Math.abs(rand.nextInt() % 2);
							if (dolphin_act_index == 0) {
								dolphin_place = 1;
								dolphin_x = DOLPHIN_INIT_X2;
								dolphin_y = DOLPHIN_INIT_Y;
								dolphin_turn = 1;
							} else {
								dolphin_place = -1;
								dolphin_x = DOLPHIN_INIT_X1;
								dolphin_y = DOLPHIN_INIT_Y;
								dolphin_turn = 0;
							}
							Dolphin_Act_Time = System.currentTimeMillis();
							isPaint_Dolphin = true;
						}
						break;
					case 1:
						if (!isPaint_Jalor) {
							jalor_x = JALOR_INIT_X;
							jalor_y = JALOR_INIT_Y;
							jalor_image_index = 0;
							jalor_move_x = 0;
							jalor_move_y = 0;
							isPaint_Jalor = true;
						}
						break;
					}
				}
			}
			// ROUTER_BALK rows are (tick, type) pairs in ascending tick order, ending in -1.
			// route_long rises by exactly one per call, so the equality test fires each entry
			// once. An entry whose tick is not above the previous one would hold back every later
			// entry, and ticks beyond ROUTE_LONGER never fire.
			if (ROUTER_BALK[Game_gate][route_balk_index] != -1) {
				if (ROUTER_BALK[Game_gate][route_balk_index] == route_long) {
					Balk temp_balk = null;
					switch (ROUTER_BALK[Game_gate][route_balk_index + 1]) {
					case BEACH:
						beach_place_index = Math.abs(rand.nextInt() % 4);
						beach_move_y = 0;
						beach_move_x = 0;
						beach_image_index = 0;
						isPaint_Beach = true;
						temp_balk = new Balk(BEACH, beach_place_index,
								beach_move_x, beach_move_y,
								beach_image_index, isPaint_Beach, false,
								false);
						break;
					case GANGWAY:
						gangway_place_index = Math.abs(rand.nextInt() % 3);
						gangway_move_y = 0;
						gangway_move_x = 0;
						gangway_image_index = 0;
						isPaint_Gangway = true;
						temp_balk = new Balk(GANGWAY,
								gangway_place_index, gangway_move_x,
								gangway_move_y, gangway_image_index,
								isPaint_Gangway, false, false);
						break;
					case FLOATER:
						floater_place_index = Math.abs(rand.nextInt() % 4);
						floater_move_y = 0;
						floater_move_x = 0;
						floater_image_index = 0;
						isPaint_Floater = true;
						temp_balk = new Balk(FLOATER,
								floater_place_index, floater_move_x,
								floater_move_y, floater_image_index,
								isPaint_Floater, false, false);
						break;
					case BUOY:
						buoy_place_index = Math.abs(rand.nextInt() % 4);
						buoy_move_y = 0;
						buoy_move_x = 0;
						buoy_image_index = 0;
						isPaint_buoy = true;
						temp_balk = new Balk(BUOY, buoy_place_index,
								buoy_move_y, buoy_move_x, buoy_image_index,
								isPaint_buoy, false, false);
						break;
					}
					// Only types 0, 1, 3 and 100 build an obstacle; any other type in ROUTER_BALK
					// would add a null element.
					Add_vector(temp_balk);
					route_balk_index += 2;
				}
			}
		} else {
			// Route finished: show the level results
			pass_move_x = 159;
			// Counting starts on the obstacle row, but Logic_Pass waits until the labels have slid
			// in from 159 to 0.
			isPass = true;
			score_x = SCORE_X;
			score_y = BALKSCORE_Y;
			lead_act_imageindex = 3;
			lead_act_name = STOP;
			Pass_Time = System.currentTimeMillis();
		}
	}

	/**
	 * Steps the progress marker each time route_long is a multiple of ROUTE_LONGER / 125, so a
	 * full route moves it 125 px. Example: gate 1 has 625 ticks, so it steps every 5 ticks. Every
	 * ROUTE_LONGER value for gates 1 to 9 is a multiple of 125 of at least 625, so the divisor is
	 * never 0.
	 */
	public void Logic_Ui() {
		if (route_long % (ROUTE_LONGER[Game_gate] / 125) == 0) {
			load_x++;
		}
	}

	/**
	 * Water stripe cycle: band 1 grows 2 px a step while it is 12 or less, so it runs 0, 2, ...,
	 * 14 and then resets all bands. Eight states loop, with bands 2 to 5 reaching 21, 28, 35 and
	 * 42 px before the reset.
	 */
	public void Logic_Back() {
		if (back_route_move_y1 <= 12) {
			back_route_move_y1 += 2;
			back_route_move_y2 += 3;
			back_route_move_y3 += 4;
			back_route_move_y4 += 5;
			back_route_move_y5 += 6;
		} else {
			back_route_move_y1 = 0;
			back_route_move_y2 = 0;
			back_route_move_y3 = 0;
			back_route_move_y4 = 0;
			back_route_move_y5 = 0;
		}
	}

	/**
	 * Moves the boat according to route_type and picks the boat sprite and wake pair from how far
	 * it has drifted. Every step is even, so a return toward the centre lands exactly on 0.
	 */
	public void Logic_Ship() {
		switch (route_type) {
		// SHIP_MOVE brings the boat 2 px per tick back toward 0, setting the sprite from the
		// distance still left: within 10 straight, within 20 row 1, within 40 row 2.
		case SHIP_MOVE:
			if (ship_move_x < 0) {
				ship_move_x += SHIP_MOVE_SPEED[0];// 2
				if (ship_move_x >= -SHIP_MOVE_MIN_MAX[0]) {// >=-10
					ship_imageindex = 0;
					ship_turn = 0;
					if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
						ship_water_image_index += 1;
						Ship_Water_Time = System.currentTimeMillis();
					}
					if (ship_water_image_index > 1) {
						ship_water_image_index = 0;
					}
				} else if (ship_move_x >= -SHIP_MOVE_MIN_MAX[1]) {// >=-20
					ship_imageindex = 1;
					ship_turn = 1;
					if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
						ship_water_image_index += 1;
						if (ship_water_image_index > 3) {
							ship_water_image_index = 2;
						}
						Ship_Water_Time = System.currentTimeMillis();
					}
				} else if (ship_move_x >= -SHIP_MOVE_MIN_MAX[2]) {// >=-40
					ship_imageindex = 2;
					ship_turn = 1;
					if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
						ship_water_image_index += 1;
						if (ship_water_image_index > 5) {
							ship_water_image_index = 4;
						}
						Ship_Water_Time = System.currentTimeMillis();
					}
				}
			} else {
				if (ship_move_x > 0) {
					ship_move_x -= SHIP_MOVE_SPEED[0];// 2
					if (ship_move_x <= SHIP_MOVE_MIN_MAX[0]) {// <=10
						ship_imageindex = 0;
						ship_turn = 0;
						if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
							ship_water_image_index += 1;
							if (ship_water_image_index > 1) {
								ship_water_image_index = 0;
							}
							Ship_Water_Time = System.currentTimeMillis();
						}
					} else if (ship_move_x <= SHIP_MOVE_MIN_MAX[1]) {// <= 20
						ship_imageindex = 1;
						ship_turn = 0;
						if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
							ship_water_image_index += 1;
							if (ship_water_image_index > 3) {
								ship_water_image_index = 2;
							}
							Ship_Water_Time = System.currentTimeMillis();
						}
					} else if (ship_move_x <= SHIP_MOVE_MIN_MAX[2]) {// <=40
						ship_imageindex = 2;
						ship_turn = 0;
						if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
							ship_water_image_index += 1;
							if (ship_water_image_index > 5) {
								ship_water_image_index = 4;
							}
							Ship_Water_Time = System.currentTimeMillis();
						}
					}
				}
			}
			// At rest the wake alternates frames 0 and 1.
			if (ship_move_x == 0) {
				ship_imageindex = 0;
				if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
					ship_water_image_index += 1;
					Ship_Water_Time = System.currentTimeMillis();
				}
				if (ship_water_image_index > 1) {
					ship_water_image_index = 0;
				}
			}
			break;
		// SHIP_LEFT and SHIP_RIGHT drift 2 px per tick with sprite row 1 and wake frames 2 and 3;
		// these two cases change the wake every 100 ms instead of SHIP_WATER_TIME.
		case SHIP_LEFT:
			ship_imageindex = 1;
			ship_turn = 0;
			if (System.currentTimeMillis() - Ship_Water_Time > 100) {
				ship_water_image_index += 1;
				Ship_Water_Time = System.currentTimeMillis();
			}
			if (ship_water_image_index > 3) {
				ship_water_image_index = 2;
			}
			// The limit is checked before stepping, so from 0 the boat stops at -22; from further
			// out, for example -48, it does not move.
			if (ship_move_x >= -SHIP_MOVE_MIN_MAX[1]) {// >=-20
				ship_move_x -= SHIP_MOVE_SPEED[0];// 2
			}
			break;
		case SHIP_RIGHT:
			ship_imageindex = 1;
			ship_turn = 1;
			if (System.currentTimeMillis() - Ship_Water_Time > 100) {
				ship_water_image_index += 1;
				Ship_Water_Time = System.currentTimeMillis();
			}
			if (ship_water_image_index > 3) {
				ship_water_image_index = 2;
			}
			if (ship_move_x <= SHIP_MOVE_MIN_MAX[1]) {// <= 20
				ship_move_x += SHIP_MOVE_SPEED[0];// 2
			}
			break;
		// Big turns use wake frames 4 and 5 and switch to sprite row 2 beyond 20 px.
		case SHIP_BIG_LEFT:
			if (ship_move_x >= -SHIP_MOVE_MIN_MAX[1]) {// >=-20
				ship_imageindex = 1;
				ship_turn = 0;
				if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
					ship_water_image_index += 1;
					if (ship_water_image_index > 5) {
						ship_water_image_index = 4;
					}
					Ship_Water_Time = System.currentTimeMillis();
				}
			} else {
				ship_imageindex = 2;
				ship_turn = 0;
				if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
					ship_water_image_index += 1;
					if (ship_water_image_index > 5) {
						ship_water_image_index = 4;
					}
					Ship_Water_Time = System.currentTimeMillis();
				}
			}
			// Steps of 8 while at least -40, so it stops at the first value below -40: -48 from 0,
			// or -46 from -22.
			if (ship_move_x >= -SHIP_MOVE_MIN_MAX[2]) {// >=-40
				ship_move_x -= SHIP_MOVE_SPEED[1];// 8
			}
			break;
		case SHIP_BIG_RIGHT:
			if (ship_move_x <= SHIP_MOVE_MIN_MAX[1]) {// <=20
				ship_imageindex = 1;
				ship_turn = 1;
				if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
					ship_water_image_index += 1;
					if (ship_water_image_index > 5) {
						ship_water_image_index = 4;
					}
					Ship_Water_Time = System.currentTimeMillis();
				}
			} else {
				ship_turn = 1;
				ship_imageindex = 2;
				if (System.currentTimeMillis() - Ship_Water_Time > SHIP_WATER_TIME) {
					ship_water_image_index += 1;
					if (ship_water_image_index > 5) {
						ship_water_image_index = 4;
					}
					Ship_Water_Time = System.currentTimeMillis();
				}
			}
			if (ship_move_x <= SHIP_MOVE_MIN_MAX[2]) {// <=40
				ship_move_x += SHIP_MOVE_SPEED[1];// 8
			}
			break;
		}
	}

	/**
	 * Advances the rider: spray frames, jump height, and the timed trick and recoil sequences,
	 * each of which ends by returning to STOP with pose 0.
	 */
	public void Logic_People() {
		// Every 100 ms the spray cycles 0 to 2 while idle and 3 to 5 while steering or recoiling;
		// other actions keep the current frame.
		if (System.currentTimeMillis() - Lead_Water_Time > LEAD_ACT_WATER_TIME) {
			switch (lead_act_name) {
			case STOP:
				lead_water_image_index += 1;
				if (lead_water_image_index >= 3) {
					lead_water_image_index = 0;
				}
				break;
			case HIT:
			case LEFT:
			case RIGHT:
			case BIG_LEFT:
			case BIG_RIGHT:
				lead_water_image_index += 1;
				if (lead_water_image_index >= 6) {
					lead_water_image_index = 3;
				}
				break;
			}
			Lead_Water_Time = System.currentTimeMillis();
		}

		// Rising: at most one step per 50 ms, moving up 3 + speed while speed drops from 10. Steps
		// of 13, 12, ..., 7 give a 70 px peak after 7 steps, when speed reaches 3.
		if (isJump && !isJump_Down) {
			if (System.currentTimeMillis() - Jump_Time > 50) {
				lead_move_y -= LEAD_MOVE_SPEED_Y[0] + speed;
				speed--;
				Jump_Time = System.currentTimeMillis();
			}
			if (speed == 3) {
				isJump_Down = true;
			}
		} else if (isJump && isJump_Down) {
			// Falling: down speed / 2 per step while speed climbs from 3, so 1, 2, 2, 3, 3, ...
			// sums to 71 after 15 steps and the landing clamps it to 0. The airtime is about 22
			// steps.
			if (System.currentTimeMillis() - Jump_Time > 50) {
				lead_move_y += speed / 2;
				speed++;
				Jump_Time = System.currentTimeMillis();

			}
			if (lead_act_name == STOP) {
				lead_act_name = FLY;
			}
			// Landing resets the action to STOP, so a trick still playing at touchdown ends
			// unscored. A trick that finished while rising leaves STOP, which becomes FLY here
			// only on the way down, so a second trick can start only while falling.
			if (lead_move_y >= 0) {
				lead_move_y = 0;
				lead_jump_move_y = 0;
				lead_jump_move_x = 0;
				lead_act_name = STOP;
				isMove = true;
				isJump = false;
				isJump_Down = false;
				lead_act_imageindex = 3;
			}
		}
		if (lead_act_name != STOP || lead_act_name != LEFT || lead_act_name != RIGHT) {
			// Each timed sequence steps once per Act_Time: the back flip takes 4 expiries of 200
			// ms, a side spin 6 of 100 ms, and the recoil 8 of 150 ms. Completing a flip or a spin
			// adds JUMP_SCORE to both score and act_score.
			switch (lead_act_name) {
			case HIT:
				if (System.currentTimeMillis() - Lead_Act_Time > Act_Time) {
					if (lead_act_index < LEAD_HIT_MAX) {
						lead_act_index += 1;
						lead_act_imageindex = LEAD_HIT[lead_act_index];

					} else {
						lead_act_name = STOP;
						lead_act_imageindex = 0;
						lead_act_index = 0;
						turn_about = 0;
					}
					Lead_Act_Time = System.currentTimeMillis();
				}
				break;
			case BACK:
				if (System.currentTimeMillis() - Lead_Act_Time > Act_Time) {
					if (lead_act_index < LEAD_BACKTURN_MAX) {
						lead_act_index += 1;
						lead_act_imageindex = LEAD_BACK[lead_act_index];
						turn_about = LEAD_BACKTURN[lead_act_index];
					} else {
						// Runs for the launch flip as well, so every level starts with JUMP_SCORE
						// in act_score.
						score += JUMP_SCORE;
						act_score += JUMP_SCORE;
						lead_act_name = STOP;
						lead_act_imageindex = 0;
						lead_act_index = 0;
						turn_about = 0;
					}
					Lead_Act_Time = System.currentTimeMillis();
				}
				break;
			case SIDE_LEFT:
				if (System.currentTimeMillis() - Lead_Act_Time > Act_Time) {
					if (lead_act_index < LEAD_SIDETURN_MAX) {
						lead_act_index += 1;
						lead_act_imageindex = LEAD_SIDE[lead_act_index];
						turn_about = LEAD_SIDETURN[lead_act_index];
						lead_jump_move_x = LEAD_SIDE_X[lead_act_index];
						lead_jump_move_y = LEAD_SIDE_Y[lead_act_index];
					} else {
						score += JUMP_SCORE;
						act_score += JUMP_SCORE;
						lead_act_name = STOP;
						lead_act_imageindex = 0;
						lead_act_index = 0;
						turn_about = 0;
						lead_jump_move_x = 0;
						lead_jump_move_y = 0;
					}
					Lead_Act_Time = System.currentTimeMillis();
				}
				break;
			// The right spin plays the side tables backward through index LEAD_SIDETURN_MAX -
			// step. Example: step 1 uses index 4, which is frame 11, mirrored, x +4 and y -15.
			case SIDE_RIGHT:
				if (System.currentTimeMillis() - Lead_Act_Time > Act_Time) {
					if (lead_act_index < LEAD_SIDETURN_MAX) {
						lead_act_index += 1;
						lead_act_imageindex = LEAD_SIDE[LEAD_SIDETURN_MAX
								- lead_act_index];
						turn_about = LEAD_SIDETURN[LEAD_SIDETURN_MAX
								- lead_act_index];
						lead_jump_move_x = LEAD_SIDE_X[LEAD_SIDETURN_MAX
								- lead_act_index];
						lead_jump_move_y = LEAD_SIDE_Y[LEAD_SIDETURN_MAX
								- lead_act_index];
					} else {
						score += JUMP_SCORE;
						act_score += JUMP_SCORE;
						lead_act_name = STOP;
						lead_act_imageindex = 0;
						lead_act_index = 0;
						turn_about = 0;
						lead_jump_move_x = 0;
						lead_jump_move_y = 0;
					}
					Lead_Act_Time = System.currentTimeMillis();
				}
				break;
			}
		}

	}

	/**
	 * Moves every obstacle one tick, grows its sprite as it crosses the per-frame rows, hit-tests
	 * it against the rider in its last frame, settles its points once, then writes it back or
	 * removes it; afterwards it floors the score and advances the decorations.
	 */
	public void Logic_Balk() {
		boolean temp_isHit;
		for (int i = 0; i < Balk_vector.size(); i++) {
			Balk b_balk = (Balk) Balk_vector.elementAt(i);
			int i_id = b_balk.Id();
			int i_place_index = b_balk.Place_index();
			int i_move_x = b_balk.Move_x();
			int i_move_y = b_balk.Move_y();
			int i_image_index = b_balk.Image_index();
			boolean b_paint = b_balk.IsPaint();
			boolean b_hit = b_balk.IsHit();
			boolean b_isscore = b_balk.IsScore();
			switch (i_id) {
			case BEACH:
				if (b_paint) {
					// An obstacle is dropped once its fall reaches SCREEN_HEIGHT (208 px).
					if (i_move_y < SCREEN_HEIGHT) {
						// Lanes 0 and 1 drift left and 2 and 3 drift right by 2 px per tick, while
						// the fall is 4 px per tick.
						if (i_place_index <= 1) {
							i_move_x -= BALK_SPEED_X;
						} else {
							i_move_x += BALK_SPEED_X;
						}
						i_move_y += BEACH_SPEED_Y;
						// Hit tests run only in the last frame, from the tick after it is reached.
						// With the rider idle at 141 (box top 154), a beach's box spans 148 to 161
						// at fall 84 and 152 to 165 at fall 88, so those ticks decide the hit
						// before it scores at fall 92.
						if (i_image_index == BEACH_NUM_MAX) {
							temp_isHit = Logic_Hit(BEACH, BEACH_HIT,
									BEACH_X[i_place_index]
											- BEACH_MOVE_X[i_image_index]
											+ i_move_x, BEACH_Y[0] + i_move_y);
							if (!b_hit) {
								b_hit = temp_isHit;
							}
						}
						// Frame trace for a beach: fall 20 reaches BEACH_Y[1] (84) on tick 5, fall
						// 56 reaches 117 on tick 14, and fall 80 reaches 142 on tick 20.
						if (i_image_index < BEACH_NUM_MAX) {
							if (i_move_y + BEACH_Y[0] >= BEACH_Y[i_image_index + 1]) {
								i_image_index += 1;
							}
						}
					} else {
						b_paint = false;
					}
				} else {
					b_paint = false;
				}
				break;
			case GANGWAY:
				if (b_paint) {
					if (i_move_y < SCREEN_HEIGHT) {
						if (i_place_index == 0) {
							i_move_x -= BALK_SPEED_X;
						} else {
							if (i_place_index == 2) {
								i_move_x += BALK_SPEED_X;
							}
						}
						i_move_y += GANGWAY_SPEED_Y;
						// Ramps: lane 0 drifts left, lane 2 right and lane 1 straight. The last
						// frame (5) is reached at fall 88, on tick 22, and contact starts a jump
						// rather than a penalty.
						if (i_image_index == GANGWAY_NUM_MAX) {
							temp_isHit = Logic_Hit(GANGWAY, GANGWAY_HIT,
									GANGWAY_X[i_place_index]
											- GANGWAY_MOVE_X[i_image_index]
											+ i_move_x,
									GANGWAY_Y[0] + i_move_y);
							if (!b_hit) {
								b_hit = temp_isHit;
							}
						}
						if (i_image_index < GANGWAY_NUM_MAX) {
							if (i_move_y + GANGWAY_Y[0] >= GANGWAY_Y[i_image_index + 1]) {
								i_image_index += 1;
							}
						}
					} else {
						b_paint = false;
					}
				} else {
					b_paint = false;
				}
				break;
			case FLOATER:
				if (b_paint) {
					if (i_move_y < SCREEN_HEIGHT) {
						if (i_place_index <= 1) {
							i_move_x -= BALK_SPEED_X;
						} else {
							// Lanes 2 and 3 get no sideways drift and instead fall at twice the
							// rate, 4 px per tick against 2.
							i_move_y += FLOATER_SPEED_Y;
						}
						i_move_y += FLOATER_SPEED_Y;
						if (i_image_index == FLOATER_NUM_MAX) {
							temp_isHit = Logic_Hit(FLOATER, FLOATER_HIT,
									FLOATER_X[i_place_index]
											- FLOATER_MOVE_X[i_image_index]
											+ i_move_x,
									FLOATER_Y[0] + i_move_y);
							if (!b_hit) {
								b_hit = temp_isHit;
							}
						}
						if (i_image_index < FLOATER_NUM_MAX) {
							if (i_move_y + FLOATER_Y[0] >= FLOATER_Y[i_image_index + 1]) {
								i_image_index += 1;
							}
						}
					} else {
						b_paint = false;
					}
				} else {
					b_paint = false;
				}
				break;
			case BUOY:
				if (b_paint) {
					if (i_move_y < SCREEN_HEIGHT) {
						// Buoys move like floaters and use the floater frame rows and
						// FLOATER_NUM_MAX, with their own hit box.
						if (i_place_index <= 1) {
							i_move_x -= BALK_SPEED_X;
						} else {
							i_move_y += BUOY_SPEED_Y;
						}
						i_move_y += BUOY_SPEED_Y;
						if (i_image_index == FLOATER_NUM_MAX) {
							temp_isHit = Logic_Hit(BUOY, BUOY1_HIT,
									FLOATER_X[i_place_index]
											- FLOATER_MOVE_X[i_image_index]
											+ i_move_x,
									FLOATER_Y[0] + i_move_y);
							if (!b_hit) {
								b_hit = temp_isHit;
							}
						}
						if (i_image_index < FLOATER_NUM_MAX) {
							if (i_move_y + FLOATER_Y[0] >= FLOATER_Y[i_image_index + 1]) {
								i_image_index += 1;
							}
						}
					} else {
						b_paint = false;
					}
				} else {
					b_paint = false;
				}
				break;
			}
			// Points settle once per obstacle, guarded by b_isscore, when its top crosses screen y
			// 155 (SCREEN_HEIGHT - 53). Passing clear earns 500 for a beach, 200 for a floater and
			// 100 for a buoy; one of these whose hit flag is set costs 200. A ramp's flag marks the
			// jump, so a ramp scores nothing. With the rider level, a beach crosses after 23 ticks
			// (64 + 92 > 155).
			if (!b_isscore && i_id == BEACH && !b_hit
					&& BEACH_Y[0] + i_move_y - lead_move_y > SCREEN_HEIGHT - 53) {
				show_score_move = 0;
				isShow_Score = true;
				show_score = BEACH_SCORE;
				score += BEACH_SCORE;
				balk_score += BEACH_SCORE;
				b_isscore = true;
				show_score_r = 1;
			} else if (!b_isscore && i_id == BEACH && b_hit && BEACH_Y[0] + i_move_y - lead_move_y > SCREEN_HEIGHT - 53) {
				show_score_move = 0;
				isShow_Score = true;
				show_score = 200;
				score -= 200;
				balk_score -= 200;
				// The level tally is floored at 0 here, the total after the loop.
				if(balk_score<0){
					balk_score=0;
				}
				b_isscore = true;
				show_score_r = 0;
			}
			if (!b_isscore && i_id == FLOATER && !b_hit
					&& FLOATER_Y[0] + i_move_y - lead_move_y > SCREEN_HEIGHT - 53) {
				show_score_move = 0;
				isShow_Score = true;
				show_score = FLOATER_SCORE;
				score += FLOATER_SCORE;
				balk_score += FLOATER_SCORE;
				b_isscore = true;
				show_score_r = 1;
			} else if (!b_isscore && i_id == FLOATER && b_hit && FLOATER_Y[0] + i_move_y - lead_move_y > SCREEN_HEIGHT - 53) {
				show_score_move = 0;
				isShow_Score = true;
				show_score = 200;
				score -= 200;
				balk_score -= 200;
				if(balk_score<0){
					balk_score=0;
				}
				b_isscore = true;
				show_score_r = 0;
			}
			if (!b_isscore && i_id == BUOY && !b_hit
					&& FLOATER_Y[0] + i_move_y - lead_move_y > SCREEN_HEIGHT - 53) {
				show_score_move = 0;
				isShow_Score = true;
				show_score = 100;
				score += 100;
				balk_score += 100;
				b_isscore = true;
				show_score_r = 1;
			} else if (!b_isscore && i_id == BUOY && b_hit && FLOATER_Y[0] + i_move_y - lead_move_y > SCREEN_HEIGHT - 53) {
				show_score_move = 0;
				isShow_Score = true;
				show_score = 200;
				score -= 200;
				balk_score -= 200;
				if(balk_score<0){
					balk_score=0;
				}
				b_isscore = true;
				show_score_r = 0;
			}
			// The shown code only reads a Balk through its getters, so each tick stores a fresh
			// Balk holding the updated values in the same slot.
			if (b_paint) {
				Balk u_balk = new Balk(i_id, i_place_index, i_move_x,
						i_move_y, i_image_index, b_paint, b_hit, b_isscore);
				Balk_vector.setElementAt(u_balk, i);
			} else {
				// The index steps back after removal so the element that shifted into this slot is
				// not skipped.
				Balk_vector.removeElementAt(i--);
			}
		}
		// paint_Score cannot draw negatives, and hits can push the score below 0, so it is
		// floored here, on the logic thread.
		if (score < 0) {
			score = 0;
		}
		// Dolphin frames advance after Act_Time1; at frame DOLPHIN_NUM_MAX it is hidden on the
		// next tick.
		if (isPaint_Dolphin) {
			if (dolphin_image_index < DOLPHIN_NUM_MAX) {
				if (System.currentTimeMillis() - Dolphin_Act_Time > Act_Time1) {
					dolphin_image_index += 1;
					if (dolphin_act_index == 0) {
						Act_Time1 = DOLPHIN_MOVE_TIME[dolphin_image_index];
					}
					Dolphin_Act_Time = System.currentTimeMillis();

				}
			} else {
				isPaint_Dolphin = false;
			}
		}
		// The jalor slides 1 px per tick until it passes the screen width, then hides.
		if (isPaint_Jalor) {
			if (jalor_move_x < SCREEN_WIDTH) {
				jalor_move_x += JALOR_MOVE_SPEED;
			} else {
				isPaint_Jalor = false;
			}
		}
	}

	/**
	 * Rider box from LEAD_INIT columns 6 to 9 of the current frame (x offset, width, y offset,
	 * height), shifted like the drawn rider; obstacle box from Hit (x offset, y offset, width,
	 * height) at (h_x, h_y). The trick frames 7 to 12 have a zero-sized box at the rider's origin.
	 * Returns true on contact.
	 */
	public boolean Logic_Hit(int type, int Hit[], int h_x, int h_y) {
		int a_x1 = lead_x + lead_move_x + lead_jump_move_x - ship_move_x
				/ 3
				+ LEAD_INIT[lead_act_imageindex][6];
		int a_x2 = a_x1 + LEAD_INIT[lead_act_imageindex][7];
		int a_y1 = lead_y + lead_move_y + LEAD_INIT[lead_act_imageindex][8];
		int a_y2 = a_y1 + LEAD_INIT[lead_act_imageindex][9];
		int b_x1 = h_x + Hit[0];
		int b_x2 = b_x1 + Hit[2];
		int b_y1 = h_y + Hit[1];
		int b_y2 = b_y1 + Hit[3];
		switch (type) {
		case BEACH:
		case FLOATER:
		case BUOY:
			// Contact means the top-left or top-right corner of the rider box lies inside the
			// obstacle box; only the box's top edge is compared. A rider flying clear is not hit.
			if ((a_x1 >= b_x1 && a_x1 <= b_x2 && a_y1 >=b_y1 && a_y1<= b_y2
					|| a_x2 >= b_x1 && a_x2 <= b_x2 && a_y1 >=b_y1
							&& a_y1 <= b_y2)&& lead_act_name!=FLY) {
				System.out.println("hit");
				// Restarts the recoil from step 0, so an obstacle that overlaps for several ticks
				// restarts it each time; Logic_Balk only latches the first true into the
				// obstacle's hit flag.
				lead_act_name = HIT;
				lead_act_index = 0;
				lead_act_imageindex = LEAD_HIT[lead_act_index];
				// Facing follows which half of the screen the rider is in: lead_x below 88 faces
				// 0, otherwise 1.
				if (lead_x < 88) {
					turn_about = 0;
				} else {
					turn_about = 1;
				}
				Act_Time = LEAD_HIT_ACT_TIME;
				Lead_Act_Time = System.currentTimeMillis();
				return true;
			}
			break;
		case GANGWAY:
			// Riding over a ramp starts a jump
			if (a_x1 >= b_x1 && a_x2 <= b_x2 && a_y1 >= b_y1
					&& a_y1 <= b_y2) {
				System.out.println("GANGWAY hit");
				// The rider box must lie fully within the ramp's 68 px width with its top inside
				// the 12 px band. The jump restarts at speed 10 and steering stays locked until
				// landing.
				lead_act_name = FLY;
				Jump_Time = System.currentTimeMillis();
				speed = 10;
				isJump = true;
				isMove = false;
				isJump_Down = false;
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Pause keys while the results panel is up; it mirrors the pause part of Game_keyPress. Left
	 * and right are not cleared, so they keep selecting until released.
	 */
	public void Logic_Pause() {
		switch (Game_key) {
		case AVK_SOFT2:
			if (isPause) {
				creatMusic();
				isPause = false;
				pause_select = 1;
			}
			Game_key = 0;
			break;
		case AVK_SOFT1:
			if (!isPause) {
				isPause = true;
				stopMusic();
			} else {
				if (pause_select == 0) {
					GameLoop = END;
				} else {
					creatMusic();
					isPause = false;
					pause_select = 1;
				}
			}
			Game_key = 0;
			break;
		case AVK_SELECT:
		case AVK_5:
			if (isPause) {
				if (pause_select == 0) {
					GameLoop = END;
				} else {
					creatMusic();
					isPause = false;
					pause_select = 1;
				}
			}
			Game_key = 0;
			break;
		case AVK_RIGHT:
		case AVK_6:
			if (isPause) {
				pause_select = 1;
			}
			break;
		case AVK_LEFT:
		case AVK_4:
			if (isPause) {
				pause_select = 0;
			}
			break;
		}
	}

	/**
	 * Results panel: slides the labels in 2 px per tick, counts the three rows up in turn, shows
	 * the grand total, then renders off-screen and waits for a key to end the level. A key during
	 * the count shows every total at once.
	 */
	public void Logic_Pass() {

		if (pass_move_x > 0) {
			pass_move_x -= 2;
		} else {
			// Each tick adds 100 until the row's target is reached, then fixes that row and moves
			// on: obstacles, tricks, level total, grand total. Example: balk_score 700 takes 8
			// ticks. The tallies are multiples of 100, so the count ends exactly on them.
			switch (show_score_index) {
			case 0:
				if (gate_score < balk_score) {
					gate_score += 100;
				} else {
					gate_score = 0;
					show_score_index += 1;
					score_x = SCORE_X;
					score_y = ACTSCORE_Y;
					isPaint_BalkScore = true;
				}
				break;
			case 1:
				if (gate_score < act_score) {
					gate_score += 100;
				} else {
					gate_score = 0;
					show_score_index += 1;
					game_gate_score = act_score + balk_score;
					score_x = SCORE_X;
					score_y = GATESCORE_Y;
					isPaint_ActScore = true;
				}
				break;
			case 2:
				if (gate_score < game_gate_score) {
					gate_score += 100;
				} else {
					gate_score = 0;
					show_score_index += 1;
					score_x = SCORE_X;
					score_y = SCORE_Y;
					isPaint_GateScore = true;
				}
				break;
			case 3:
				gate_score = 0;
				show_score_index += 1;
				isPaint_Score = true;
				break;
			case 4:
				// Stage 4 switches painting to the off-screen frame so the final results frame is
				// kept for the next level's slide.
				if (screenImage == null) {
					screenImage = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
				}
				if (ScreenG == null) {
					ScreenG = screenImage.getGraphics();
				}
				isGate_Pass = true;
				show_score_index += 1;
				break;
			}
			// Any key ends the level once the frame is saved; a key that skipped the count was
			// cleared above, so leaving needs a second key.
			if (isGate_Pass) {
				if (Game_key != 0) {
					isPaint = false;
					// ScreenG is dropped but screenImage is kept: the next level's START leaves
					// isFinish false, so paint_GAME slides this last results frame away.
					ScreenG = null;
					GameLoop = END;
				}
			} else {
				// A key press skips the score count-up
				if (Game_key != 0) {
					isPaint_BalkScore = true;
					isPaint_ActScore = true;
					isPaint_GateScore = true;
					isPaint_Score = true;
					game_gate_score = act_score + balk_score;
					if (screenImage == null) {
						screenImage = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
					}
					if (ScreenG == null) {
						ScreenG = screenImage.getGraphics();
					}
					isGate_Pass = true;
					show_score_index = 5;
					pass_move_x = 0;
					Game_key = 0;
				}
			}

		}
	}

	/**
	 * Menu: START resets decorations and the bar, loads images and the worn bikini; LOOP slides
	 * the bar in, reads keys once it is in, slides it out after a choice and then acts on it; END
	 * renders the menu into screenImage and picks the next screen.
	 */
	public void Logic_MENU() {
		switch (GameLoop) {
		case START:
			isPaint = false;
			isFont = false;
			isMenu = false;
			isPaint_Dolphin = false;
			isPaint_Jalor = false;
			isMenu_Move = false;

			dolphin_move_x = 0;
			dolphin_move_y = 0;
			dolphin_image_index = 0;
			dolphin_act_index = 0;
			dolphin_place = 0;
			jalor_x = JALOR_INIT_X;
			jalor_y = MENU_JALOR_INIT_Y;
			jalor_move_x = 0;
			jalor_move_y = 0;
			jalor_image_index = 0;
			menu_select_x = -MENU_SELECT_INIT[0][2];
			menu_select_index = 0;
			if (rand == null) {
				rand = new Random(System.currentTimeMillis());
			}
			t = 0;
			try {
				if (titleImage == null) {
					titleImage = Image.createImage("/title.png");
				}
				if (dolphinImage == null) {
					dolphinImage = Image.createImage("/dolphin.png");
				}
				if (jalorImage == null) {
					jalorImage = Image.createImage("/jalor1.png");
				}
				if (selectImage == null) {
					selectImage = Image.createImage("/select.png");
				}
				if (menuImage == null) {
					menuImage = Image.createImage("/menu.png");
				}
				if (bikiniImage == null) {
					bikiniImage = Image.createImage("/bikini.png");
				}
				isPaint = true;
			} catch (Exception e) {
				System.out.println("Logic_MENU loadImage");
				e.printStackTrace();
			}
			// Only the worn bikini is read here; score and gate are read when entry 1 is chosen.
			LoadData(3);
			GameLoop = LOOP;
			break;
		case LOOP:
			try {
				if (isFont) {
					Menu_keyPress(Game_key);
				}
			} catch (Exception e) {
				System.out.println("Logic_MENU KEY");
				e.printStackTrace();
			}

			// Slide-in: from -125, +5 per tick reaches 5 after 26 ticks, and the next tick sets
			// isFont so keys are read.
			if (!isMenu_Move) {
				if (menu_select_x < MENU_SELECT_MOVE_SPEED) {// 5
					menu_select_x += MENU_SELECT_MOVE_SPEED;
				} else {
					isFont = true;
				}
			} else {

				// Slide-out takes another 26 ticks back to -125 before the chosen entry is carried
				// out.
				if (menu_select_x > -MENU_SELECT_INIT[0][2]) {
					menu_select_x -= MENU_SELECT_MOVE_SPEED;
				} else {
					switch (menu_select_index) {
					case 0:
						// A new game resets gate and score in memory only; nothing is saved until
						// a level ends or the shop closes.
						Game_gate = 1;
						score = 0;
						GameLoop = END;
						break;
					case 1:
						// Continue resumes at the saved next level with the saved score; a fresh
						// store reads gate 0, which LoadData turns into 1.
						LoadData(1);
						LoadData(2);
						GameLoop = END;
						break;
					case 2:
						GameLoop = END;
						break;
					case 3:
						GameLoop = END;
						break;
					case 4:
						GameLoop = END;
						break;
					}
				}
			}
			try {
				Logic_Adorn();
			} catch (Exception e) {
				System.out.println("Logic_Adorn");
				e.printStackTrace();
			}
			t++;
			if (t > 100) {
				t = 0;
			}
			break;
		// titleImage and bikiniImage are still loaded at this point, so the menu is drawn into
		// screenImage before they are released; a new game slides this frame away.
		case END:
			isPaint = false;
			if (screenImage==null) {
				screenImage = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
			}
			System.out.println("shop_select_bikini_index =" + shop_select_bikini_index);
			XDrawImage(screenImage.getGraphics(), titleImage, 0, 0, titleImage.getWidth(), titleImage
					.getHeight(), 0, 0, 0);
			if (buy_bikini<2) {
				XDrawImage(screenImage.getGraphics(), bikiniImage, 132, 118, MM_BIKINI_INIT[2
						+ buy_bikini * 4][2], MM_BIKINI_INIT[2
						+ buy_bikini * 4][3], MM_BIKINI_INIT[2
						+ buy_bikini * 4][0],  MM_BIKINI_INIT[2
						+ buy_bikini * 4][1], 0);
			} else {
				XDrawImage(screenImage.getGraphics(), bikiniImage, MENU_MM_X + BIKINI_PLACE[2+buy_bikini * 4][0],
						MENU_MM_Y+ BIKINI_PLACE[2+buy_bikini * 4][1], MM_BIKINI_INIT[2
						+ buy_bikini * 4][2], MM_BIKINI_INIT[2
						+ buy_bikini * 4][3], MM_BIKINI_INIT[2
						+ buy_bikini * 4][0],  MM_BIKINI_INIT[2
						+ buy_bikini * 4][1], 0);
			}
			if (titleImage != null) {
				titleImage = null;
			}
			if (dolphinImage != null) {
				dolphinImage = null;
			}
			if (jalorImage != null) {
				jalorImage = null;
			}
			if (selectImage != null) {
				selectImage = null;
			}
			if (menuImage != null) {
				menuImage = null;
			}
			if (bikiniImage != null) {
				bikiniImage = null;
			}
			if (rand != null) {
				rand = null;
			}
			// Entries 0 and 1 both start a game, differing only in the gate and score set during
			// LOOP.
			switch (menu_select_index) {
			case 0:
			case 1:
				GameStatus = NEWGAME;
				break;
			case 2:
				GameStatus = SET;
				break;
			case 3:
				GameStatus = HELP;
				break;
			case 4:
				GameStatus = SHOP;
				break;
			}
			GameLoop = START;
			break;
		}

	}

	/**
	 * Applies one menu key and always clears Game_key. Entries 0 to 4 start the slide-out; entry 5
	 * exits at once.
	 */
	public void Menu_keyPress(int gamekey) throws MIDletStateChangeException {
		switch (gamekey) {
		case AVK_2:
		case AVK_UP:
			if (menu_select_index <= 0) {
				break;
			}
			menu_select_index -= 1;
			break;
		case AVK_8:
		case AVK_DOWN:
			if (menu_select_index >= 5) {
				break;
			}
			menu_select_index += 1;
			break;
		case AVK_SELECT:
		case AVK_SOFT1:
		case AVK_5:
			switch (menu_select_index) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				isMenu_Move = true;
				isFont = false;
				break;
			case 5:
				// Exits without the slide: the application is destroyed and the platform is told
				// it has ended.
				summer.destroyApp(true);
				summer.notifyDestroyed();
				break;
			}
			break;
		}
		Game_key = 0;
	}

	/**
	 * Logo: START loads the splash and title images; LOOP shows the first splash for 2 s, the
	 * second until 4 s, then the title with decorations until any key; END frees the splash images
	 * and opens the menu.
	 */
	public void Logic_LOGO() {
		switch (GameLoop) {
		case START:
			isPaint = false;
			isPaint_Dolphin = false;
			isPaint_Jalor = false;

			dolphin_move_x = 0;
			dolphin_move_y = 0;
			dolphin_image_index = 0;
			dolphin_act_index = 0;
			dolphin_place = 0;
			jalor_x = JALOR_INIT_X;
			jalor_y = MENU_JALOR_INIT_Y;
			jalor_move_x = 0;
			jalor_move_y = 0;
			jalor_image_index = 0;
			if (rand == null) {
				rand = new Random(System.currentTimeMillis());
			}
			try {
				if (mImage == null) {
					mImage = Image.createImage("/m.png");

				}
				if (mdImage == null) {
					mdImage = Image.createImage("/md.png");
				}
				if (titleImage == null) {
					titleImage = Image.createImage("/title.png");

				}
				if (bikiniImage == null) {
					bikiniImage = Image.createImage("/bikini.png");
				}
				if (dolphinImage == null) {
					dolphinImage = Image.createImage("/dolphin.png");
				}
				if (jalorImage == null) {
					jalorImage = Image.createImage("/jalor1.png");
				}
				if (menu_bikiniImage == null) {
					menu_bikiniImage = Image.createImage("/menu_bikini.png");
				}
				isPaint = true;
			} catch (Exception e) {
				System.out.println("Logo load Image");
				e.printStackTrace();
			}
			logo_index = 0;
			Logo_Time = System.currentTimeMillis();
			GameLoop = LOOP;
			break;
		case LOOP:
			try {
				// Game_key is cleared every tick, so keys pressed during the first 4 s are
				// dropped.
				if (System.currentTimeMillis() - Logo_Time < 2000) {
					logo_index = 1;
				} else if (System.currentTimeMillis() - Logo_Time < 4000) {
					logo_index = 2;

				} else {
					logo_index = 3;
					Logic_Adorn();
					if (Game_key != 0)
						GameLoop = END;
				}

			} catch (Exception e) {
				System.out.println("Logo Logic LOOP");
				e.printStackTrace();
			}
			Game_key = 0;
			break;
		case END:
			isPaint = false;
			if (mImage != null) {
				mImage = null;
			}
			if (mdImage != null) {
				mdImage = null;
			}
			if (menu_bikiniImage != null) {
				menu_bikiniImage = null;
			}
			GameStatus = MENU;
			GameLoop = START;
			break;
		}
	}

	/**
	 * In-game keys while launched and before the results: pause and resume, steering, mid-air
	 * tricks and the music toggle. Any other code, including 0 when no key is held, runs the idle
	 * branch.
	 */
	public void Game_keyPress(int gamekey) {
		switch (gamekey) {
		// The right soft key only resumes; it never pauses.
		case AVK_SOFT2:
			if (isPause) {
				creatMusic();
				isPause = false;
				pause_select = 1;
			}
			Game_key = 0;
			break;
		// The left soft key pauses, or while paused applies the panel choice: left quits the level
		// and right resumes.
		case AVK_SOFT1:
			if (!isPause) {
				isPause = true;
				stopMusic();
			} else {
				if (pause_select == 0) {
					GameLoop = END;
				} else {
					creatMusic();
					isPause = false;
					pause_select = 1;
				}
			}
			Game_key = 0;
			break;
		case AVK_SELECT:
		case AVK_5:
			if (isPause) {
				if (pause_select == 0) {
					GameLoop = END;
				} else {
					creatMusic();
					isPause = false;
					pause_select = 1;
				}
			}
			Game_key = 0;
			break;
		// Steering keys are not cleared here, so holding one moves the rider 4 px every tick until
		// keyReleased clears it.
		case AVK_6:
		case AVK_RIGHT:
			if (isPause) {
				pause_select = 1;
				break;
			}
			if (lead_act_name == HIT) {
				break;
			}
			// In the air, steering starts a side spin instead, and only from plain flight, not
			// during another trick.
			if (isJump) {
				if(lead_act_name==FLY){
					lead_act_name = SIDE_RIGHT;
					lead_act_index = 0;
					lead_act_imageindex = LEAD_SIDE[lead_act_index];
					turn_about = LEAD_SIDETURN[lead_act_index];
					lead_jump_move_x = LEAD_SIDE_X[lead_act_index];
					lead_jump_move_y = LEAD_SIDE_Y[lead_act_index];
					Act_Time = LEAD_SIDE_ACT_TIME;
					Lead_Act_Time = System.currentTimeMillis();
				}
				break;
			}
			// The limit is checked before moving, so the rider stops at 131 on the right and 31 on
			// the left, starting from 83.
			if (!isMove || lead_x > LEAD_MAX_X) {
				break;
			}
			lead_x += LEAD_MOVE_SPEED_X;
			back2_move_x -= LEAD_MOVE_SPEED_X;
			back3_move_x -= LEAD_MOVE_SPEED_X;
			// The lean pose follows the boat: the hard-lean pose and the BIG_ action go with boat
			// sprite row 2.
			if (ship_imageindex == 2) {
				lead_act_imageindex = 2;
				lead_act_name = BIG_RIGHT;
			} else {
				lead_act_imageindex = 1;
				lead_act_name = RIGHT;
			}
			turn_about = 0;
			break;
		case AVK_4:
		case AVK_LEFT:
			if (isPause) {
				pause_select = 0;
				break;
			}
			if (lead_act_name == HIT) {
				break;
			}
			if (isJump) {
				if(lead_act_name==FLY){
					lead_act_name = SIDE_LEFT;
					lead_act_index = 0;
					lead_act_imageindex = LEAD_SIDE[lead_act_index];
					turn_about = LEAD_SIDETURN[lead_act_index];
					lead_jump_move_x = LEAD_SIDE_X[lead_act_index];
					lead_jump_move_y = LEAD_SIDE_Y[lead_act_index];
					Act_Time = LEAD_SIDE_ACT_TIME;
					Lead_Act_Time = System.currentTimeMillis();
				}
				break;
			}
			if (!isMove || lead_x < LEAD_MIN_X) {
				break;
			}
			lead_x -= LEAD_MOVE_SPEED_X;
			back2_move_x += LEAD_MOVE_SPEED_X;
			back3_move_x += LEAD_MOVE_SPEED_X;
			if (ship_imageindex == 2) {
				lead_act_imageindex = 2;
				lead_act_name = BIG_LEFT;
			} else {
				lead_act_imageindex = 1;
				lead_act_name = LEFT;
			}
			turn_about = 1;
			break;
		case AVK_8:
		case AVK_DOWN:
			// Up and down both start the same back flip, only from plain flight.
			if (isPause || lead_act_name == HIT || !isJump || lead_act_name != FLY) {
				break;
			}
			lead_act_name = BACK;
			lead_act_index = 0;
			lead_act_imageindex = LEAD_BACK[lead_act_index];
			turn_about = LEAD_BACKTURN[lead_act_index];
			Act_Time = LEAD_BACK_ACT_TIME;
			Lead_Act_Time = System.currentTimeMillis();
			break;
		case AVK_2:
		case AVK_UP:
			if (isPause || lead_act_name == HIT || !isJump || lead_act_name != FLY) {
				break;
			}
			lead_act_name = BACK;
			lead_act_index = 0;
			lead_act_imageindex=LEAD_BACK[lead_act_index];
			turn_about = LEAD_BACKTURN[lead_act_index];
			Act_Time = LEAD_BACK_ACT_TIME;
			Lead_Act_Time = System.currentTimeMillis();
			break;
		// A player existing means music is playing, so pound stops it and turns music off;
		// otherwise it turns music on and starts a player.
		case AVK_POUND:
			if (mp != null) {
				stopMusic();
				isMusic = false;
			} else {
				isMusic = true;
				creatMusic();
			}
			Game_key = 0;
			break;
		// Also runs every tick with no key (Game_key 0): it resets the idle frame, unless a trick or
		// the recoil is playing its own, and bobs lead_y 1 px, alternating between 141 and 142.
		default:
			if (isPause) {
				break;
			}
			if (lead_act_name != HIT && lead_act_name != BACK && lead_act_name != SIDE_LEFT
					&& lead_act_name != SIDE_RIGHT) {
				lead_act_imageindex = 3;
			}
			if ((lead_act_name == BIG_LEFT || lead_act_name == BIG_RIGHT
					|| lead_act_name == LEFT || lead_act_name == RIGHT)
					&& !isJump) {
				lead_act_name = STOP;
			}
			// Idle bobbing of the rider
			if (lead_stop_index > 0) {
				lead_y += 1;
				lead_stop_index = -lead_stop_index;
			} else {
				lead_y -= 1;
				lead_stop_index = -lead_stop_index;
			}
			break;
		}
	}

	/**
	 * Menu and logo decorations: each tick has a 1 in 10 chance for a dolphin and another 1 in 10
	 * for the jalor, if not already showing; then the visible ones advance.
	 */
	public void Logic_Adorn() {
		// The remainder lies in 0 to 9, so case 0 and case 1 each fire on one value in ten.
		switch (Math.abs(rand.nextInt() % 10)) {
		case 0:
			if (!isPaint_Dolphin) {
				Act_Time1 = DOLPHIN_MOVE_TIME[dolphin_image_index];
				dolphin_act_index = Math.abs(rand.nextInt() % 2);
				if (dolphin_act_index == 0) {
					dolphin_image_index = 0;
					dolphin_place=-1;
					dolphin_x = MENU_DOLPHIN_INIT_X2;
					dolphin_y = MENU_DOLPHIN_INIT_Y;
					dolphin_turn = 1;
				} else {
					dolphin_image_index = 0;
					dolphin_place=1;
					dolphin_x = MENU_DOLPHIN_INIT_X1;
					dolphin_y = MENU_DOLPHIN_INIT_Y;
					dolphin_turn = 0;
				}
				Dolphin_Act_Time = System.currentTimeMillis();
				isPaint_Dolphin = true;
			}
			break;
		case 1:
			if (!isPaint_Jalor) {
				jalor_x = MENU_JALOR_INIT_X;
				jalor_y = MENU_JALOR_INIT_Y;
				jalor_image_index = 0;
				jalor_move_x = 0;
				jalor_move_y = 0;
				isPaint_Jalor = true;
			}
			break;
		}
		if (isPaint_Dolphin) {
			if (dolphin_image_index < DOLPHIN_NUM_MAX) {
				if (System.currentTimeMillis() - Dolphin_Act_Time > Act_Time1) {
					dolphin_image_index += 1;
					Act_Time1 = DOLPHIN_MOVE_TIME[dolphin_image_index];
					Dolphin_Act_Time = System.currentTimeMillis();
				}
			} else {
				isPaint_Dolphin = false;
			}
		}

		if (isPaint_Jalor) {
			// Here the jalor stops at 115 px of travel instead of the screen width used in play.
			if (jalor_move_x < 115) {
				jalor_move_x += MENU_JALOR_MOVE_SPEED;
			} else {
				isPaint_Jalor = false;
			}
		}

	}

	/**
	 * Only the latest key is kept; a press released before the next tick reads it is never seen.
	 */
	public void keyPressed(int keyCode) {
		Game_key = keyCode;
	}

	/**
	 * Clears any key, not only the one released.
	 */
	public void keyReleased(int keyCode) {
		Game_key = 0;
	}

	/**
	 * Creates the store on first run with four zero records. They are added in order, so a new
	 * store gives them IDs 1 to 4: gate, score, worn bikini and the nine owned flags.
	 */
	public void RS_InitData() {
		try {
			System.out.println("RS_InitData");
			rs = RecordStore.openRecordStore("summer", true);
			if (rs.getNumRecords() == 0) {
				// Records: 1 gate, 2 score, 3 worn bikini, 4 bought bikinis
				ByteArrayOutputStream bbytes = new ByteArrayOutputStream();
				DataOutputStream dout = new DataOutputStream(bbytes);
				// The stream is never reset between records, so each record holds the whole buffer
				// so far: 4, 8, 12 and then 48 bytes of zeros. The readers take only the leading
				// ints, which are all 0.
				dout.writeInt(0);
				byte data[] = bbytes.toByteArray();
				rs.addRecord(data, 0, data.length);
				dout.writeInt(0);
				data = bbytes.toByteArray();
				rs.addRecord(data, 0, data.length);
				dout.writeInt(0);
				data = bbytes.toByteArray();
				rs.addRecord(data, 0, data.length);
				dout.writeInt(0);
				dout.writeInt(0);
				dout.writeInt(0);
				dout.writeInt(0);
				dout.writeInt(0);
				dout.writeInt(0);
				dout.writeInt(0);
				dout.writeInt(0);
				dout.writeInt(0);
				data = bbytes.toByteArray();
				rs.addRecord(data, 0, data.length);
				bbytes.close();
				bbytes = null;
				dout.close();
				dout = null;
			}
			System.out.println("" + rs.getNumRecords());
			rs.closeRecordStore();
			rs = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one record: 1 the gate, 2 the score, 3 the worn bikini, and any other index the nine
	 * owned flags into record 4. Exceptions are printed, and nothing else reports them.
	 */
	public void SaveData(int index) {
		try {
			System.out.println("SaveData");
			ByteArrayOutputStream bbytes = new ByteArrayOutputStream();
			DataOutputStream dout = new DataOutputStream(bbytes);
			rs = RecordStore.openRecordStore("summer", true);
			if (index == 1) {
				dout.writeInt(Game_gate);
				byte data[] = bbytes.toByteArray();
				rs.setRecord(1, data, 0, data.length);
			} else {
				if (index == 2) {
					dout.writeInt(score);
					byte data[] = bbytes.toByteArray();
					rs.setRecord(2, data, 0, data.length);
				} else {
					if(index == 3){
						dout.writeInt(buy_bikini);
						byte data[] = bbytes.toByteArray();
						rs.setRecord(3, data, 0, data.length);
					}else{
						dout.writeInt(bikini_buy[0]);
						dout.writeInt(bikini_buy[1]);
						dout.writeInt(bikini_buy[2]);
						dout.writeInt(bikini_buy[3]);
						dout.writeInt(bikini_buy[4]);
						dout.writeInt(bikini_buy[5]);
						dout.writeInt(bikini_buy[6]);
						dout.writeInt(bikini_buy[7]);
						dout.writeInt(bikini_buy[8]);
						byte data[] = bbytes.toByteArray();
						rs.setRecord(4, data, 0, data.length);
					}
				}
			}
			bbytes.close();
			bbytes = null;
			dout.close();
			dout = null;
			rs.closeRecordStore();
			rs = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the record numbered index into the matching fields, with the same numbering as
	 * SaveData; index 4 fills an existing bikini_buy array.
	 */
	public void LoadData(int index) {
		try {
			System.out.println("LoadData");
			rs = RecordStore.openRecordStore("summer", true);
			byte data[] = rs.getRecord(index);
			ByteArrayInputStream bbin = new ByteArrayInputStream(data);
			DataInputStream din = new DataInputStream(bbin);
			if (index == 1) {
				Game_gate = din.readInt();
				// Gate 0 comes only from the initial zero record, so it means start at gate 1.
				if(Game_gate==0){
					Game_gate=1;
				}
			} else {
				if (index == 2) {
					score = din.readInt();
				} else {
					if(index == 3){
						buy_bikini=din.readInt();
					}else{
						bikini_buy[0]=din.readInt();
						bikini_buy[1]=din.readInt();
						bikini_buy[2]=din.readInt();
						bikini_buy[3]=din.readInt();
						bikini_buy[4]=din.readInt();
						bikini_buy[5]=din.readInt();
						bikini_buy[6]=din.readInt();
						bikini_buy[7]=din.readInt();
						bikini_buy[8]=din.readInt();
					}
				}
			}
			bbin.close();
			bbin = null;
			din.close();
			din = null;
			rs.closeRecordStore();
			rs = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Current music player, or null when none exists; stopping the music closes it and sets it
	 * back to null.
	 */
	Player mp;

	/**
	 * Builds a looping MIDI player from the /1.mid resource only when none exists and music is on.
	 * Creation errors are ignored; startMusic then starts only a player that reached PREFETCHED.
	 */
	public void creatMusic() {
		if (mp == null && isMusic) {
			try {
				mp = Manager.createPlayer(this.getClass().getResourceAsStream(
						"/1.mid"), "audio/midi");
				mp.realize();
				mp.prefetch();
				// A loop count of -1 repeats without end.
				mp.setLoopCount(-1);
			} catch (IOException e) {
			} catch (MediaException e) {
			}
			startMusic();
		}
	}

	/**
	 * Starts only a prefetched player, so one left unrealized by an error stays silent.
	 */
	public void startMusic() {
		try {
			if (mp != null && mp.getState() == Player.PREFETCHED)
				mp.start();
		} catch (MediaException e) {
		}

	}

	/**
	 * Stops a playing player and always closes it, so the next creatMusic builds a fresh one.
	 */
	public void stopMusic() {
		try {
			if (mp != null) {
				if (mp.getState() == Player.STARTED)
					mp.stop();
				closeMusic();
			}
		} catch (MediaException e) {
		}
	}

	/**
	 * Requires mp to be non-null; its only caller checks that first.
	 */
	public void closeMusic() {
		mp.close();
		mp = null;
	}

	/**
	 * Obstacle type codes as stored in ROUTER_BALK. BUOY uses 100, apart from the 0 to 4 codes
	 * below, and only BEACH, GANGWAY, FLOATER and BUOY are spawned as obstacles.
	 */
	public static final int BUOY = 100;

	public static final int FLOATER_SCORE = 200;

	public static final int BEACH_SCORE = 500;

	/**
	 * Added per completed back flip or side spin, including the flip at every launch.
	 */
	public static final int JUMP_SCORE = 300;

	/**
	 * Rider action codes held in lead_act_name; FLY means airborne with no trick playing.
	 */
	public static final int STOP = 0;

	public static final int HIT = 1;

	public static final int BACK = 2;

	public static final int SIDE_LEFT = 3;

	public static final int SIDE_RIGHT = 4;

	public static final int LEFT = 5;

	public static final int RIGHT = 6;

	public static final int BIG_LEFT = 7;

	public static final int BIG_RIGHT = 8;

	public static final int FLY = 9;

	// Ship route types
	public static final int SHIP_MOVE = 0;

	public static final int SHIP_LEFT = 1;

	public static final int SHIP_RIGHT = 2;

	public static final int SHIP_BIG_LEFT = 3;

	public static final int SHIP_BIG_RIGHT = 4;

	// Balk
	public static final int BEACH = 0;

	public static final int GANGWAY = 1;

	public static final int DOLPHIN = 2;

	public static final int FLOATER = 3;

	public static final int JALOR = 4;

	/**
	 * Price per bikini index 0 to 8, compared against the whole running score.
	 */
	public static final int[] BIKINI_PRICE = { 1000, 2000, 3000, 5000, 8000,
			10000, 12000, 15000, 20000};

	// Shop

	public static final int SHOP_INIT_X = 0;

	public static final int SHOP_INIT_Y = 0;

	/**
	 * Shop score position and price column.
	 */
	public static final int SHOP_SCORE_X = 30;

	public static final int SHOP_SCORE_Y = 190;

	public static final int[] BIKINI_PRICE_X  = {35,28};

	/**
	 * The first three values are the price-label rows and the last three the price rows for the
	 * three visible list slots.
	 */
	public static final int[]  BIKINI_PRICE_Y={15,79, 143,39, 103, 167};

	public static final int SHOP_FONT_COLOR = 0xFF0000;

	public static final int SHOP_FONT_COLOR1 = 0x848589;

	/**
	 * Per shop model: sheet x, y, width, height, then the screen x and y where the model is drawn.
	 */
	public static final int[][] MM_INIT = {{0,0,51,175,102,24},
		{51,0,46,175,107,25},{97,0,57,168,102,31},{154,0,54,175,101,27}};

	/**
	 * Per bikini list entry: sheet rectangle, then the slot's screen x and y; only rows 0 to 2
	 * supply slot positions.
	 */
	public static final int[][] SHOW_BIKINI_INIT = {{30, 383, 22, 11, 12, 11},
		{3, 383, 23, 12, 12, 74},{4, 0, 23, 15, 12, 137},
		{3, 53, 24, 16, 12, 11},{5, 105, 24, 18, 12, 74},
		{6, 157, 23, 14, 12, 137},{6, 217, 23, 20, 12, 11},
		{5, 277, 23, 16, 12, 74},{4, 326, 23, 26, 12, 137}};

	/**
	 * Rectangles of the 36 worn-bikini cuts, indexed model + bikini * 4.
	 */
	public static final int[][] MM_BIKINI_INIT = {{27, 383,26, 40},
		{60,383,25,48},{0,432,30,41},{60, 431, 31, 52},
		{0,383,25,40},{85, 383,25,48},{31,432,29,41},{92, 431, 31, 52},
		{0,0,27,50},{27, 0, 25,50},{53,2,38, 48},{90,0,32,53},
		{0,53,27,47},{28, 53, 25,50},{54, 53, 38, 47},{92, 53, 32,52},
		{0,105,29,50},{30, 105, 26,50},{56, 105, 39,47},{96, 105, 32,52},
		{0,157,38,54},{38, 157, 26,52},{64, 157, 38, 52},{102, 157, 32,60},
		{0,217,31,60},{31, 217, 26,51},{57, 217, 38, 59},{95, 217, 32,60},
		{0,277,28,47},{30, 277, 26,47},{56, 277, 37, 42},{93, 277, 32,49},
		{0,326,28,55},{29, 326, 26,57},{55, 326, 38, 51},{94,326, 33, 53}};

	/**
	 * Bikini positions, indexed like MM_BIKINI_INIT: absolute screen points in the first 8 rows
	 * (bikinis 0 and 1), offsets from the model for the rest.
	 */
	public static final int[][] BIKINI_PLACE = {{106,76},{118,72},{115,83},{109,70},
		{106,76},{118,72},{115,83},{109,70},
		{3,49},{11,47},{13,46},{8,44},
		{3,48},{11,47},{13,46},{8,44},
		{0,45},{10,47},{13,46},{8,44},
		{1,52},{10,53},{13,53},{8,48},
		{1,46},{10,53},{13,46},{8,48},
		{2,48},{10,47},{13,53},{8,50},
		{3,41},{10,42},{13,43},{7,43},};
	/**
	 * Canvas size assumed by every layout constant.
	 */
	public static final int SCREEN_WIDTH = 176;

	public static final int SCREEN_HEIGHT = 208;

	/**
	 * Last level; finishing it returns to the menu and shows overImage on the results.
	 */
	public static final int GAME_END_GATE = 9;

	public static final int SCORE_INIT_X = 75;

	public static final int SCORE_INIT_Y = 2;

	/**
	 * Results panel column and rows for the obstacle, trick, level and grand totals.
	 */
	public static final int SCORE_X = 60;

	public static final int BALKSCORE_Y =56;

	public static final int ACTSCORE_Y =84;

	public static final int GATESCORE_Y =113;

	public static final int SCORE_Y =142;

	public static final int SHIP_INIT_X = 82;

	public static final int SHIP_INIT_Y = 70;

	public static final int SHIP_INIT_Y1 = 100;

	/**
	 * Boat step in px per tick: index 0 for normal drift and returns, index 1 for big turns.
	 */
	public static final int SHIP_MOVE_SPEED[] = { 2, 8 };

	/**
	 * Boat drift bands in px: within 10 the boat is straight, within 20 it uses sprite row 1,
	 * within 40 row 2; they also bound the drift.
	 */
	public static final int SHIP_MOVE_MIN_MAX[] = { 10, 20, 40 };

	public static final int LEAD_INIT_X = 83;

	public static final int LEAD_INIT_Y = 141;

	public static final int LEAD_INIT_Y1 = 171;

	/**
	 * Steering bounds checked before each 4 px step.
	 */
	public static final int LEAD_MIN_X = 33;

	public static final int LEAD_MAX_X = 130;

	public static final int LEAD_MIN_X1 = 0;

	public static final int LEAD_MAX_X1 = 160;

	public static final int LEAD_MIN_Y = -80;

	public static final int LEAD_MOVE_SPEED_X = 4;

	/**
	 * Only element 0 (3 px) is read, by the launch rise and the jump's rise.
	 */
	public static final int LEAD_MOVE_SPEED_Y[] = { 3, 1 };

	public static final int LEAD_MOVE_SPEED_Y1[] = { 1, 3 };

	/**
	 * Last step index of each sequence table: LEAD_HIT has 8 entries, LEAD_BACK 4 and LEAD_SIDE 6.
	 */
	public static final int LEAD_HIT_MAX = 7;

	public static final int LEAD_BACKTURN_MAX = 3;

	public static final int LEAD_SIDETURN_MAX = 5;

	/**
	 * Delay in ms between steps of the back flip, side spins and recoil.
	 */
	public static final int LEAD_BACK_ACT_TIME = 200;

	public static final int LEAD_SIDE_ACT_TIME = 100;

	public static final int LEAD_HIT_ACT_TIME = 150;

	public static final int LEAD_ACT_WATER_TIME = 100;

	/**
	 * Wake frame period in ms for most boat states.
	 */
	public static final int SHIP_WATER_TIME = 300;

	public static final int BALK_SPEED_Y = 4;

	/**
	 * Sideways drift of obstacles in px per tick.
	 */
	public static final int BALK_SPEED_X = 2;

	// beach

	public static final int BEACH_INIT_NUM = 4;

	/**
	 * Last beach frame index (3); hit tests run only in this frame.
	 */
	public static final int BEACH_NUM_MAX = BEACH_INIT_NUM - 1;

	public static final int BEACH_SPEED_Y = 4;

	// gangway

	public static final int GANGWAY_INIT_NUM = 3;

	/**
	 * Six ramp frames, 0 to 5.
	 */
	public static final int GANGWAY_NUM_MAX = GANGWAY_INIT_NUM * 2 - 1;

	public static final int GANGWAY_INIT_X = 54 ;

	/**
	 * Screen row of the starting ramp before launch.
	 */
	public static final int GANGWAY_INIT_Y = 196;

	public static final int GANGWAY_SPEED_Y = 4;

	// dolphin

	public static final int DOLPHIN_NUM_MAX = 4;

	public static final int DOLPHIN_INIT_X1 = 166;

	public static final int DOLPHIN_INIT_X2 = 0;

	public static final int DOLPHIN_INIT_Y = 157;

	public static final int DOLPHIN_TIME_NUM_MAX = 2;

	// floater

	public static final int FLOATER_INIT_NUM = 4;

	/**
	 * Last floater and buoy frame (3).
	 */
	public static final int FLOATER_NUM_MAX = FLOATER_INIT_NUM - 1;

	public static final int FLOATER_SPEED_Y = 2;
	//buoy
	public static final int BUOY_SPEED_Y = 2;
	// jalor

	public static final int JALOR_INIT_X = 3;

	public static final int JALOR_INIT_Y = 47;

	public static final int JALOR_MOVE_SPEED = 1;

	public static final int ADORN = 15;

	public static final int ADORN_NUM_MAX = 2;

	public static final int BACK_COLOR = 0x205EE2;
	public static final int BACK_COLOR1 = 0x2063F4;
	public static final int BACK_COLOR2 = 0x1054E3;

	public static final int PAUSE_INIT_X = 40;

	public static final int PAUSE_INIT_Y = 74;

	/**
	 * Scenery layer positions indexed by group 1 to 3; index 0 holds -1 and is never used.
	 */
	public static final int[] BACK1_X = {-1, 0, 0, 0};

	public static final int[] BACK1_Y = {-1, -82 , -82, -82};

	public static final int[] BACK2_X = { -1, 21 , -16,-16};

	public static final int[] BACK2_Y = {-1, 48, 44,44};

	public static final int[] BACK3_X = {-1, 90 , -16,-16};

	public static final int[] BACK3_Y = {-1, 45, 42,42};

	/**
	 * Rider poses for the eight recoil steps.
	 */
	public static final int[] LEAD_HIT = { 0, 4, 5, 6, 4, 5, 6, 4};

	public static final int[] LEAD_BACK = { 7, 8 , 9, 4,};

	public static final int[] LEAD_BACKTURN = { 0, 0, 0, 0};

	/**
	 * Rider poses for the six side-spin steps; LEAD_SIDETURN, LEAD_SIDE_X and LEAD_SIDE_Y give the
	 * mirror flag and offsets for the same steps.
	 */
	public static final int[] LEAD_SIDE = {3, 10 , 11, 8, 11, 10};

	public static final int[] LEAD_SIDETURN= {0,0,0,0,1,1};

	public static final int[] LEAD_SIDE_X = {0, -15, -20, 2, 4, 7};

	public static final int[] LEAD_SIDE_Y = {0, 1, -15, -20, -15, 1};

	/**
	 * Beach lane start x per place, and the leftward shift per frame that keeps each larger frame
	 * placed.
	 */
	public static final int[] BEACH_X = { 81,86, 90, 95};

	public static final int[] BEACH_MOVE_X = {0, 4, 4, 9};

	/**
	 * Screen rows at which a falling beach switches to its next larger frame; row 0 is also its
	 * start row.
	 */
	public static final int[] BEACH_Y = {64, 84, 117, 142};

	public static final int[] GANGWAY_X = {100, 88, 60};

	public static final int[] GANGWAY_MOVE_X = {0, 4, 3, 4, 3, 2};

	/**
	 * Ramp frame rows, used the same way as BEACH_Y.
	 */
	public static final int[] GANGWAY_Y = {59, 68, 80, 95, 120, 146};

	public static final int[] DOLPHIN_MOVE_X = {0, 16, 20, 30, 40};

	public static final int[] DOLPHIN_MOVE_Y = {0, 26, 34, 33, 10};

	/**
	 * Delay in ms before the dolphin's next frame, indexed by its current frame.
	 */
	public static final int[] DOLPHIN_MOVE_TIME = {0, 200, 300, 200, 0};

	public static final int[] FLOATER_X = {100, 100,98,108};

	public static final int[] FLOATER_MOVE_X = {0, 1, 1, 0};

	public static final int[] FLOATER_Y = {62, 74, 98, 129};

	/**
	 * Route length in ticks per gate 1 to 9; index 0 is unused. At 50 ms or more per tick, gate 1
	 * lasts at least 31 s.
	 */
	public static final int[] ROUTE_LONGER={0,625, 1250, 1125, 1125,1000, 1250, 1250, 1125,1000};

	// Pairs of (ship route type, length), ended by -1
	public static final int[][] ROUTE_CHANGE = {{-1},
			{0, 100, 2, 50, 1, 85, 0, 55, 3, 40, 0, 50, 4, 50, 1, 50, 0, 145, -1},
			{0, 50, 2, 120, 1, 190, 3, 190, 0, 150, 1, 100, 4, 30, 2, 90, 0, 50, 1, 50, 0, 80, 3, 50, 4, 50, 0, 50, -1},
			{0, 30, 1, 50, 4, 60, 2, 60, 0, 30, 3, 50, 1, 40, 4, 30, 0, 300, 3, 200, 2, 40, 4, 80, 1, 60, 0, 95, -1},
			{0, 30, 3, 50, 4, 60, 2, 60, 0, 30, 3, 50, 1, 40, 4, 30, 1, 300, 3, 200, 2, 40, 4, 80, 1, 60, 0, 95, -1},
			{0, 100, 2, 50, 1, 85, 0, 130, 3, 40, 0, 150, 4, 150, 1, 150, 0, 145, -1},
			{0, 50, 2, 120, 1, 190, 3, 190, 0, 150, 1, 100, 4, 30, 2, 90, 0, 50, 1, 50, 0, 80, 2, 50, 4, 50, 0, 50, -1},
			{0, 50, 2, 120, 1, 190, 3, 190, 0, 150, 1, 100, 4, 30, 2, 90, 0, 50, 1, 50, 0, 80, 2, 50, 4, 50, 1, 50, -1},
			{0, 30, 1, 50, 4, 60, 2, 60, 0, 30, 3, 50, 1, 40, 1, 30, 0, 300, 3, 200, 2, 40, 4, 80, 1, 60, 0, 95, -1},
			{0, 100, 2, 50, 3, 85, 0, 130, 3, 40, 0, 150, 4, 150, 1, 150, 0, 145, -1}};

	//beach 0   gangway 1  floater 3  buoy 100
	public static final int[][] ROUTER_BALK = { { -1 },
			{74, 0, 85, 1, 96, 3, 174, 0, 185, 1, 196, 100, 274, 0, 285, 1, 296, 3, 374, 0, 385, 1, 396, 100, 474, 0,
			485, 1, 496, 3, 523, 100, 574, 0, 595, 3, 616, 3, -1},
			{54, 0, 75, 1, 96, 3, 124, 0, 145, 0, 186, 100, 204, 0, 215, 3, 236, 3, 256, 0, 285, 1, 296, 100, 334, 0,
			385, 0, 396, 3, 425, 0, 456, 3, 464, 0, 475, 1, 496, 3, 524, 0, 545, 0, 586, 100, 604, 0, 615, 3, 656, 0,
			685, 1, 726, 100, 734, 0, 785, 0, 796, 3, 835, 1, 866, 100, 894, 0, 925, 0, 956, 3, 964, 0, 975, 1, 1006, 0,
			1085, 3, -1},
			{54, 0, 75, 1, 96, 3, 124, 0, 145, 0, 186, 100, 204, 0, 215, 3, 236, 3, 256, 0, 285, 1, 296, 100, 334, 0,
			385, 0, 396, 3, 404, 0, 425, 1, 446, 3, 454, 0, 475, 0, 496, 100, 514, 0, 525, 3, 536, 0, 555, 1, 576, 100,
			594, 0, 615, 0, 646, 3, 665, 0, 686, 3, 704, 0, 725, 1, 736, 3, 754, 0, 765, 0, 796, 100, 804, 0, 815, 3,
			826, 0, 845, 1, 856, 100, 956, 3, 964, 0, 975, 1, 1006, 0, 1065, 3, -1},
			{54, 0, 75, 1, 96, 3, 124, 0, 145, 0, 186, 100, 204, 0, 215, 3, 236, 3, 256, 0, 285, 1, 296, 100, 334, 0,
			385, 0, 396, 3, 404, 0, 425, 1, 446, 3, 454, 0, 475, 0, 496, 100, 514, 0, 525, 3, 536, 0, 555, 1, 576, 100,
			594, 0, 615, 0, 646, 3, 665, 0, 686, 3, 704, 0, 725, 1, 736, 3, 754, 0, 765, 0, 796, 100, 804, 0, 815, 3,
			826, 0, 845, 1, 856, 100, 956, 3, 964, 0, 975, 1, 1006, 0, 1065, 3, -1},
			{74, 0, 85, 1, 96, 3, 174, 0, 185, 1, 196, 100, 274, 0, 285, 1, 296, 3, 374, 0, 385, 1, 396, 100, 474, 0,
			485, 1, 496, 3, 523, 100, 574, 0, 595, 1, 616, 3, 620, 0, 646, 3, 665, 0, 686, 3, 704, 0, 725, 1, 736, 3,
			754, 0, 765, 0, 796, 100, 804, 0, 815, 3, 826, 0, 845, 1, 856, 100, 956, 3, 964, 0, -1},
			{54, 0, 75, 1, 96, 3, 124, 0, 145, 0, 186, 100, 204, 0, 215, 3, 236, 3, 256, 0, 285, 1, 296, 100, 334, 0,
			385, 0, 396, 3, 425, 0, 456, 3, 464, 0, 475, 1, 496, 3, 524, 0, 545, 0, 586, 100, 604, 0, 615, 3, 656, 0,
			685, 1, 726, 100, 734, 0, 785, 0, 796, 3, 835, 1, 866, 100, 894, 0, 925, 0, 956, 3, 964, 0, 975, 1, 1006, 0,
			1085, 3, -1},
			{54, 0, 75, 1, 96, 3, 124, 0, 145, 0, 186, 100, 204, 0, 215, 3, 236, 3, 256, 0, 285, 1, 296, 100, 334, 0,
			385, 0, 396, 3, 425, 0, 456, 3, 464, 0, 475, 1, 496, 3, 524, 0, 545, 0, 586, 100, 604, 0, 615, 3, 656, 0,
			685, 1, 726, 100, 734, 0, 785, 0, 796, 3, 835, 1, 866, 100, 894, 0, 925, 0, 956, 3, 964, 0, 975, 1, 1006, 0,
			1085, 3, -1},
			{54, 0, 75, 1, 96, 3, 124, 0, 145, 0, 186, 100, 204, 0, 215, 3, 236, 3, 256, 0, 285, 1, 296, 100, 334, 0,
			385, 0, 396, 3, 404, 0, 425, 1, 446, 3, 454, 0, 475, 0, 496, 100, 514, 0, 525, 3, 536, 0, 555, 1, 576, 100,
			594, 0, 615, 0, 646, 3, 665, 0, 686, 3, 704, 0, 725, 1, 736, 3, 754, 0, 765, 0, 796, 100, 804, 0, 815, 3,
			826, 0, 845, 1, 856, 100, 956, 3, 964, 0, 975, 1, 1006, 0, 1065, 3, -1},
			{74, 0, 85, 1, 96, 3, 174, 0, 185, 1, 196, 100, 274, 0, 285, 1, 296, 3, 374, 0, 385, 1, 396, 100, 474, 0,
			485, 1, 496, 3, 523, 100, 574, 0, 595, 1, 616, 3, 620, 0, 646, 3, 665, 0, 686, 3, 704, 0, 725, 1, 736, 3,
			754, 0, 765, 0, 796, 100, 804, 0, 815, 3, 826, 0, 845, 1, 856, 100, 956, 3, 964, 0, -1}};

	/**
	 * Water bands: start row and height of each of the seven bands in paint_Back.
	 */
	public static final int[][] BACK_CHANGE = { { 55, 2 }, { 59, 4 }, { 70, 8 }, { 88, 12 },
		{ 115, 16 }, { 150, 20 }, { 191, 17 } };

	/**
	 * Rider frames: sheet x, y, width, height, rope anchor x and y, then hit box x offset, width,
	 * y offset and height.
	 */
	public static final int[][] LEAD_INIT = { { 39, 0, 11, 40, 5, 9, 2, 30, 8,11 },
		{ 22, 0, 17, 41, 9, 10, 0, 27, 9, 15 },
		{ 0, 0, 22, 36, 10, 8, 0, 19, 7, 16 },
		{ 180, 0, 13, 38, 7, 9, 0, 25, 13, 14 },
		{ 164, 0, 16, 37, 6, 9, 3, 27, 9, 10 },
		{ 221, 0, 25, 37, 11, 9, 8, 26, 10, 11 },
		{ 193, 0, 28, 36, 12, 7, 9, 26, 9, 10 },
		{ 122, 0, 14, 23, 4, 15, 0, 0, 0, 0 },
		{ 136, 0, 15, 38, 4, 17, 0, 0, 0, 0 },
		{ 151, 0, 13, 32, 5, 23, 0, 0, 0, 0 },
		{ 50, 0, 23, 34, 8, 0, 0, 0, 0, 0 },
		{ 73, 0, 30, 29, 11, 5, 0, 0, 0, 0 },
		{ 103, 0, 19, 32, 10, 11, 0, 0, 0, 0 },
		{ 246, 0, 13, 40, 6, 10, 2, 30, 8, 11 } };

	/**
	 * Boat frames: sheet rectangle, then rope anchor x and y.
	 */
	public static final int[][] SHIP_INIT = { { 0, 1, 17, 14, 8, 10 },
		{ 17, 1, 20, 14, 12, 9 },
		{ 37, 1, 24, 14, 16, 10 } };

	/**
	 * Wake frames: sheet rectangle, x offset when unmirrored, y offset, x offset when mirrored.
	 */
	public static final int[][] WATER_WAVE = { { 0, 0, 28, 10, -6, 14, -6 },
		{ 2, 12, 25, 8, -4, 14, -4 }, { 29, 0, 29, 18, 6, 14, -15 },
		{ 29, 18, 26, 14, 6, 14, -11 }, { 58, 0, 29, 24, 10, 13, -13 },
		{ 58, 23, 28, 20, 10, 13, -13 } };

	/**
	 * Spray frames: sheet rectangle, then x and y offsets from the rider.
	 */
	public static final int[][] LEAD_WATER_INIT = {
		{ 101, 35, 60, 23, -24, 13 },
		{ 87, 0, 71, 29, -30, 7 },
		{ 0, 0, 86, 34, -39, 1 },
		{ 158, 0, 40, 35, -39, 8 },
		{ 55, 36, 46, 36, -45, 6 },
		{ 0, 34, 55, 38, -54, 3 } };

	/**
	 * Beach frames from smallest to largest; the hit box is an x offset, y offset, width and
	 * height from the drawn position.
	 */
	public static final int[][] BEACH_INIT = { { 84, 0, 17, 6 }, { 84, 7, 25, 10 },
		{ 49, 0, 35, 12 }, { 0, 0, 49, 19 } };

	/**
	 * Beach hit box offsets and size, measured from the beach's drawn position.
	 */
	public static final int[] BEACH_HIT = { 8, 0, 35, 13 };

	public static final int[][] GANGWAY_INIT = { { 132,16, 33, 5 }, { 188,22, 42, 9 },
		{ 188, 0, 49, 12 }, { 131, 0, 57, 16 }, { 68, 0, 64, 19 },
		{ 0, 0, 68, 22 } };

	/**
	 * Ramp hit box: the whole 68 px width and the top 12 px.
	 */
	public static final int[] GANGWAY_HIT = { 0, 0, 68, 12 };

	public static final int[][] DOLPHIN_INIT = { { 36, 11, 12, 12 },
		{ 0, 0, 11, 26 }, { 21, 0, 24, 10 }, { 11, 0, 10, 24 },
		{ 21, 10, 15, 16 } };

	public static final int[][] FLOATER_INIT = { { 28, 10, 9, 7 },
		{ 28, 0, 11, 10 }, { 14, 0, 13, 14 }, { 0, 0, 15, 17 } };

	public static final int[] FLOATER_HIT = {3, 0, 9, 10 };
	
	public static final int[][] BUOY1_INIT = { { 65, 0, 12, 5 },
			{ 49, 0, 16, 9 }, { 26, 0, 22, 10 }, { 0, 0, 25, 10 } };

	public static final int[] BUOY1_HIT = {0, 0, 25, 10 };
	
	public static final int[][] BUOY2_INIT = { { 33, 9, 9, 6 },
			{ 33, 0, 11, 9 }, { 17, 0, 16, 13 }, { 0, 0, 17, 16 } };

	public static final int[] BUOY2_HIT = {0, 0, 17, 16 };
	
	/**
	 * Panel sprite rectangles; the extra columns of rows 4 and 5 hold the cursor and arrow
	 * positions used by the pause, settings and shop panels.
	 */
	public static final int[][]  ZI_INIT={{0,0,84,20,46,78},{0,20,84,21,46,78},
		{84, 0,  20, 20,61,107},{84, 20, 20, 20,94,107},
		{104, 0, 6, 9,50,120,112,84,165,198},{104, 9, 6, 9,50,120,112}};

	/**
	 * Start banner rectangles indexed by game_font_index; only rows 0 and 1 are shown.
	 */
	public static final int[][] GAMEFONT_INIT = {{0, 0, 53, 27},{53, 0, 52, 27},
		{105, 0,  26,27},{131, 0, 26, 27},{157, 0, 26, 27}};
	
	public static final int[][]  PASS_INIT={{0,0,34,17},{34,0,35,17},{69,0,34,17},{103,0,17,17},
		{120,0,35,17}};
	
	/**
	 * Level label sprites: rows 0 to 2 per level group, rows 3 to 5 the level within the group,
	 * row 6 drawn after them.
	 */
	public static final int[][]  SAIDAO_INIT={{0,0,45,15},{45,0,43,15},{88,0,44,15},{132,0,7,15},
		{139,0,7,15},{146,0,7,15},{153,0,45,15}};
	
	public static final int MENU_SELECT_X = 5;

	/**
	 * Row of the menu bar; MENU_SELECT_DOWN and MENU_SELECT_UP are the rows of its blinking
	 * arrows.
	 */
	public static final int MENU_SELECT_Y = 175;

	public static final int MENU_SELECT_MOVE_SPEED = 5;

	public static final int MENU_SELECT_DOWN = 178;

	public static final int  MENU_SELECT_UP=203;

	public static final int MENU_SELECT =120;

	public static final int MENU_MM_X = 119;

	public static final int MENU_MM_Y = 68;

	public static final int MENU_FONT_Y = 183;

	public static final int MENU_DOLPHIN_INIT_X1=114;

	public static final int MENU_DOLPHIN_INIT_X2=30;

	public static final int MENU_DOLPHIN_INIT_Y=165;

	public static final int MENU_JALOR_INIT_X=3;

	public static final int MENU_JALOR_INIT_Y=157;

	public static final int MENU_JALOR_MOVE_SPEED=1;

	/**
	 * Menu dolphin offsets per frame, multiplied by dolphin_place for direction.
	 */
	public static final int[] MENU_DOLPHIN_MOVE_X = {0,-4,-32,-52,-60};

	public static final int[] MENU_DOLPHIN_MOVE_Y = {0,-26,-36,-31,-4};

	public static final int[] MENU_DOLPHIN_MOVE_TIME={0,200,300,200,0};

	/**
	 * Menu bar rectangle (125 px wide, so the bar starts at -125 off screen) and the two arrow
	 * sprites.
	 */
	public static final int[][]   MENU_SELECT_INIT={{0,0,125,33},{125,0,8,4},{125,5,8,4}};

	/**
	 * Per menu entry: sheet rectangle and the screen x of its text.
	 */
	public static final int[][]   MENU_FONT_INIT={{0,0,56,19,40},{0,19,74,19,33},{0,95,74,19,33},
		{0,114,74,19,33},{0,57,91,19,25},{0,76,74,19,33}};

	/**
	 * Text colours: HELP_COLOR for the text, HELP_COLOR1 for the shadow.
	 */
	public static final int HELP_COLOR=0xFFF6;

	public static final int HELP_COLOR1=0x000000;

	public static final String[][] HELP_INIT = {
		{"\u708e\u708e\u590f\u65e5\uff0c\u70c8\u65e5\u5982",
		"\u706b\u822c\u7099\u70e4\u7740\u6211\u4eec\u7684", "\u808c\u80a4\uff01\u8ba9\u6211\u4eec\u9003\u79bb",
		"\u90fd\u5e02\u7684\u675f\u7f1a\uff0c\u4e00\u8d77", "\u5230\u84dd\u5929\u78a7\u6d77\u4e2d\uff0c\u4eab",
		"\u53d7\u90a3\u8e0f\u7740\u8222\u677f\u6f2b\u6b65", "\u6d6a\u5c16\uff0c\u4e0e\u6d77\u8c5a\u5171\u821e",
		"\u7684\u6e05\u51c9\u611f\u89c9\u5427\u3002"},
		{"\u83dc\u5355\u4e2d:", "\u9009\u62e9\uff1a\u65b9\u5411\u952e", "\u786e\u5b9a\uff1a\u5de6\u8f6f\u952e",
		"\u8fd4\u56de\uff1a\u53f3\u8f6f\u952e", "\u6e38\u620f\u4e2d\uff1a",
		"\u8c03\u51fa\u83dc\u5355\uff1a\u5de6\u8f6f\u952e", "\u8fd4\u56de\uff1a\u53f3\u8f6f\u952e",
		"\u786e\u5b9a\uff1a\u786e\u5b9a\u952e/5"},
		{"\u79fb\u52a8\uff1a\u65b9\u5411\u952e/46", "\u7a7a\u4e2d\u65cb\u8f6c\uff1a\u8df3\u8dc3\u540e",
		"\u65b9\u5411\u952e/2468", "\u97f3\u4e50\u5f00\u5173\uff1a#"},
		{"\u5173\u4e8e\u6211\u4eec\uff1a", "\u793a\u4f8b\u6e38\u620f\u5de5\u4f5c\u5ba4", "www.games.example",
		"\u5ba2\u670d\u7535\u8bdd\uff1a", "000\uff0d00000000", "\u5ba2\u670d\u90ae\u7bb1\uff1a", "cs@games.example"}};

	/**
	 * Arrow sprites: row 0 is the bright one drawn on blink ticks, row 1 the plain one; direction
	 * 2 flips them vertically to point the other way.
	 */
	public static final int[][]  ARROW_INIT={{0,0,9,6},{9,0,9,6}};

	public static final int[][]   SET_INIT={{0,0,39,19},{39,0,18,19},{57,0,19,19}};

	/**
	 * Shared font for help, shop prices and score text.
	 */
	private static final Font FONT = Font.getFont(Font.FACE_PROPORTIONAL,
			Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
}
