/*
 * Overrides the value method_6028 returns for the entity held in the client's field_1724 while the
 * mod is enabled, scaling a base of 6 by the configured duration multiplier.
 */
package com.vallalor.mixin.client;

import com.vallalor.client.config.SwingAnimationConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public class LivingEntityMixin {
	@Inject(method = "method_6028", at = @At("HEAD"), cancellable = true)
	private void swinganimation$getHandSwingDuration(CallbackInfoReturnable<Integer> cir) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || (Object) this != client.field_1724) {
			return;
		}

		if (!SwingAnimationConfig.isEnabled()) {
			return;
		}

		int base = 6;
		// E.g. a multiplier of 1.5 gives 9 and the minimum of 0.5 gives 3; Math.max keeps the
		// result at least 1.
		cir.setReturnValue(Math.max(1, Math.round(base * SwingAnimationConfig.getDurationMultiplier())));
	}
}
