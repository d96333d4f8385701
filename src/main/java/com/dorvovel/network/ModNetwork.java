/*
 * Creates the mod's single SimpleChannel and registers CrawlPacket on it with id 0.
 */
package com.dorvovel.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String VERSION = "1";
    /**
     * Both sides accept each other only when the other reports version "1", so changing VERSION
     * makes older builds incompatible.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("climbingmod", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    public static void register() {
        CHANNEL.registerMessage(0, CrawlPacket.class, CrawlPacket::encode, CrawlPacket::decode, CrawlPacket::handle);
    }
}
