/*
 * Fabric common entry point that holds the mod id shared by the client classes and logs one
 * message when the loader initializes it.
 */
package com.vallalor;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Swinganimation implements ModInitializer {
	public static final String MOD_ID = "swinganimation";

	// Logger named after the mod id.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
