/*
 * Lists the selectable swing styles, each with the id stored in the config file and the name shown
 * on the settings button.
 */
package com.vallalor.client.render;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum SwingAnimationType {
	SWIPE("swipe", "Swipe"),
	DOWN("down", "Down"),
	SMOOTH("smooth", "Smooth"),
	SMOOTH_2("smooth_2", "Smooth 2"),
	POWER("power", "Power"),
	FEAST("feast", "Feast"),
	TWIST("twist", "Twist"),
	DEFAULT("default", "Default");

	private final String id;
	private final String displayName;

	SwingAnimationType(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String id() {
		return id;
	}

	public String displayName() {
		return displayName;
	}

	/**
	 * Matches ids ignoring case; a null or unknown id falls back to SWIPE.
	 */
	public static SwingAnimationType byId(String id) {
		return Arrays.stream(values())
				.filter(type -> type.id.equalsIgnoreCase(id))
				.findFirst()
				.orElse(SWIPE);
	}
}
