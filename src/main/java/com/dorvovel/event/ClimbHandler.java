package com.dorvovel.event;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * climbing is static, so each tick overwrites it whichever player is ticked.
 */
@Mod.EventBusSubscriber
public class ClimbHandler {

    public static boolean climbing = false;
    public static final Map<Player, Boolean> crawling = Collections.synchronizedMap(new WeakHashMap<>());

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        // Runs after the player's own tick, so the pose and motion set here apply for this tick.
        if (event.phase != TickEvent.Phase.END) return;

        if (crawling.getOrDefault(event.player, false)) {
            event.player.m_20124_(Pose.SWIMMING);
            event.player.f_19789_ = 0F;

            if (event.player.m_20184_().f_82480_ > 0.1) crawling.remove(event.player); // saut = annule la posture
        }
            // Détecte si le joueur vise un bloc
        // Ray of 5 blocks from the player.
        var hit = event.player.m_19907_(5D, 0F, false);

            // Vérifie qu'on vise un bloc dans les 5 blocs
            if (hit instanceof BlockHitResult blockHit) {
                BlockState state = event.player.m_9236_().m_8055_(blockHit.m_82425_().m_7494_());
                boolean libre = state.m_60795_();
                // Distance horizontale (au carré) jusqu'au centre du bloc visé
                double distanceCarree = event.player.m_20275_(
                    blockHit.m_82425_().m_123341_() + 0.5,
                    event.player.m_20186_(),
                    blockHit.m_82425_().m_123343_() + 0.5
                );
                // Le bloc visé ne doit pas être trop bas par rapport au joueur
                double hauteur = blockHit.m_82425_().m_123342_() - event.player.m_20186_();
                // Example: a block at Y 63 with the player at Y 64.0 gives -1.0 and is rejected.
                boolean hauteurValide = hauteur > -1.0;

                // ici : collé au bloc visé
                boolean colleAuBloc = distanceCarree < 0.75;

                // Si le joueur avance ET maintient la touche shift (sneak)
                boolean avance = event.player.f_20902_ > 0;
                boolean sneak = event.player.m_6144_();

                // All five conditions must hold; any one failing clears climbing on this tick.
                if (avance && sneak && libre && colleAuBloc && hauteurValide) {
                    climbing = true;
                    // Keeps horizontal motion and sets the vertical speed to 0.08 on every tick
                    // while the conditions hold.
                    event.player.m_20334_(
                        event.player.m_20184_().f_82479_, 0.08, event.player.m_20184_().f_82481_
                    );
                    event.player.f_19789_ = 0F;
                } else {
                    climbing = false;
                }
            } else {
                // Pas de bloc dans la direction regardée
                climbing = false;
            }
        }




}
