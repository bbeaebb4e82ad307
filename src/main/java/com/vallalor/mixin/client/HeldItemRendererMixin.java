/*
 * Hooks three methods of class_759 and lets SwingAnimationTransformer take over for any arm where
 * its shouldApply check passes. For such an arm, the first translate call in method_65816 is
 * dropped, method_3217 is replaced by the transformer's own transform, and method_3224 does
 * nothing. For other arms, everything runs unchanged.
 */
package com.vallalor.mixin.client;

import com.vallalor.client.render.SwingAnimationTransformer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_4587;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {
	@Redirect(
			method = "method_65816",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_4587;method_46416(FFF)V",
					ordinal = 0
			)
	)
	private void swinganimation$redirectSwingArmTranslate(class_4587 matrices, float x, float y, float z, float swingProgress, class_4587 methodMatrices, int armXDirection, class_1306 arm) {
		if (SwingAnimationTransformer.shouldApply(arm)) {
			// Skip the vanilla arm translate.
			return;
		}
		// Otherwise, forward the same arguments so the original translate still happens.
		matrices.method_46416(x, y, z);
	}

	@Inject(method = "method_3217", at = @At("HEAD"), cancellable = true)
	private void swinganimation$applySwingOffset(class_4587 matrices, class_1306 arm, float swingProgress, CallbackInfo ci) {
		if (!SwingAnimationTransformer.shouldApply(arm)) {
			return;
		}
		SwingAnimationTransformer.apply(matrices, arm, swingProgress);
		ci.cancel();
	}

	@Inject(method = "method_3224", at = @At("HEAD"), cancellable = true)
	private void swinganimation$applyEquipOffset(class_4587 matrices, class_1306 arm, float equipProgress, CallbackInfo ci) {
		if (SwingAnimationTransformer.shouldApply(arm)) {
			ci.cancel();
		}
	}
}
