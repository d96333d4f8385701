/*
 * Carries one boolean from the client to the server. Encode and decode write and read it, and
 * handle queues work on the main thread that stores the value for the sending player in
 * ClimbHandler's crawling map.
 */
package com.dorvovel.network;

import com.dorvovel.event.ClimbHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CrawlPacket {
    private final boolean crawling;

    public CrawlPacket(boolean crawling) {
        this.crawling = crawling;
    }

    public static void encode(CrawlPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.crawling);
    }

    public static CrawlPacket decode(FriendlyByteBuf buf) {
        return new CrawlPacket(buf.readBoolean());
    }

    public static void handle(CrawlPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // A packet with no sending player is dropped.
            if (ctx.get().getSender() == null) return;
            ClimbHandler.crawling.put(ctx.get().getSender(), msg.crawling);
        });
        ctx.get().setPacketHandled(true);
    }
}
