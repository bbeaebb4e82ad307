// Stand-in for Minecraft's client (MinecraftClient): the local player, the current screen, key
// presses and client ticks.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static class_310 instance;
	public final class_327 textRenderer = new class_327();
	public class_746 field_1724;
	public class_437 field_1755;

	public class_310(class_746 player) {
		field_1724 = player;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/**
	 * Null stays null here; Minecraft opens the title screen when no world is loaded.
	 */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.init(this, 320, 240);
		}
	}

	// Queues one press on each binding with this GLFW key code.
	public void pressKey(int keyCode) {
		class_304.REGISTERED.stream().filter(binding -> binding.code == keyCode).forEach(binding -> binding.presses++);
	}

	public void tick() {
		if (field_1724 != null) {
			field_1724.tickHandSwing();
		}
		ClientTickEvents.END_CLIENT_TICK.fire(this);
	}
}
