/*
 * Holds an int preset to 333 and an unset version string.
 */
package tk.sylerio.iloveyourepeater;

public class ClassDataShare {

    int testVar1 = 333;

    String var_version;

}
