/*
 * Client entry point that loads the saved settings and registers a Right Shift key binding in the
 * mod's own category. At the end of every client tick it opens the settings screen while that
 * binding reports presses. The config load runs before anything else, so later reads see the saved
 * values.
 */
package com.vallalor;

import com.vallalor.client.config.SwingAnimationConfig;
import com.vallalor.client.gui.SwingAnimationConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SwinganimationClient implements ClientModInitializer {
	private static final String KEY_OPEN_SETTINGS = "key.swinganimation.open_settings";
	private static final class_304.class_11900 KEY_CATEGORY =
			class_304.class_11900.method_74698(class_2960.method_60655(Swinganimation.MOD_ID, "settings"));

	@Override
	public void onInitializeClient() {
		// Must run first; on a first launch it writes the defaults file.
		SwingAnimationConfig.load();
		class_304 openSettings = KeyBindingHelper.registerKeyBinding(
				new class_304(KEY_OPEN_SETTINGS, class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_SHIFT, KEY_CATEGORY)
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Loops until the binding stops reporting presses, so this tick consumes every press
			// it has queued.
			while (openSettings.method_1436()) {
				// The current screen is passed as parent so closing the settings screen returns to
				// it; further presses in the same tick open no second settings screen over it.
				if (!(client.field_1755 instanceof SwingAnimationConfigScreen)) {
					client.method_1507(new SwingAnimationConfigScreen(client.field_1755));
				}
			}
		});
	}
}
