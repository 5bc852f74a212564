// Stand-in for the host: Pixelmon's held items, registered at its pre-initialisation.
package com.pixelmonmod.pixelmon.config;

import java.util.ArrayList;
import java.util.List;

public class PixelmonItemsHeld {

    private static final List<String> heldItems = new ArrayList<String>();

    public static void load() {
        heldItems.add("leftovers");
    }
}
