/*
 * Renders the first-person item with the mod's mixins woven in by FabricLauncher's agent. It
 * compares the main arm's matrix with SwingAnimationTransformer.apply alone and with the vanilla
 * result, then counts how many ticks a hand swing lasts for the local player and for another
 * entity.
 */
package com.vallalor;

import static com.vallalor.SwingAnimationConfigTest.loadSettings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.vallalor.client.config.SwingAnimationConfig;
import com.vallalor.client.render.SwingAnimationTransformer;
import com.vallalor.client.render.SwingAnimationType;

import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_759;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

// The swing, through the mixins as the loader applies them.
class SwingTest {
	private static Matrix4f render(class_1306 arm, float swingProgress) {
		class_4587 matrices = new class_4587();
		new class_759().renderItem(matrices, arm, swingProgress, 0.5f);
		return matrices.peek();
	}

	private static Matrix4f typeTransform(float swingProgress) {
		class_4587 matrices = new class_4587();
		SwingAnimationTransformer.apply(matrices, class_1306.field_6183, swingProgress);
		return matrices.peek();
	}

	/**
	 * Ticks until the swing ends; the vanilla length is 6, so an unchanged swing gives 6.
	 */
	private static int swingTicks(class_1309 entity) {
		entity.swingHand();
		int ticks = 0;
		for (; entity.handSwinging; ticks++) {
			entity.tickHandSwing();
		}
		return ticks;
	}

	@Test
	void mainArmTakesTheChosenTypeTransformAlone() throws Exception {
		class_310 client = SettingsScreenTest.startClient();
		// Disabled first, so the two matrices below are the vanilla ones.
		loadSettings("{\"enabled\": false, \"type\": \"down\"}");
		Matrix4f vanillaMain = render(class_1306.field_6183, 0.4f);
		Matrix4f vanillaOff = render(class_1306.field_6182, 0.4f);

		SwingAnimationConfig.setEnabled(true);
		Matrix4f down = render(class_1306.field_6183, 0.4f);
		// When enabled, the main arm's matrix is exactly the type transform with no vanilla step
		// left, while the off arm keeps its vanilla matrix.
		assertEquals(typeTransform(0.4f), down);
		assertNotEquals(vanillaMain, down);
		assertEquals(vanillaOff, render(class_1306.field_6182, 0.4f));
		SwingAnimationConfig.setStrength(2.0f);
		assertNotEquals(down, render(class_1306.field_6183, 0.4f));
		SwingAnimationConfig.setType(SwingAnimationType.POWER);
		// With strength 2.0 still set, the type transform matches again, so it reads the current
		// strength itself.
		assertEquals(typeTransform(0.4f), render(class_1306.field_6183, 0.4f));

		// Only During Swing with no swing running: the idle pose.
		SwingAnimationConfig.setOnlySwing(true);
		// With no swing running, only the fixed idle translation is applied.
		assertEquals(new Matrix4f().translation(0.56f, -0.52f, -0.72f), render(class_1306.field_6183, 0.4f));
		client.field_1724.swingHand();
		// The swing is still running after one tick, so the type transform returns.
		client.tick();
		assertEquals(typeTransform(0.4f), render(class_1306.field_6183, 0.4f));
		assertNotEquals(new Matrix4f().translation(0.56f, -0.52f, -0.72f), render(class_1306.field_6183, 0.4f));
	}

	@Test
	void onlyTheLocalPlayersSwingFollowsDuration() throws Exception {
		class_310 client = SettingsScreenTest.startClient();
		loadSettings("{\"durationMultiplier\": 1.5}");
		// Duration 1.5 turns the local player's 6-tick swing into 9 ticks, and 0.5 turns it into
		// 3. Other entities, and the local player with the mod disabled, keep 6.
		assertEquals(9, swingTicks(client.field_1724));
		assertEquals(6, swingTicks(new class_1309()));
		SwingAnimationConfig.setDurationMultiplier(0.5f);
		assertEquals(3, swingTicks(client.field_1724));
		SwingAnimationConfig.setEnabled(false);
		assertEquals(6, swingTicks(client.field_1724));
	}
}
