/*
 * Mod entry point whose constructor registers the crawl packet on the network channel at load.
 */
package com.dorvovel.climbingmod;

import com.dorvovel.network.ModNetwork;

import net.minecraftforge.fml.common.Mod;

@Mod(ClimbingMod.MODID)
public class ClimbingMod {
    public static final String MODID = "climbingmod";

    public ClimbingMod() {
        ModNetwork.register();
    }
}
