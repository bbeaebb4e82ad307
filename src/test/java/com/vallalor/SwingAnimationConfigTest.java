/*
 * Checks the JSON settings file behind SwingAnimationConfig: defaults written when the file is
 * missing, each key read back, an immediate save from each setter, hand edits pulled into range,
 * and defaults kept for absent keys or text that does not parse. loadSettings and savedFile let
 * the other tests start from a known file and inspect it.
 */
package com.vallalor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallalor.client.config.SwingAnimationConfig;
import com.vallalor.client.render.SwingAnimationType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

// The settings file; the tests run in target/test-game, their own game directory.
class SwingAnimationConfigTest {
	/**
	 * Resolved once, under the config folder of the working directory as FabricLoader reports it.
	 */
	static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("swinganimation.json");

	// Loads the settings from a file holding this JSON; "{}" gives the defaults.
	static void loadSettings(String json) throws IOException {
		Files.createDirectories(FILE.getParent());
		Files.writeString(FILE, json);
		SwingAnimationConfig.load();
	}

	static JsonObject savedFile() throws IOException {
		return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
	}

	@Test
	void missingFileIsWrittenWithDefaults() throws IOException {
		// Loading {} first resets the values in memory, so the rewritten file cannot carry
		// settings left by an earlier test.
		loadSettings("{}");
		Files.delete(FILE);
		SwingAnimationConfig.load();
		assertEquals(JsonParser.parseString("{\"enabled\": true, \"type\": \"swipe\", \"strength\": 1.0,"
				+ " \"durationMultiplier\": 1.0, \"onlySwing\": false}"), savedFile());
	}

	@Test
	void savedFileIsReadBackAndEachSetterSavesAtOnce() throws IOException {
		loadSettings("{\"enabled\": false, \"type\": \"feast\", \"strength\": 2.5, \"durationMultiplier\": 3.0, \"onlySwing\": true}");
		assertEquals(false, SwingAnimationConfig.isEnabled());
		assertEquals(SwingAnimationType.FEAST, SwingAnimationConfig.getType());
		assertEquals(2.5f, SwingAnimationConfig.getStrength());
		assertEquals(3.0f, SwingAnimationConfig.getDurationMultiplier());
		assertTrue(SwingAnimationConfig.isOnlySwing());

		SwingAnimationConfig.setType(SwingAnimationType.TWIST);
		assertEquals("twist", savedFile().get("type").getAsString());
		SwingAnimationConfig.setStrength(5.0f);
		// 5.0 is above the 3.0 ceiling, so the saved strength is 3.0.
		assertEquals(3.0f, savedFile().get("strength").getAsFloat());
		SwingAnimationConfig.setEnabled(true);
		assertTrue(savedFile().get("enabled").getAsBoolean());
	}

	@Test
	void handEditedValuesArePulledIntoRange() throws IOException {
		// A null enabled keeps the default true, an upper-case type name is accepted, strength 9.0
		// drops to the 3.0 ceiling and duration 0.1 rises to the 0.5 floor.
		loadSettings("{\"enabled\": null, \"type\": \"POWER\", \"strength\": 9.0, \"durationMultiplier\": 0.1}");
		assertTrue(SwingAnimationConfig.isEnabled());
		assertEquals(SwingAnimationType.POWER, SwingAnimationConfig.getType());
		assertEquals(3.0f, SwingAnimationConfig.getStrength());
		assertEquals(0.5f, SwingAnimationConfig.getDurationMultiplier());
		SwingAnimationConfig.setOnlySwing(false);
		// Saving through any setter writes the type back in lower case.
		assertEquals("power", savedFile().get("type").getAsString());

		loadSettings("{\"type\": \"sideways\"}");
		// An unknown type name falls back to the default, swipe.
		assertEquals(SwingAnimationType.SWIPE, SwingAnimationConfig.getType());
	}

	@Test
	void partialOrMalformedFileKeepsTheOtherDefaults() throws IOException {
		loadSettings("{\"strength\": 2.0}");
		assertEquals(2.0f, SwingAnimationConfig.getStrength());
		assertTrue(SwingAnimationConfig.isEnabled());
		assertEquals(SwingAnimationType.SWIPE, SwingAnimationConfig.getType());
		assertEquals(1.0f, SwingAnimationConfig.getDurationMultiplier());

		// A typo in a hand edit keeps the defaults instead of stopping the client.
		loadSettings("{}");
		loadSettings("{\"strength\" 2.5}");
		// The {} load set strength to 1.0, so 1.0 here shows the malformed file changed nothing.
		assertEquals(1.0f, SwingAnimationConfig.getStrength());
	}
}
