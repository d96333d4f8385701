package com.dorvovel;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvovel.client.CrawlKeyHandler;
import com.dorvovel.client.KeyBindings;
import com.dorvovel.climbingmod.ClimbingMod;
import com.dorvovel.event.ClimbHandler;
import com.dorvovel.network.CrawlPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClimbingModTest {
    static {
        new ClimbingMod();
    }

    BlockPos wall = new BlockPos(0, 64, 1);
    Level level = new Level();
    Player player = new Player(level, 0.5, 64, 0.7); // its centre 0.8 away, squared 0.64

    ClimbingModTest() {
        Minecraft.m_91087_().f_91074_ = player;
        ClimbHandler.crawling = false;
        tick(); // clears the key toggle
        level.blocks.put(wall, new BlockState(false));
        player.lookingAt = wall;
        player.f_20902_ = 1F;
    }

    void pressC(int action) {
        CrawlKeyHandler.onKeyInput(new InputEvent.Key(GLFW.GLFW_KEY_C, 0, action));
    }

    // Ticks as the game does; true if climbing.
    boolean tick() {
        ClimbHandler.playerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        CrawlKeyHandler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        return ClimbHandler.climbing;
    }

    @Test
    void registersTheCrawlKey() {
        var event = new RegisterKeyMappingsEvent();
        KeyBindings.onRegisterKeys(event);
        assertEquals(List.of(KeyBindings.CRAWL_KEY), event.mappings);
    }

    @Test
    void pressingCTogglesCrawlingOnTheServer() {
        pressC(1);
        assertTrue(ClimbHandler.crawling);
        pressC(0);
        CrawlKeyHandler.onKeyInput(new InputEvent.Key(GLFW.GLFW_KEY_X, 0, 1));
        assertTrue(ClimbHandler.crawling);
        pressC(1);
        assertFalse(ClimbHandler.crawling);
    }

    @Test
    void crawlingHoldsTheSwimmingPoseUntilAJump() {
        ClimbHandler.crawling = true;
        player.f_19789_ = 3F;
        tick();
        assertEquals(Pose.SWIMMING, player.m_20089_());
        assertEquals(0F, player.f_19789_);
        player.m_20334_(0, 0.42, 0);
        tick();
        assertFalse(ClimbHandler.crawling);
    }

    @Test
    void clientTickResetsTheToggleOnceNoLongerSwimming() {
        pressC(1);
        ClimbHandler.crawling = false;
        tick();
        pressC(1);
        assertTrue(ClimbHandler.crawling);
    }

    @Test
    void sneakingForwardAgainstABlockClimbsIt() {
        player.sneaking = true;
        assertTrue(tick());
        assertEquals(0.08, player.m_20184_().f_82480_);
    }

    @Test
    void anyFailingConditionStopsTheClimb() {
        assertFalse(tick()); // no sneak
        player.sneaking = true;
        player.f_20902_ = 0F;
        assertFalse(tick());
        player.f_20902_ = 1F;
        player.z = 0.5; // squared distance 1.0
        assertFalse(tick());
        player.z = 0.7;
        player.y = 65; // the block 1.0 below
        assertFalse(tick());
        player.y = 64;
        player.lookingAt = null;
        assertFalse(tick());
        player.lookingAt = wall;
        level.blocks.put(wall.m_7494_(), new BlockState(false));
        assertFalse(tick());
    }

    @Test
    void aPacketWithNoSenderIsIgnored() {
        CrawlPacket.handle(new CrawlPacket(true), () -> new NetworkEvent.Context(null));
        assertFalse(ClimbHandler.crawling);
    }
}
