/*
 * Replaces AttackBase.loadAllAttacks so that the whole load is done by AttackBaseHelper, which
 * receives the class's own attack list, name-to-attack map and Gson instance.
 */
package mods.core.pokemon.mixin;

import com.google.gson.Gson;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;

import java.util.ArrayList;
import java.util.Map;

import mods.core.pokemon.helper.AttackBaseHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AttackBase.class)
public class MixinAttackBase {

    @Shadow(remap = false) @Final private static transient ArrayList<AttackBase> ATTACKS;
    @Shadow(remap = false) @Final private static Map<String, AttackBase> ATTACK_MAP;
    @Shadow(remap = false) @Final private static Gson GSON;

    @Overwrite(remap = false)
    public static void loadAllAttacks() {
        AttackBaseHelper.loadAllAttacks(ATTACKS, ATTACK_MAP, GSON);
    }

}
