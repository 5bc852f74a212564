// Stand-in for the host: Pixelmon's form of a species.
package com.pixelmonmod.pixelmon.enums.forms;

public interface IEnumForm {

    String getFormSuffix();
}
