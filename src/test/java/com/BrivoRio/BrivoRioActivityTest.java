/*
 * Robolectric tests that drive the tic-tac-toe activity the way a user would, by starting it
 * through the launcher intent and then clicking the nine cell buttons, menu items and dialog
 * buttons. The helpers read state back from the views: board() turns each cell's drawable into P,
 * C or '.', prompt() reads the status text, and counts() opens the score screen and reads its
 * extras. The first mover is random, so start() keeps choosing replay until the wanted side is to
 * move. The score screen is built from the captured intent, and its result is handed back to the
 * activity by hand.
 */
package com.BrivoRio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

//每个用户功能一个测试：从启动器打开应用，像用户一样点击
@RunWith(RobolectricTestRunner.class)
public class BrivoRioActivityTest {
	private static final String PLAYER_FIRST = "恭喜你，这次你先走";
	private static final String COMPUTER_FIRST = "不好意思，这次我先走";
	/**
	 * tap() and board() both index this array, so cell i in a board string such as "P...C...." is
	 * CELLS[i].
	 */
	private static final int[] CELLS = { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3,
			R.id.imageButton4, R.id.imageButton5, R.id.imageButton6, R.id.imageButton7, R.id.imageButton8,
			R.id.imageButton9 };
	/**
	 * Each launch() replaces this field, and every helper reads from the most recent activity.
	 */
	private BrivoRioActivity activity;

	//像启动器一样，按清单里的 MAIN/LAUNCHER 意图启动
	private void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.BrivoRio");
		// The launcher class is loaded from the manifest's component name, so the cast below
		// throws ClassCastException if the launcher is not BrivoRioActivity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		activity = (BrivoRioActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	//先走的一方是随机的：用“重玩”直到轮到想要的一方
	private void start(String starter) throws Exception {
		launch();
		// This loop has no upper bound and ends only when a random draw gives the wanted starter.
		while (!prompt().equals(starter)) {
			shadowOf(activity).clickMenuItem(0);
		}
	}

	private String prompt() {
		// trim() lets the text match the constants even with surrounding whitespace.
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString().trim();
	}

	private void tap(int... cells) {
		for (int cell : cells) {
			activity.findViewById(CELLS[cell]).performClick();
		}
	}

	//棋盘：. 空位，P 玩家（蓝），C 电脑（红）
	private String board() {
		StringBuilder s = new StringBuilder();
		for (int id : CELLS) {
			// getCreatedFromResId gives the resource the drawable was loaded from, and any
			// resource other than blue or red counts as an empty cell.
			int res = shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
			s.append(res == R.drawable.blue ? 'P' : res == R.drawable.red ? 'C' : '.');
		}
		return s.toString();
	}

	private boolean anyCellEnabled() {
		for (int id : CELLS) {
			if (activity.findViewById(id).isEnabled()) return true;
		}
		return false;
	}

	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the click posted before the test makes its
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	//“比分”菜单打开的比分页：依次为 winNum、failNum、drawNum
	private IntentForResult scoreScreen() {
		shadowOf(activity).clickMenuItem(1);
		// Each call takes the next recorded start, so every counts() call opens the score screen
		// again and reads fresh figures.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private int[] counts() {
		Intent intent = scoreScreen().intent;
		// The default of -1 makes a missing extra show up as a failed comparison instead of a
		// zero.
		return new int[] { intent.getIntExtra("winNum", -1), intent.getIntExtra("failNum", -1),
				intent.getIntExtra("drawNum", -1) };
	}

	private static ScoreResult show(IntentForResult opened) {
		return Robolectric.buildActivity(ScoreResult.class, opened.intent).setup().get();
	}

	//比分页点击按钮后，把它的结果交回主活动
	private void returnFrom(IntentForResult opened, ScoreResult score, int... buttons) {
		for (int button : buttons) {
			score.findViewById(button).performClick();
		}
		// The score screen's result code and data are passed back to the main activity as its
		// activity result.
		shadowOf(activity).receiveResult(opened.intent, shadowOf(score).getResultCode(),
				shadowOf(score).getResultIntent());
	}

	//新的一局：棋盘清空，若电脑先走则只占中心
	private boolean newGame() {
		return board().equals(".........") || board().equals("....C....");
	}

	private static String text(Activity screen, int id) {
		// All whitespace is removed, so "失败局数: 3" compares equal to "失败局数:3".
		return ((TextView) screen.findViewById(id)).getText().toString().replaceAll("\\s+", "");
	}

	@Test
	public void launcherOpensBlankBoardAndPicksStarter() throws Exception {
		launch();
		assertEquals("三字连成一线为胜", ShadowToast.getTextOfLatestToast());
		if (prompt().equals(PLAYER_FIRST)) {
			assertEquals(".........", board());
			assertTrue(anyCellEnabled());
		} else {
			assertEquals(COMPUTER_FIRST, prompt());
			assertEquals("....C....", board());
		}
	}

	@Test
	public void relaunchAfterGameStartsOnClearedBoard() throws Exception {
		//棋盘是静态的：再次启动时不能沿用上一局的位置
		start(PLAYER_FIRST);
		tap(0, 1, 3);
		// Relaunching without finishing the game must not keep the old board, and tapping cell 0
		// proves it is empty again.
		launch();
		tap(0);
		assertEquals('P', board().charAt(0));
	}

	@Test
	public void promptIsClearedWhenItsTimerEnds() throws Exception {
		launch();
		// Four seconds is long enough for the prompt's timer to fire and clear the text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals("", prompt());
	}

