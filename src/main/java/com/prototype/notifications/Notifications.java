package com.prototype.notifications;

import com.prototype.notifications.handlers.EventsHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.Logger;

@Mod(modid = Notifications.MOD_ID, name = Notifications.MOD_NAME, version = Notifications.MOD_VERSION)
public final class Notifications {

	public static final String MOD_ID = "notifications";
	public static final String MOD_NAME = "Notifications";
	public static final String MOD_VERSION = "1.0";

	public static Logger logger;
	
	private final static ResourceLocation SOUND_NOTIFICATION = new ResourceLocation(MOD_ID, "notification");

	private static boolean hasNotification;

	public static boolean hasNotification() {
		return hasNotification;
	}

	/**
	 * Plays the sound on every call with true, even when the flag is already set, so each
	 * successful check that reports true replays it.
	 */
	public static void setHasNotification(boolean value) {
		if (value) {
			Minecraft.func_71410_x().func_147118_V()
			.func_147682_a(PositionedSoundRecord.func_147674_a(SOUND_NOTIFICATION, 1.0F));
		}
		hasNotification = value;
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Assigned before any handler is registered, because checks started later log through this
		// logger.
		logger = event.getModLog();
		EventsHandler handler = new EventsHandler();
		// The same instance goes on both buses: overlay rendering comes from the Forge bus, while
		// key input and connection events come from the FML bus.
		MinecraftForge.EVENT_BUS.register(handler);
		FMLCommonHandler.instance().bus().register(handler);
	}

}
