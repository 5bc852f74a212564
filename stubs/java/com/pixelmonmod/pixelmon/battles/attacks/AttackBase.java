// Stand-in for the host: Pixelmon's attack definitions, loaded from its attacks.json.
package com.pixelmonmod.pixelmon.battles.attacks;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttackBase {

    private static final transient ArrayList<AttackBase> ATTACKS = new ArrayList<AttackBase>();
    private static final Map<String, AttackBase> ATTACK_MAP = new HashMap<String, AttackBase>();
    private static final Gson GSON = new Gson();

    public String attackName;
    public int basePower;

    public static void loadAllAttacks() {
        InputStream in = AttackBase.class.getResourceAsStream("/assets/pixelmon/attacks.json");
        for (AttackBase attack : GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), AttackBase[].class)) {
            ATTACKS.add(attack);
            ATTACK_MAP.put(attack.attackName, attack);
        }
    }

    public static List<AttackBase> getAllAttacks() {
        return ATTACKS;
    }

    public static AttackBase getAttackBase(String name) {
        return ATTACK_MAP.get(name);
    }
}
