/*
 * Holds one mutable static int, idLa, which is separate from IdsMain.idLa and IdsExtra.idLa.
 */
package app.di;

public final class IdsSingle {

    public static int idLa = 2132213768;

}
