/*
 * Runs the notifications mod inside the stub game. Tests post connection, tick, key and overlay
 * events by hand, a local HTTP server answers as the portal, and results come from
 * Notifications.hasNotification and from what the stubs print. All printing lands in one captured
 * buffer that printed() drains, so each check sees only the output since the last drain. Each test
 * starts with Steve unread and the sign off.
 */
package com.prototype.notifications;

import com.sun.net.httpserver.HttpServer;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import example.Game;
import example.Portal;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import static org.junit.Assert.*;

public class NotificationsTest {

	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private static final Set<String> unread = ConcurrentHashMap.newKeySet();

	private static HttpServer portal;

	private static String site;

	/**
	 * JUnit makes a new instance for each test, so this count starts fresh in each one; the ticks
	 * spent in tickUntil add to it.
	 */
	private int ticks;

	@BeforeClass
	public static void load() throws Exception {
		portal = Portal.start(0, unread);
		site = "http://localhost:" + portal.getAddress().getPort();
		System.setProperty("notifications.site", site);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Game.load("Steve");
	}

	@Before
	public void reset() throws Exception {
		// The joining test empties the set, so Steve is put back before every test.
		unread.add("Steve");
		Notifications.setHasNotification(false);
		printed();
	}

	@After
	public void leave() {
		post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
	}

	private static String printed() throws Exception {
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	private static void post(Object event) {
		FMLCommonHandler.instance().bus().post(event);
	}

	private void tickUntil(boolean sign) throws Exception {
		// Ticks up to 500 times, 10 ms apart, which is about five seconds, to give the portal's
		// answer time to arrive; then it asserts the sign.
		for (int i = 0; i < 500 && Notifications.hasNotification() != sign; i++) {
			Thread.sleep(10);
			tick();
		}
		assertEquals(sign, Notifications.hasNotification());
	}

	private void tick() {
		ticks++;
		post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	private static String overlay(ElementType type, int width, int height) throws Exception {
		Minecraft.func_71410_x().field_71443_c = width;
		Minecraft.func_71410_x().field_71440_d = height;
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(type));
		return printed();
	}

	@Test
	public void joiningChecksAtOnceAndThenEveryHour() throws Exception {
		post(new FMLNetworkEvent.ClientConnectedToServerEvent());
		tickUntil(true);
		assertTrue(printed().contains("sound notifications:notification"));
		unread.clear();
		// 72000 ticks are one hour at 20 ticks a second; this loop stops one tick short of that,
		// counting from the join.
		while (ticks < 72000 - 1) {
			tick();
		}
		Thread.sleep(300);
		assertFalse(printed().contains("portal"));
		// Tick 72000 starts the second check; Steve is no longer unread, so the portal prints
		// false.
		tick();
		Thread.sleep(1000);
		assertTrue(printed().contains("name=Steve false"));
		tickUntil(false);
	}

	@Test
	public void failedCheckClearsTheSign() throws Exception {
		int port = portal.getAddress().getPort();
		// With the portal stopped, the check gets no answer, and the sign set just below must
		// clear.
		portal.stop(0);
		Notifications.setHasNotification(true);
		post(new FMLNetworkEvent.ClientConnectedToServerEvent());
		try {
			tickUntil(false);
		} finally {
			// Restarting on the same port keeps the site property valid for later tests.
			portal = Portal.start(port, unread);
		}
	}

	@Test
	public void leavingDropsThePendingCheck() throws Exception {
		post(new FMLNetworkEvent.ClientConnectedToServerEvent());
		// Leaving before any tick must stop the check, even though Steve is unread.
		leave();
		Thread.sleep(300);
		tick();
		assertFalse(Notifications.hasNotification());
	}

	@Test
	public void onlyTheTextPassDrawsTheSignScaledForTheDisplay() throws Exception {
		Notifications.setHasNotification(true);
		printed();
		// At 854 by 480 the picture starts at x = 854/4 − 16 = 197.5, and 1920/4 − 16 = 464 in the
		// next check. Each text x is (427 − 6 × glyphs)/2 rounded down, from the scaled width 427
		// and the stub font: 24 glyphs give 141, and "[F4]" without its bold code gives 201.
		String sign = "bind notifications:textures/overlay/notification.png\n"
				+ "draw (197.5,64.0) (229.5,64.0) (229.5,32.0) (197.5,32.0)\n"
				+ "text \"У Вас новое уведомление!\" at 141,67\ntext \"\u00a7l[F4]\" at 201,77\n";
		// The game's scale is 4, the mod's 2.
		assertTrue(overlay(ElementType.TEXT, 1920, 1080).contains("draw (464.0,64.0) (496.0,64.0)"));
		assertEquals(sign, overlay(ElementType.TEXT, 854, 480));
		assertEquals("", overlay(ElementType.ALL, 854, 480));
		Notifications.setHasNotification(false);
		assertEquals("", overlay(ElementType.TEXT, 854, 480));
	}

	@Test
	public void keyPostsTheLinkAndClearsTheSign() throws Exception {
		Notifications.setHasNotification(true);
		post(new InputEvent.KeyInputEvent());
		assertTrue(Notifications.hasNotification());
		// Counts a press on the registered F4 binding, which the next key event consumes.
		KeyBinding.press(Keyboard.KEY_F4);
		post(new InputEvent.KeyInputEvent());
		assertFalse(Notifications.hasNotification());
		// Expects a red §c line that ends with the notifications page on the portal's address.
		assertTrue(printed().endsWith("\nchat \u00a7cНе удалось перейти по ссылке: " + site + "/index.php?do=lk&go=notifications\n"));
	}

}