	@Test
	public void moveIsAnsweredAndTakenCellIsRefused() throws Exception {
		start(PLAYER_FIRST);
		tap(0);
		assertEquals("P...C....", board());
		tap(0);
		assertEquals("点击无效", ShadowToast.getTextOfLatestToast());
		assertEquals("P...C....", board());
	}

	@Test
	public void computerBlocksTwoInARow() throws Exception {
		start(PLAYER_FIRST);
		tap(0, 1);
		// Player holds 0 and 1, so the computer takes 2 to block the row and keeps its centre
		// piece at 4.
		assertEquals("PPC.C....", board());
		assertEquals("你的计策被我识破了", prompt());
		assertTrue(anyCellEnabled());
	}

	@Test
	public void forkCheckMakesComputerTakeAnEdge() throws Exception {
		//玩家占对角 0 和 8：电脑若占角 2 或 6，玩家就有双杀
		start(PLAYER_FIRST);
		tap(0, 8);
		// With the player on 0 and 8 and the computer on 4, the computer answers at edge 1.
		assertEquals("PC..C...P", board());
	}

	@Test
	public void computerLineEndsGameAndLocksBoard() throws Exception {
		start(PLAYER_FIRST);
		int[] before = counts();
		tap(0, 1, 3);
		// Trace: the player takes 0 and the computer takes 4, the player takes 1 and the computer
		// blocks at 2, the player takes 3 and the computer completes the 2-4-6 diagonal.
		assertEquals("PPCPC.C..", board());
		assertEquals("败局", shadowOf(dialog()).getTitle());
		assertFalse(anyCellEnabled());
		// A computer win adds to winNum, which the score screen labels as the player's losses.
		assertEquals(before[0] + 1, counts()[0]);
	}

	@Test
	public void computerLineOnLastCellIsNoDraw() throws Exception {
		start(COMPUTER_FIRST);
		int[] before = counts();
		tap(0, 2, 7, 8);
		// The ninth cell is filled by the computer's move that completes row 3-4-5, so the game
		// counts as a loss and not as a draw.
		assertEquals("PCPCCCCPP", board());
		assertEquals("败局", shadowOf(dialog()).getTitle());
		int[] after = counts();
		assertEquals(before[0] + 1, after[0]);
		// drawNum must stay the same even though the board is full.
		assertEquals(before[2], after[2]);
	}

	@Test
	public void fullBoardWithoutLineIsDraw() throws Exception {
		start(PLAYER_FIRST);
		int[] before = counts();
		tap(0, 1, 6, 5, 8);
		// All nine cells are taken and neither side has three in a line.
		assertEquals("PPCCCPPCP", board());
		assertEquals("平局", shadowOf(dialog()).getTitle());
		assertFalse(anyCellEnabled());
		assertEquals(before[2] + 1, counts()[2]);
	}

	@Test
	public void newGameFromDialogAndMenuClearsBoard() throws Exception {
		start(PLAYER_FIRST);
		tap(0, 1, 3);
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);//重新开始
		assertTrue(newGame());
		// This plays one move on the new board so that the later replay has a non-empty board to
		// clear.
		tap(board().equals(".........") ? 0 : 8);
		shadowOf(activity).clickMenuItem(0);//重玩
		assertTrue(newGame());
		assertTrue(prompt().equals(PLAYER_FIRST) || prompt().equals(COMPUTER_FIRST));
	}

	@Test
	public void scoreScreenShowsClearsAndReturns() throws Exception {
		start(PLAYER_FIRST);
		tap(0, 1, 3);
		click(dialog(), AlertDialog.BUTTON_POSITIVE);//查看比分
		IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		int winNum = opened.intent.getIntExtra("winNum", -1);
		// At least one win has been counted, because the computer has just won.
		assertTrue(winNum > 0);
		ScoreResult score = show(opened);
		assertEquals("失败局数:" + winNum, text(score, R.id.textViewRes2));
		returnFrom(opened, score, R.id.button2);//返回：结果 1，新的一局
		assertTrue(newGame());
		// winNum keeps its value after going back to the board.
		assertEquals(winNum, counts()[0]);

		opened = scoreScreen();
		returnFrom(opened, show(opened), R.id.button1, R.id.button2);//清零后返回：结果 2
		// new int[3] is {0, 0, 0}, so all three counts were reset.
		assertArrayEquals(new int[3], counts());
	}

	@Test
	public void scoreScreenClearShowsZerosAndBackLeavesBoard() throws Exception {
		start(PLAYER_FIRST);
		tap(0);
		IntentForResult opened = scoreScreen();
		ScoreResult score = show(opened);
		score.findViewById(R.id.button1).performClick();//清零
		assertEquals("胜利局数:0", text(score, R.id.textViewRes1));
		assertEquals("失败局数:0", text(score, R.id.textViewRes2));
		// A back press gives a cancelled result with no data, and the game in progress must be
		// left as it was.
		shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);//返回键
		assertEquals("P...C....", board());
	}

	@Test
	public void aboutDialogCloses() throws Exception {
		launch();
		shadowOf(activity).clickMenuItem(2);
		assertEquals("关于", shadowOf(dialog()).getTitle());
		assertEquals("确认", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		// dialog() still returns the dismissed dialog, which is why isShowing can be checked on
		// it.
		assertFalse(dialog().isShowing());
	}

	@Test
	public void exitDialogKeepsPlaying() throws Exception {
		launch();
		shadowOf(activity).clickMenuItem(3);
		assertEquals("害怕了吗，真的不敢比了吗？", shadowOf(dialog()).getMessage());
		//“害怕了” 调用 System.exit(0)，会结束测试进程，所以只点“接着比”
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		// Choosing to keep playing must not close the activity.
		assertFalse(activity.isFinishing());
	}
}
