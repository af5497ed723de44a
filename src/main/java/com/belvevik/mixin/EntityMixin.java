/*
 * Enlarges a stack dropped through dropStack by a class_1309, in proportion to its mob level and
 * the lootBonus from DusksLvlConfig; the returned stack replaces the argument at the start of the
 * method.
 */
package com.belvevik.mixin;

import com.belvevik.DusksLevels;
import com.belvevik.util.DusksLvlConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1297.class)
public class EntityMixin {

    class_1297 entity = (class_1297) (Object) this;
    @ModifyVariable(method = "dropStack(Lnet/minecraft/class_1799;F)Lnet/minecraft/class_1542;", at = @At("HEAD"), argsOnly = true)
    private class_1799 modifyDropStack(class_1799 stack) {
        if (!stack.method_7960() && entity instanceof class_1309) {
            int level = DusksLevels.getMobLevel(entity);
            // lootBonus is a double, so the division keeps fractions: level 4 and 2.5 give percent
            // 0.1.
            double percent = level * (DusksLvlConfig.HANDLER.instance().lootBonus / 100);

            int originalCount = stack.method_7947();
            double extraCountDouble = originalCount * percent;
            int extraCount = (int) extraCountDouble;

            // the fractional part is granted as one extra item with matching probability
            double remainder = extraCountDouble - extraCount;
            // With 15 items, 1.5 extra gives 1 item plus a second one when the roll falls below
            // 0.5.
            if (entity.method_37908().field_9229.method_43058() < remainder) {
                extraCount++;
            }

            stack.method_7939(originalCount + extraCount);
        }
        return stack;
    }
}
