/*
 * After convertTo finishes on a class_1308, this refreshes the mob's name tag through
 * DusksMobLevelHandler.updateNameTag.
 */
package com.belvevik.mixin;

import com.belvevik.DusksMobLevelHandler;

import net.minecraft.class_1299;
import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public class MobEntityMixin {

    class_1308 entity = (class_1308) (Object) this;

    @Inject(method = "convertTo", at = @At("TAIL"))
    public <T extends class_1308> void convertInject(class_1299<T> entityType, boolean keepEquipment, CallbackInfoReturnable<T> cir) {
        // entity is this, the mob being converted, not the instance held as the return value in
        // cir.
        DusksMobLevelHandler.updateNameTag(entity);
    }


}
