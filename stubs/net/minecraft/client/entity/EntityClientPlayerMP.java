// Stand-in: the game's player; it prints its chat lines.
package net.minecraft.client.entity;

import net.minecraft.util.ChatComponentText;

public class EntityClientPlayerMP {

	public void func_146105_b(ChatComponentText message) {
		System.out.println("chat " + message.text);
	}

}
