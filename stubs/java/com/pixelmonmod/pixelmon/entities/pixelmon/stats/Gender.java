// Stand-in for the host: Pixelmon's genders.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

public enum Gender {
    Male, Female, None
}
