/*
 * Holds one added species entry: its name, dex number, model file name and legendary flag, set
 * once by the constructor.
 */
package mods.core.pokemon.json;

public class PokeMonData {

    public String name;
    public int dex;
    public String model;
    public boolean legendary;

    public PokeMonData(final String name, final int dex, final String model, final boolean legendary) {
        this.name = name;
        this.dex = dex;
        this.model = model;
        this.legendary = legendary;
    }

}
