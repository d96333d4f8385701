// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();

    /**
     * Any unset position reads as a new BlockState(true), whereas the game reads the world's
     * chunks.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(true)); }
}
