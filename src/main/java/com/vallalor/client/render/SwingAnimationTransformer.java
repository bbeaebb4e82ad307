/*
 * Poses the held arm on the client by pushing offsets and rotations onto a matrix stack, with the
 * pose picked by the configured swing type. shouldApply decides whether the custom pose is used
 * for a given arm, and apply writes it. apply reads the configured type, strength and only-swing
 * flag on each call and keeps no state of its own. Three curves are derived from swingProgress,
 * and each case mixes them with fixed base angles, scaled by strength.
 */
package com.vallalor.client.render;

import com.vallalor.client.config.SwingAnimationConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_7833;

/**
 * Applies custom directional transforms for swing animation types.
 */
@Environment(EnvType.CLIENT)
public final class SwingAnimationTransformer {

   private SwingAnimationTransformer() {
   }

   /**
    * Returns false when the config is disabled or client.field_1724 is null. Otherwise it is true
    * only when arm equals that player's method_6068() value.
    */
   public static boolean shouldApply(class_1306 arm) {
      if (!SwingAnimationConfig.isEnabled())
         return false;
      class_310 client = class_310.method_1551();
      class_746 player = client.field_1724;
      return player != null && arm == player.method_6068();
   }

   public static void apply(class_4587 matrices, class_1306 arm, float swingProgress) {
      class_310 client = class_310.method_1551();
      // Only class_1306.field_6183 gives 1 and any other arm gives -1. Multiplying x offsets and
      // angle signs by it mirrors each pose between the two arms.
      int armDirection = (arm == class_1306.field_6183) ? 1 : -1;

      // The two curves take different inputs. At swingProgress 0.25 the squared input is 0.0625π
      // and the square-root input is 0.5π, so the square-root curve moves ahead of the squared one
      // early in a swing.
      float swingSquaredSin = class_3532.method_15374(swingProgress * swingProgress * (float) Math.PI);
      float swingSqrtSin = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
      // This uses Math.sin directly. It is 0 at progress 0 and 1 and peaks at 0.5 when progress is
      // 0.5.
      float halfSwingSin = (float) (Math.sin(swingProgress * Math.PI) * 0.5);
      // Strength scales only the swing-driven terms, so the fixed offsets and base angles stay the
      // same. A strength of 0 leaves each type's static pose.
      float strength = SwingAnimationConfig.getStrength();

      // Hold the arm in its resting position while no swing is in progress
      if (SwingAnimationConfig.isOnlySwing()) {
         // The null check comes before reading field_6279. When that value is 0 the method returns
         // before the switch, so no type-specific pose is applied.
         if (client.field_1724 != null && client.field_1724.field_6279 == 0) {
            matrices.method_46416(armDirection * 0.56f, -0.52f, -0.72f);
            return;
         }
      }

      // A type not matched by any case leaves matrices unchanged.
      switch (SwingAnimationConfig.getType()) {
         case TWIST:
            matrices.method_46416(armDirection * 0.56f, -0.36f, -0.72f);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(80 * armDirection));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0f * swingSqrtSin * strength));
            // The roll is driven by the difference between the two curves, so it depends on how
            // far the square-root curve is ahead of the squared one.
            matrices
                  .method_22907(class_7833.field_40718.rotationDegrees((60 * (swingSquaredSin - swingSqrtSin) * armDirection) * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-30.0f));
            matrices.method_46416(0f, -0.1f, 0.05f);
            break;

         case SWIPE:
            matrices.method_46416(0.56f * armDirection, -0.32f, -0.72f);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(70 * armDirection));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(-20 * armDirection));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(swingSqrtSin * swingSquaredSin * -5.0f * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(swingSqrtSin * swingSquaredSin * -120.0f * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-70.0f));
            break;

         case DEFAULT:
            // The downward y offset is the only swing-driven term here. With strength 1 and
            // swingSqrtSin 1, y is -0.52 - 0.5 = -1.02.
            matrices.method_46416(armDirection * 0.56f, -0.52f - (swingSqrtSin * 0.5f) * strength, -0.72f);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(45 * armDirection));
            // This passes the opposite of the previous angle to the same field_40716.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-45 * armDirection));
            break;

         case DOWN:
            matrices.method_46416(armDirection * 0.56f, -0.32f, -0.72f);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(76 * armDirection));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-5.0f * swingSqrtSin * strength));
            matrices.method_22907(class_7833.field_40713.rotationDegrees(-100.0f * swingSqrtSin * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-155.0f * swingSqrtSin * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-100.0f));
            break;

         case SMOOTH:
            matrices.method_46416(armDirection * 0.56f, -0.42f, -0.72f);
            // Strength multiplies only the squared term. At swingSquaredSin 0 the angle is 45 *
            // armDirection whatever the strength is.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(armDirection * (45.0f + (swingSquaredSin * -20.0f) * strength)));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(armDirection * (-20.0f * swingSqrtSin) * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-80.0f * swingSqrtSin * strength));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(armDirection * -45.0f));
            matrices.method_46416(0f, -0.1f, 0f);
            break;

         case SMOOTH_2:
            // Starts from the same offset as SMOOTH but adds only one swing-driven rotation.
            matrices.method_46416(armDirection * 0.56f, -0.42f, -0.72f);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-80.0f * swingSqrtSin * strength));
            matrices.method_46416(0f, -0.1f, 0f);
            break;

         case POWER:
            matrices.method_46416(armDirection * 0.56f, -0.32f, -0.72f);
            // This shifts x inward during the swing. At progress 0.5, halfSwingSin is 0.5, so the
            // shift is 0.25 * swingSquaredSin * strength, mirrored by armDirection.
            matrices.method_46416(-halfSwingSin * halfSwingSin * swingSquaredSin * armDirection * strength, 0.0f, 0.0f);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(61 * armDirection));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(swingSqrtSin * strength));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(swingSqrtSin * swingSquaredSin * -5.0f * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(swingSqrtSin * swingSquaredSin * -30.0f * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-60.0f));
            // Because halfSwingSin peaks at 0.5, this adds up to -30 degrees at strength 1 midway
            // through the swing.
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-60.0f * halfSwingSin * strength));
            break;

         case FEAST:
            matrices.method_46416(armDirection * 0.56f, -0.32f, -0.72f);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(30 * armDirection));
            // The swing term is scaled by armDirection, so it mirrors like the fixed 30 and 35
            // degree turns around it.
            matrices.method_22907(class_7833.field_40716.rotationDegrees((75 * swingSqrtSin * armDirection) * strength));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-45.0f * swingSqrtSin * strength));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(30 * armDirection));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-80.0f));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(35 * armDirection));
            break;
      }
   }
}
