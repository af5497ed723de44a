/*
 * Gives class_3222 its own IEntityDataSaver compound, stored under belvevik.savedata in the
 * player's custom NBT and created on first request by getPersistentData.
 */
package com.belvevik.mixin;

import com.belvevik.util.IEntityDataSaver;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin implements IEntityDataSaver {

    private class_2487 saveData;
    private String NbtKey = "belvevik.savedata";

    @Inject(method = "writeCustomDataToNbt", at = @At("HEAD"))
    protected void writeNbtInject(class_2487 nbt, CallbackInfo info) {
        // Nothing is written until getPersistentData or a read has set saveData.
        if (saveData != null) {
            nbt.method_10566(NbtKey, saveData);
        }
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("HEAD"))
    protected void readNbtInject(class_2487 nbt, CallbackInfo info) {
        // Unlike LivingEntityMixin, this test passes no type id, and method_10562 then reads the
        // entry from nbt.
        if (nbt.method_10545(NbtKey)) {
            saveData = nbt.method_10562(NbtKey);
        }
    }

    @Override
    public class_2487 getPersistentData() {
        if (saveData == null) {
            saveData = new class_2487();
        }
        return saveData;
    }

}
