package com.prototype.notifications;

import com.sun.net.httpserver.HttpServer;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import example.Game;
import example.Portal;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class NotificationsTest {

	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private static final Set<String> unread = ConcurrentHashMap.newKeySet();

	private static HttpServer portal;

	private static String site;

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

	@Test
	public void joiningChecksAtOnceAndThenEveryHour() throws Exception {
		post(new FMLNetworkEvent.ClientConnectedToServerEvent());
		tickUntil(true);
		assertTrue(printed().contains("sound notifications:notification"));
		unread.clear();
		while (ticks < 72000 - 1) {
			tick();
		}
		Thread.sleep(300);
		assertFalse(printed().contains("portal"));
		tick();
		Thread.sleep(300);
		assertTrue(printed().contains("name=Steve false"));
		tickUntil(false);
	}

	@Test
	public void failedCheckClearsTheSign() throws Exception {
		int port = portal.getAddress().getPort();
		portal.stop(0);
		Notifications.setHasNotification(true);
		post(new FMLNetworkEvent.ClientConnectedToServerEvent());
		try {
			tickUntil(false);
		} finally {
			portal = Portal.start(port, unread);
		}
	}

	@Test
	public void leavingDropsThePendingCheck() throws Exception {
		post(new FMLNetworkEvent.ClientConnectedToServerEvent());
		leave();
		Thread.sleep(300);
		tick();
		assertFalse(Notifications.hasNotification());
	}

}
