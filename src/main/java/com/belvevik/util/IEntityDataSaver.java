/*
 * Gives entity mixins a shared way to expose their persistent class_2487 compound.
 */
package com.belvevik.util;

import net.minecraft.class_2487;

public interface IEntityDataSaver {
    class_2487 getPersistentData();
}
