// Stand-in for the host: the form of species that have none.
package com.pixelmonmod.pixelmon.enums.forms;

public enum EnumNoForm implements IEnumForm {
    NoForm;

    @Override
    public String getFormSuffix() {
        return "";
    }
}
