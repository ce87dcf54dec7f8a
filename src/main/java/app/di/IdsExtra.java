package app.di;

/**
 * The fields are also non-final. Values rise from 2132083000 to 2132084024, and the names clash
 * with IdsMain.
 */
public final class IdsExtra {

    public static int idLa = 2132083000;

    public static int idLb = 2132083042;

    public static int idLc = 2132083103;

    public static int idLd = 2132083104;

    public static int idLe = 2132083478;

    public static int idLf = 2132083480;

    public static int idLg = 2132083597;

    public static int idLh = 2132084024;

}
