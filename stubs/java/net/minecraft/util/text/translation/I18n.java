// Stand-in for the host: Minecraft 1.12's server-side I18n. Its first declared field is the language map.
package net.minecraft.util.text.translation;

public class I18n {

    private static final LanguageMap localizedName = LanguageMap.getInstance();

    public static String translateToLocal(String key) {
        return localizedName.translateKey(key);
    }
}
