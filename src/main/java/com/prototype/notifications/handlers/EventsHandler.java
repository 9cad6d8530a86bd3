package com.prototype.notifications.handlers;

import com.prototype.notifications.Notifications;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.awt.Color;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.apache.commons.io.IOUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class EventsHandler {

	private static final Minecraft minecraft = Minecraft.func_71410_x();

	private static final KeyBinding openNotificationsKey = new KeyBinding("key.openNotifications", Keyboard.KEY_F4, "key.categories.notifications");

	private static final String SITE = System.getProperty("notifications.site", "https://game-portal.example");

	/**
	 * Built once, when the class loads, from the session's user name.
	 */
	private static final URI API_URI = URI.create(String.format("%s/engine/ajax/api/handler.php?module=notifications&name=%s", SITE, minecraft.func_110432_I().func_111285_a())),
			NOTIFICATIONS_URI = URI.create(SITE + "/index.php?do=lk&go=notifications");

	public EventsHandler() {
		ClientRegistry.registerKeyBinding(openNotificationsKey);
	}

	private ClientTickHandler handler;

	@SubscribeEvent
	public void onClientConnection(FMLNetworkEvent.ClientConnectedToServerEvent event) {
		// A fresh tick handler per connection; its constructor starts the first check right away.
		FMLCommonHandler.instance().bus().register(handler = new ClientTickHandler());
	}

	@SubscribeEvent
	public void onClientDisconnection(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
		// Null when a disconnect arrives without a prior connect, or a second time.
		if (handler != null) {
			if (handler.getFuture() != null) {
				// The flag is false, so the request is not interrupted, but its result is dropped
				// with the handler.
				handler.getFuture().cancel(false);
			}
			FMLCommonHandler.instance().bus().unregister(handler);
			handler = null;
		}
	}

	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		if (openNotificationsKey.func_151468_f()) {
			try {
				if (Desktop.isDesktopSupported()) {
					Desktop.getDesktop().browse(NOTIFICATIONS_URI);
				}
				throw new Exception();
			} catch (Exception e) {
				minecraft.field_71439_g.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Не удалось перейти по ссылке: " + NOTIFICATIONS_URI));
				Notifications.setHasNotification(false);
			}
		}
	}

	@SubscribeEvent
	public void onRenderGameOverlay(RenderGameOverlayEvent event) {
		// Only the TEXT pass draws, so the icon is drawn once per frame and not once per overlay
		// element.
		if (Notifications.hasNotification() && event.type == RenderGameOverlayEvent.ElementType.TEXT) {
			ScaledResolution resolution = new ScaledResolution(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);
			int mcScaleFactor = resolution.func_78325_e(),
					scaleFactor = getScaleFactor(mcScaleFactor);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.0F);
			GL11.glPushMatrix();
			int width = resolution.func_78326_a();
			// Width is converted into the scaled units. For example, with game scale 3 and our
			// scale 2, scale is 0.667 and width 320 becomes 480.
			if (scaleFactor != mcScaleFactor) {
				double scale = (double) scaleFactor / mcScaleFactor;
				GL11.glScaled(scale, scale, 1.0);
				width = (int) (width / scale);
			}
			minecraft.func_110434_K().func_110577_a(TEXTURE_NOTIFICATION);
			// With scaleFactor 2, the icon is 32 wide and y is (48 - 32) * 2 = 32.
			float w = (16 * scaleFactor), x = (width - w) / 2F, y = (3 * 16 - w) * scaleFactor;
			drawTexturedRect(x, y, w, w);
			String message = "У Вас новое уведомление!";
			drawStringCentered(message, width / 2, 0, (int) y + 35, Color.WHITE.getRGB());
			message = String.format("%s[%s]", EnumChatFormatting.BOLD, Keyboard.getKeyName(openNotificationsKey.func_151463_i()));
			drawStringCentered(message, width / 2, 0, (int) y + 45, Color.WHITE.getRGB());
			GL11.glPopMatrix();
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_CULL_FACE);
		}
	}

	private static int getScaleFactor(int scaleFactor) {
		// Factors up to 2 stay as they are. Above 2, the result is 4 when the display is at least
		// 1400 px high, otherwise 2.
		return scaleFactor <= 2 ? scaleFactor : Minecraft.func_71410_x().field_71440_d >= 1400 ? 4 : 2;
	}

	private static void drawTexturedRect(float x, float y, float width, float height) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78371_b(GL11.GL_QUADS);
		// The texture coordinates span 0 to 1, so the whole image maps onto the quad.
		tessellator.func_78374_a(x, y + height, 0, 0, 1);
		tessellator.func_78374_a(x + width, y + height, 0, 1, 1);
		tessellator.func_78374_a(x + width, y, 0, 1, 0);
		tessellator.func_78374_a(x, y, 0, 0, 0);
		tessellator.func_78381_a();
	}

	protected void drawString(String text, int x, int y, int color, boolean shadow) {
		minecraft.field_71466_p.func_85187_a(text, x, y, color, shadow);
	}

	protected void drawStringCentered(String text, int x, int width, int y, int color) {
		// Callers pass width 0, so x acts as the centre and the text starts half its width to the
		// left.
		this.drawString(text, x + (width - minecraft.field_71466_p.func_78256_a(text)) / 2, y, color, false);
	}

	private static final ResourceLocation TEXTURE_NOTIFICATION = new ResourceLocation("notifications", "textures/overlay/notification.png");

	public static final class ClientTickHandler {

		/**
		 * 72000 ticks is one hour at 20 ticks per second.
		 */
		private static final int FREQUENCY = (3600 * 20); // 1 tick = 0.05 s
		private CompletableFuture<Boolean> future;
		private int ticks;

		public ClientTickHandler() {
			future = createFuture();
		}

		@SubscribeEvent
		public void onClientTick(TickEvent.ClientTickEvent event) {
			if (event.phase == TickEvent.Phase.END) {
				if (++ticks == FREQUENCY) {
					ticks = 0;
					// A new request starts only after the previous result has been consumed, so
					// requests never overlap.
					if (future == null) {
						future = createFuture();
					}
				}
				if (future != null && future.isDone()) {
					try {
						Notifications.setHasNotification(future.get());
					} catch (Exception e) {
						Notifications.logger.error("Unexpected exception: " + e.getMessage(), e);
					}
					// Cleared so that a finished result is applied, and the sound played, only
					// once.
					future = null;
				}
			}
		}

		public CompletableFuture<Boolean> getFuture() {
			return future;
		}

		private static CompletableFuture<Boolean> createFuture() {
			return CompletableFuture.supplyAsync(() -> {
				try {
					Notifications.logger.info("Check notifications...");
					// parseBoolean does not trim, so only a body equal to "true", ignoring case,
					// counts.
					return Boolean.parseBoolean(IOUtils.toString(API_URI, Charset.defaultCharset()));
				} catch (IOException e) {
					Notifications.logger.error("Failed while check notifications", e);
					return false; // unsuccessful, off notification sign
				}
			});
		}

	}

}
