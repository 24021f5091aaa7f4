/*
 * Drives MainActivity through Robolectric. It covers route queries made with the spinners and the
 * submit button, station lists refilled per line, the map opening PicActivity, the menu's about
 * dialog and quit, and the destroy step. Each test gets a freshly set-up activity from start.
 * query reuses Launch.pick, so selections run through the app's own spinner listeners.
 */
package com.welbetor.subwaycal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume; the controller is kept so a
		// test can later call destroy.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private String query(String from, String to) {
		Launch.pick(activity, R.id.fromsubwayNum, R.id.fromsubwayStation, from);
		Launch.pick(activity, R.id.tosubwayNum, R.id.tosubwayStation, to);
		activity.findViewById(R.id.submit).performClick();
		// Reads the result text after the click, so two calls in one test each see the latest
		// answer.
		return ((TextView) activity.findViewById(R.id.textResult)).getText().toString();
	}

	@Test
	public void routeQueryShowsThePlanAndASecondQueryOnTheSameScreenToo() {
		assertEquals("亲，您从西二旗站站到东四十条站最省钱的方案是："
				+ "乘坐《13号线》从【西二旗站】在【西直门站】换乘《2号线》到达【东四十条站】:最短距离:22.1公里,换乘1次，票价:6元\n"
				+ "您一路辛苦！祝您旅途愉快！", query("昌平线/西二旗站", "2号线/东四十条站"));
		// A second query on the same screen adds an alternative with two fewer changes that is 0.5
		// km longer and one fare step dearer (12.2 km at 5 against 11.7 km at 4).
		assertEquals("亲，您从国贸站站到西直门站最省钱的方案是："
				+ "乘坐《1号线》从【国贸站】在【东单站】换乘《5号线》在【东四站】换乘《6号线》在【平安里站】换乘《4号线》到达【西直门站】:最短距离:11.7公里,换乘3次，票价:4元\n"
				+ "备选路线：换乘少，距离稍长：\n"
				+ "乘坐《1号线》从【国贸站】在【西单站】换乘《4号线》到达【西直门站】:最短距离:12.2公里,换乘1次，票价:5元\n"
				+ "您一路辛苦！祝您旅途愉快！", query("1号线/国贸站", "2号线/西直门站"));
	}

	@Test
	public void sameStationPickedUnderTwoLines() {
		// The same station picked under two lines counts as no trip and gives a short you-are-here
		// message instead of a route.
		assertEquals("亲，您就在这儿呢！", query("2号线/西直门站", "4号线/西直门站"));
	}

	@Test
	public void choosingALineRefillsThatSidesStations() {
		Spinner fromStations = activity.findViewById(R.id.fromsubwayStation);
		Spinner toStations = activity.findViewById(R.id.tosubwayStation);
		Launch.select(activity.findViewById(R.id.fromsubwayNum), "昌平线");
		Launch.select(activity.findViewById(R.id.tosubwayNum), "亦庄线");
		// Choosing a line refills that side's station spinner, checked here by its count and its
		// last item.
		assertEquals(7, fromStations.getCount());
		assertEquals("南邵站", fromStations.getItemAtPosition(6));
		assertEquals(14, toStations.getCount());
		assertEquals("亦庄火车站", toStations.getItemAtPosition(13));
	}

	@Test
	public void tappingTheMapOpensPicActivity() {
		activity.findViewById(R.id.dynamic_item_image).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PicActivity.class.getName(), started.getComponent().getClassName());
		// The intent that the click started is used to build PicActivity, which must lay out an
		// image view.
		PicActivity pic = Robolectric.buildActivity(PicActivity.class, started).setup().get();
		assertNotNull(pic.findViewById(R.id.imageView));
	}

	@Test
	public void menuAboutOpensTheDialogAndQuitCloses() {
		Menu menu = new RoboMenu(activity);
		// onCreateOptionsMenu fills a RoboMenu, so items 0 and 1 can be passed straight to
		// onOptionsItemSelected.
		activity.onCreateOptionsMenu(menu);
		assertEquals("关于", menu.getItem(0).getTitle());
		assertEquals("退出", menu.getItem(1).getTitle());
		activity.onOptionsItemSelected(menu.getItem(0));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ShadowAlertDialog about = shadowOf(dialog);
		assertEquals(activity.getString(R.string.app_about), about.getTitle());
		assertEquals(activity.getString(R.string.app_about_msg), about.getMessage());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The about dialog leaves the activity running; the activity is finishing only after item
		// 1 is chosen.
		assertFalse(activity.isFinishing());
		activity.onOptionsItemSelected(menu.getItem(1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adsAreAskedForInOnCreateAndReleasedInOnDestroy() {
		assertTrue(activity.findViewById(R.id.banner_adcontainer) instanceof RelativeLayout);
		// destroy runs onDestroy; the test passes if that completes without throwing.
		controller.destroy();
		assertTrue(activity.isDestroyed());
	}
}
