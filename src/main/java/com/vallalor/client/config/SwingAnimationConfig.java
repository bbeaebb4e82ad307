/*
 * Keeps the swing settings in one static ConfigData, which is read from and written to
 * swinganimation.json in the loader's config directory as pretty-printed JSON. load() is called
 * once at client start. Every setter changes its field and rewrites the whole file at once, so
 * there is no separate save step. Read and write errors are swallowed, and the values in memory
 * stay in use. The clamp ranges here match the slider ranges on the settings screen.
 */
package com.vallalor.client.config;

import com.vallalor.client.render.SwingAnimationType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class SwingAnimationConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("swinganimation.json");
	/**
	 * Starts as defaults and stays so when the file is missing, unreadable, malformed or parses to null.
	 */
	private static ConfigData data = new ConfigData();

	private SwingAnimationConfig() {
	}

	public static void load() {
		// With no file yet, write the current defaults so a file exists to edit.
		if (!Files.exists(CONFIG_PATH)) {
			save();
			return;
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			ConfigData loaded = GSON.fromJson(reader, ConfigData.class);
			if (loaded != null) {
				// validate() fixes bad values from the file, e.g. a strength of 5 becomes 3.0 and
				// an unknown type id becomes swipe.
				data = loaded;
				data.validate();
			}
		} catch (IOException | JsonParseException ignored) {
		}
	}

	public static void save() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(data, writer);
			}
		} catch (IOException ignored) {
		}
	}

	public static SwingAnimationType getType() {
		return SwingAnimationType.byId(data.type);
	}

	public static boolean isEnabled() {
		return Boolean.TRUE.equals(data.enabled);
	}

	public static void setEnabled(boolean enabled) {
		data.enabled = enabled;
		save();
	}

	public static void setType(SwingAnimationType type) {
		data.type = type.id();
		save();
	}

	public static float getStrength() {
		return data.strength;
	}

	public static void setStrength(float strength) {
		// Out-of-range input is clamped before saving, e.g. 0.2 is stored as 0.5.
		data.strength = clamp(strength, 0.5f, 3.0f);
		save();
	}

	public static float getDurationMultiplier() {
		return data.durationMultiplier;
	}

	public static void setDurationMultiplier(float durationMultiplier) {
		data.durationMultiplier = clamp(durationMultiplier, 0.5f, 4.0f);
		save();
	}

	public static boolean isOnlySwing() {
		return data.onlySwing;
	}

	public static void setOnlySwing(boolean onlySwing) {
		data.onlySwing = onlySwing;
		save();
	}

	private static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	@Environment(EnvType.CLIENT)
	private static final class ConfigData {
		// Nullable so an explicit null in the file falls back to enabled.
		private Boolean enabled = true;
		private String type = SwingAnimationType.SWIPE.id();
		private float strength = 1.0f;
		private float durationMultiplier = 1.0f;
		private boolean onlySwing = false;

		private void validate() {
			if (enabled == null) {
				enabled = true;
			}
			strength = SwingAnimationConfig.clamp(strength, 0.5f, 3.0f);
			durationMultiplier = SwingAnimationConfig.clamp(durationMultiplier, 0.5f, 4.0f);
			// Passing the id through byId stores it in its declared case, e.g. DOWN becomes down,
			// and a null or unknown id becomes swipe.
			type = SwingAnimationType.byId(type).id();
		}
	}
}
