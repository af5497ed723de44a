// Stand-in for Minecraft 1.21.1's ServerPlayerEntity: a player on the server, with a permission level.
package net.minecraft;

public class class_3222 extends class_1657 {
    public int permissionLevel;

    public class_3222(class_1299<?> type, class_3218 world) { super(type, world); }

    @Override
    public void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
    }

    @Override
    public void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
    }
}
