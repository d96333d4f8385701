// Stand-in for the game's Player, client and server alike.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Player {
    private final Level level;
    public double x, y, z;
    public BlockPos lookingAt;
    public boolean sneaking;
    public float f_19789_, f_20902_;
    public Pose pose = Pose.STANDING;
    private Vec3 motion = new Vec3(0, 0, 0);

    public Player(Level level, double x, double y, double z) { this.level = level; this.x = x; this.y = y; this.z = z; }

    public void m_20124_(Pose pose) { this.pose = pose; }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public Level m_9236_() { return level; }
    public double m_20186_() { return y; }
    public boolean m_6144_() { return sneaking; }

    public double m_20275_(double x, double y, double z) {
        return (x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) + (z - this.z) * (z - this.z);
    }

    /**
     * Ignores range, partial ticks and fluids, and gives a block hit whenever lookingAt is set,
     * else a plain result, where the game traces a ray.
     */
    public HitResult m_19907_(double range, float partialTicks, boolean fluids) {
        return lookingAt != null ? new BlockHitResult(lookingAt) : new HitResult() { };
    }
}
