/*
 * Keeps the client's crawl toggle. Each press of the crawl key flips a static flag and sends the
 * new value to the server in a CrawlPacket. The end-of-tick check clears the flag locally, without
 * sending a packet, under the same over-0.1 test that ClimbHandler applies on the server.
 */
package com.dorvovel.client;

import com.dorvovel.network.CrawlPacket;
import com.dorvovel.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class CrawlKeyHandler {

    /**
     * Client-side copy of the last state sent to the server; starts false.
     */
    private static boolean isCrawling = false;

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Only the press action toggles, so holding or releasing the key does not toggle again.
        if (KeyBindings.CRAWL_KEY.m_90832_(event.getKey(), event.getScanCode()) && event.getAction() == GLFW.GLFW_PRESS) {
            isCrawling = !isCrawling; // Inverse l'état
            ModNetwork.CHANNEL.send(PacketDistributor.SERVER.noArg(), new CrawlPacket(isCrawling));
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires once per phase, so this keeps the check to one run per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        if (isCrawling) {
            if (mc.f_91074_.m_20184_().f_82480_ > 0.1) {
                isCrawling = false; // Un saut annule l'état, comme sur le serveur
            }
        }
    }
}
