// Stand-in for Minecraft 1.21.1's MobEntity: a mob that can be converted into another kind.
package net.minecraft;

public class class_1308 extends class_1309 {
    public class_1308(class_1299<?> type, class_3218 world) { super(type, world); }

    /**
     * keepEquipment is ignored here, while Minecraft copies the equipment across when it is true.
     */
    public <T extends class_1308> T convertTo(class_1299<T> entityType, boolean keepEquipment) {
        T mob = entityType.create(world);
        mob.x = x;
        mob.y = y;
        mob.z = z;
        mob.method_5665(customName);
        world.spawn(mob);
        world.entities.remove(this);
        return mob;
    }
}
