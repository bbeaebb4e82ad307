/*
 * Starts the mod through FabricLauncher, builds a client around a right-handed local player and
 * drives the settings screen as a player would: Right Shift opens it over the current screen, its
 * buttons and sliders change each setting, and Done closes it. drawnText renders the screen and
 * reads back every label in order, so the tests can match what is shown against what was saved.
 * startClient is also used by SwingTest.
 */
package com.vallalor;

import static com.vallalor.SwingAnimationConfigTest.loadSettings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallalor.client.config.SwingAnimationConfig;
import com.vallalor.client.gui.SwingAnimationConfigScreen;
import com.vallalor.client.render.SwingAnimationType;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.launch.FabricLauncher;
import net.minecraft.class_1306;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// The mod started from fabric.mod.json, Right Shift, the settings screen.
class SettingsScreenTest {
	/**
	 * launch() does nothing after its first call, so every test may call this. Each call makes a
	 * fresh client, which method_1551 then returns.
	 */
	static class_310 startClient() throws Exception {
		FabricLauncher.launch();
		return new class_310(new class_746(class_1306.field_6183));
	}

	static class_437 openSettings(class_310 client, class_437 parent) {
		// The parent becomes current first, so Done has a screen to go back to; with null, Done
		// leaves no screen.
		client.method_1507(parent);
		// Two presses are queued before one tick, so the test also checks that both are taken and
		// only one screen opens.
		client.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
		client.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
		client.tick();
		return client.field_1755;
	}

	private static List<String> drawnText(class_437 screen) {
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0.0f);
		return context.drawn;
	}

	@Test
	void rightShiftOpensOneSettingsScreenOverTheOpenOne() throws Exception {
		class_310 client = startClient();
		class_304 binding = class_304.REGISTERED.get(0);
		assertEquals("key.swinganimation.open_settings", binding.translationKey);
		assertEquals("swinganimation:settings", binding.category.id().toString());

		class_437 parent = new class_437(class_2561.method_43470("Pause")) {
		};
		class_437 settings = openSettings(client, parent);
		assertInstanceOf(SwingAnimationConfigScreen.class, settings);
		assertFalse(binding.method_1436());
		client.tick();
		assertSame(settings, client.field_1755);

		((class_4185) settings.children().get(5)).press();
		assertSame(parent, client.field_1755);
	}

	@Test
	void screenShowsAndSavesEachChange() throws Exception {
		class_310 client = startClient();
		loadSettings("{\"type\": \"power\", \"strength\": 2.5, \"durationMultiplier\": 4.0}");
		class_437 screen = openSettings(client, null);
		assertEquals(List.of("Swing Animation Settings", "Type: Power", "Enabled: ON", "Strength: 2.50", "Duration: 4.00",
				"Only During Swing: OFF", "Done"), drawnText(screen));

		class_4185 type = (class_4185) screen.children().get(0);
		List<SwingAnimationType> cycle = new ArrayList<>();
		for (int i = 0; i < 8; i++) {
			type.press();
			cycle.add(SwingAnimationConfig.getType());
		}
		// Starting from Power, eight presses visit the seven other types and end on Power again,
		// so the cycle has exactly these eight entries.
		assertEquals(List.of(SwingAnimationType.FEAST, SwingAnimationType.TWIST, SwingAnimationType.DEFAULT, SwingAnimationType.SWIPE,
				SwingAnimationType.DOWN, SwingAnimationType.SMOOTH, SwingAnimationType.SMOOTH_2, SwingAnimationType.POWER), cycle);
		assertEquals("Type: Power", type.getMessage().getString());

		((class_4185) screen.children().get(1)).press();
		((class_4185) screen.children().get(4)).press();
		((class_357) screen.children().get(2)).moveTo(0.2);
		((class_357) screen.children().get(3)).moveTo(0.0);
		// Slider position 0.2 gives strength 1.00, and the slider's left end gives duration 0.50,
		// the same floor that load applies to a hand-edited 0.1.
		assertEquals(List.of("Swing Animation Settings", "Type: Power", "Enabled: OFF", "Strength: 1.00", "Duration: 0.50",
				"Only During Swing: ON", "Done"), drawnText(screen));
		// Read back from the file.
		SwingAnimationConfig.load();
		// load rereads the file, so these values prove each change was saved and not only held in
		// memory.
		assertFalse(SwingAnimationConfig.isEnabled());
		assertTrue(SwingAnimationConfig.isOnlySwing());
		assertEquals(1.0f, SwingAnimationConfig.getStrength(), 1e-6f);
		assertEquals(0.5f, SwingAnimationConfig.getDurationMultiplier());

		((class_4185) screen.children().get(5)).press();
		assertEquals(null, client.field_1755);
	}
}
