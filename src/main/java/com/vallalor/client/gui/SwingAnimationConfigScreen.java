/*
 * Settings screen opened over another screen, with rows for type, enabled, strength, duration and
 * only-during-swing, plus Done. The rows are stacked 26 pixels apart, starting just above a
 * quarter of the screen height. Each widget writes straight to SwingAnimationConfig as soon as it
 * changes, so there is no cancel, and closing only returns to the parent screen. Button texts are
 * rebuilt from the config after each click. The sliders report their values through a float
 * callback bound to the config setters.
 */
package com.vallalor.client.gui;

import com.vallalor.client.config.SwingAnimationConfig;
import com.vallalor.client.render.SwingAnimationType;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SwingAnimationConfigScreen extends class_437 {
	private static final class_2561 TITLE = class_2561.method_43470("Swing Animation Settings");

	private final class_437 parent;
	private SwingAnimationType selectedType;

	public SwingAnimationConfigScreen(class_437 parent) {
		super(TITLE);
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		int centerX = this.field_22789 / 2;
		// For a 240-pixel-high screen, rows start at y 50, then 76, 102, 128 and 154, with Done at
		// 188.
		int startY = this.field_22790 / 4 - 10;

		// Re-read on each layout so the type button matches the stored value.
		selectedType = SwingAnimationConfig.getType();

		this.method_37063(class_4185.method_46430(getTypeButtonText(), button -> {
			selectedType = nextType(selectedType);
			SwingAnimationConfig.setType(selectedType);
			button.method_25355(getTypeButtonText());
		}).method_46434(centerX - 100, startY, 200, 20).method_46431());

		this.method_37063(class_4185.method_46430(getEnabledText(), button -> {
			SwingAnimationConfig.setEnabled(!SwingAnimationConfig.isEnabled());
			button.method_25355(getEnabledText());
		}).method_46434(centerX - 100, startY + 26, 200, 20).method_46431());

		this.method_37063(new ValueSlider(
				centerX - 100,
				startY + 52,
				200,
				20,
				class_2561.method_43470("Strength"),
				0.5f,
				3.0f,
				SwingAnimationConfig.getStrength(),
				SwingAnimationConfig::setStrength
		));

		this.method_37063(new ValueSlider(
				centerX - 100,
				startY + 78,
				200,
				20,
				class_2561.method_43470("Duration"),
				0.5f,
				4.0f,
				SwingAnimationConfig.getDurationMultiplier(),
				SwingAnimationConfig::setDurationMultiplier
		));

		this.method_37063(class_4185.method_46430(getOnlySwingText(), button -> {
			SwingAnimationConfig.setOnlySwing(!SwingAnimationConfig.isOnlySwing());
			button.method_25355(getOnlySwingText());
		}).method_46434(centerX - 100, startY + 104, 200, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
				.method_46434(centerX - 100, startY + 138, 200, 20)
				.method_46431());
	}

	@Override
	public void method_25419() {
		if (field_22787 != null) {
			field_22787.method_1507(parent);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}

	private class_2561 getTypeButtonText() {
		return class_2561.method_43470("Type: " + selectedType.displayName());
	}

	private class_2561 getOnlySwingText() {
		return class_2561.method_43470("Only During Swing: " + onOff(SwingAnimationConfig.isOnlySwing()));
	}

	private class_2561 getEnabledText() {
		return class_2561.method_43470("Enabled: " + onOff(SwingAnimationConfig.isEnabled()));
	}

	private static String onOff(boolean enabled) {
		return enabled ? "ON" : "OFF";
	}

	private static SwingAnimationType nextType(SwingAnimationType current) {
		SwingAnimationType[] values = SwingAnimationType.values();
		// Cycles in declaration order and wraps, e.g. DEFAULT, the last of eight, goes back to
		// SWIPE.
		return values[(current.ordinal() + 1) % values.length];
	}

	@Environment(EnvType.CLIENT)
	private static final class ValueSlider extends class_357 {
		private final float min;
		private final float max;
		private final class_2561 label;
		private final FloatConsumer consumer;

		private ValueSlider(int x, int y, int width, int height, class_2561 label, float min, float max,
				float currentValue, FloatConsumer consumer) {
			// The initial position is the value's fraction of the range, e.g. strength 1.0 in
			// 0.5..3.0 gives 0.5 / 2.5 = 0.2.
			super(x, y, width, height, label, (currentValue - min) / (max - min));
			this.min = min;
			this.max = max;
			this.label = label;
			this.consumer = consumer;
			// Called once here so the label shows the value before the first drag.
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			// Locale.ROOT keeps a dot as the decimal separator, e.g. position 0.2 on the strength
			// slider reads Strength: 1.00.
			this.method_25355(class_2561.method_43470(label.getString() + ": " + String.format(Locale.ROOT, "%.2f", getCurrentValue())));
		}

		@Override
		protected void method_25344() {
			// Each applied value goes to the config setter, which clamps it and rewrites the file.
			consumer.accept(getCurrentValue());
		}

		// Maps the slider's 0..1 position onto the min..max range.
		private float getCurrentValue() {
			return class_3532.method_16439((float) this.field_22753, min, max);
		}
	}

	@FunctionalInterface
	@Environment(EnvType.CLIENT)
	private interface FloatConsumer {
		/**
		 * Lets the float setters be passed as method references.
		 */
		void accept(float value);
	}
}
