/*
 * Hooks class_1309 so that a killer gains mob XP through DusksMobLevelHandler.grantXp, the XP from
 * getXpToDrop grows with the victim's level, and a class_2487 compound is saved and loaded under
 * dusklevels.data with the entity's custom NBT. getPersistentData creates that compound lazily, so
 * an entity whose data was never requested or read writes nothing. Kills by a class_1657 grant no
 * XP.
 */
package com.belvevik.mixin;

import com.belvevik.DusksLevels;
import com.belvevik.DusksMobLevelHandler;
import com.belvevik.util.DusksLvlConfig;
import com.belvevik.util.IEntityDataSaver;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin implements IEntityDataSaver {

    class_1309 entity = (class_1309) (Object) this;

    @Inject(method = "onKilledBy", at = @At("TAIL"))
    public void onKilledMixin(class_1309 adversary, CallbackInfo ci) {

        if (adversary instanceof class_1657)
            return;

        if (entity instanceof class_1657) {

            class_3222 player = (class_3222) entity;
            // A level 3 player with a factor of 10 gives the killer 30 XP.
            int xpToGrant = DusksLevels.getPlayerLevel(player) * DusksLevels.mobXpGainedPerKilledPlayerLevel;

            DusksMobLevelHandler.grantXp(adversary, xpToGrant);
        }
        else {
            int killedLevel = DusksLevels.getMobLevel(entity);
            // A level 3 victim with a factor of 1 gives 3 XP, and a level 0 victim gives none.
            int xpToGrant = killedLevel * DusksLevels.mobXpGainedPerKilledLevel;

            DusksMobLevelHandler.grantXp(adversary, xpToGrant);
        }
    }

    @Inject(method = "onDeath", at = @At("HEAD"))
    public void onDeath(class_1282 damageSource, CallbackInfo ci) {
        entity.method_5665(null);
    }

    private class_2487 persistentData;

    @Override
    public class_2487 getPersistentData() {
        if(this.persistentData == null) {
            this.persistentData = new class_2487();
        }
        return persistentData;
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("HEAD"))
    protected void injectWriteMethod(class_2487 nbt, CallbackInfo info) {

        if(persistentData != null) {
            nbt.method_10566("dusklevels.data", persistentData);
        }

    }

    /**
     * If the key is missing or is not a compound, persistentData keeps its earlier value, which
     * may still be null.
     */
    @Inject(method = "readCustomDataFromNbt", at = @At("HEAD"))
    protected void injectReadMethod(class_2487 nbt, CallbackInfo info) {

        // 10 is the NBT type id of a compound
        if(nbt.method_10573("dusklevels.data", 10)) {
            persistentData = nbt.method_10562("dusklevels.data");
        }

    }

    @Inject(method = "getXpToDrop()I", at = @At("RETURN"), cancellable = true)
    private void modifyXp(CallbackInfoReturnable<Integer> cir) {

        int originalXp = cir.getReturnValue();

        double bonusPercentage = DusksLevels.getMobLevel(entity) * DusksLvlConfig.HANDLER.instance().xpBonus;
        // bonusPercentage is in percent, so level 5 with xpBonus 10.0 gives 50, and an original 8
        // XP becomes (int)(8 * 1.5) = 12, with the cast dropping any fraction.
        int bonusXp = (int) (originalXp * (1 + bonusPercentage / 100));

        cir.setReturnValue(bonusXp);
    }
}
