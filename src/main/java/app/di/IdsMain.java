/*
 * Holds 371 numbered int fields, followed by fields copied from the app's R.string entries of the
 * same names. All fields are public, static and non-final, so any code can reassign them and every
 * reader in the process sees the change. The numbered fields are declared in lettered groups, and
 * read in a fixed group order their values rise strictly with no repeats, from 2132017183 at idLa
 * to 2132018660 at idLg6. The values are not evenly spaced, so a field's value cannot be worked
 * out from its neighbours.
 */
package app.di;

/**
 * In value order the groups run idLa..idLz, then idA..idZ, then for each digit n from 0 to 5
 * idLan..idLzn followed by idAn..idZn, and last idLa6..idLg6. For example, idLz at 2132017394 sits
 * just below idA at 2132017399, and idZ at 2132017502 sits just below idLa0 at 2132017507.
 */
public final class IdsMain {

    /**
     * This group spans 2132017399 to 2132017502. idA and idB differ by 1, but idB to idC jumps by
     * 11, from 2132017400 to 2132017411.
     */
    public static int idA = 2132017399;
    public static int idB = 2132017400;
    public static int idC = 2132017411;

    public static int idD = 2132017412;

    public static int idE = 2132017413;

    public static int idF = 2132017414;

    public static int idG = 2132017415;

    public static int idH = 2132017416;

    public static int idI = 2132017417;

    public static int idJ = 2132017420;

    /**
     * idK steps 45 above idJ, from 2132017420 to 2132017465.
     */
    public static int idK = 2132017465;

    public static int idL = 2132017467;

    public static int idM = 2132017473;

    public static int idN = 2132017474;

    public static int idO = 2132017482;

    public static int idP = 2132017485;

    public static int idQ = 2132017490;

    public static int idR = 2132017491;

    public static int idS = 2132017492;

    public static int idT = 2132017493;

    public static int idU = 2132017494;

    public static int idV = 2132017495;

    public static int idW = 2132017496;

    public static int idX = 2132017497;

    public static int idY = 2132017498;

    public static int idZ = 2132017502;

    /**
     * The idLa..idLz group is declared after idA..idZ but holds lower values, 2132017183 to
     * 2132017394, so declaration order in the file does not follow value order.
     */
    public static int idLa = 2132017183;

    public static int idLb = 2132017184;

    public static int idLc = 2132017187;

    public static int idLd = 2132017191;

    public static int idLe = 2132017195;

    public static int idLf = 2132017200;

    public static int idLg = 2132017203;

    public static int idLh = 2132017215;

    public static int idLi = 2132017217;

    public static int idLj = 2132017222;

    public static int idLk = 2132017233;

    public static int idLl = 2132017238;

    public static int idLm = 2132017239;

    public static int idLn = 2132017247;

    public static int idLo = 2132017261;

    public static int idLp = 2132017267;

    public static int idLq = 2132017268;

    public static int idLr = 2132017269;

    public static int idLs = 2132017270;

    public static int idLt = 2132017273;

    public static int idLu = 2132017275;

    public static int idLv = 2132017281;

    public static int idLw = 2132017319;

    /**
     * idLx steps 52 above idLw, from 2132017319 to 2132017371.
     */
    public static int idLx = 2132017371;

    public static int idLy = 2132017383;

    public static int idLz = 2132017394;

    /**
     * This group spans 2132017559 to 2132017628, starting one above idLz0 at 2132017558.
     */
    public static int idA0 = 2132017559;

    public static int idB0 = 2132017560;

    public static int idC0 = 2132017561;

    public static int idD0 = 2132017562;

    public static int idE0 = 2132017563;

    public static int idF0 = 2132017564;

    public static int idG0 = 2132017566;

    public static int idH0 = 2132017574;

    public static int idI0 = 2132017575;

    public static int idJ0 = 2132017576;

    public static int idK0 = 2132017577;

    public static int idL0 = 2132017582;

    public static int idM0 = 2132017586;

    public static int idN0 = 2132017589;

    public static int idO0 = 2132017591;

    public static int idP0 = 2132017592;

    public static int idQ0 = 2132017593;

    public static int idR0 = 2132017594;

    public static int idS0 = 2132017595;

    public static int idT0 = 2132017596;

    public static int idU0 = 2132017599;

    public static int idV0 = 2132017600;

    public static int idW0 = 2132017602;

    public static int idX0 = 2132017622;

    public static int idY0 = 2132017627;

    public static int idZ0 = 2132017628;

    /**
     * This group spans 2132017507 to 2132017558. From idLl0 through idLz0, 15 fields hold
     * consecutive values, 2132017544 to 2132017558.
     */
    public static int idLa0 = 2132017507;

    public static int idLb0 = 2132017518;

    public static int idLc0 = 2132017520;

    public static int idLd0 = 2132017521;

    public static int idLe0 = 2132017522;

    public static int idLf0 = 2132017523;

    public static int idLg0 = 2132017524;

    public static int idLh0 = 2132017531;

    public static int idLi0 = 2132017537;

    public static int idLj0 = 2132017538;

    public static int idLk0 = 2132017539;

    public static int idLl0 = 2132017544;

    public static int idLm0 = 2132017545;

    public static int idLn0 = 2132017546;

    public static int idLo0 = 2132017547;

    public static int idLp0 = 2132017548;

    public static int idLq0 = 2132017549;

    public static int idLr0 = 2132017550;

    public static int idLs0 = 2132017551;

    public static int idLt0 = 2132017552;

    public static int idLu0 = 2132017553;

    public static int idLv0 = 2132017554;

    public static int idLw0 = 2132017555;

    public static int idLx0 = 2132017556;

    public static int idLy0 = 2132017557;

    public static int idLz0 = 2132017558;

    /**
     * This group spans 2132017776 to 2132017847. idK1 through idX1 hold 14 consecutive values,
     * 2132017831 to 2132017844.
     */
    public static int idA1 = 2132017776;

    public static int idB1 = 2132017778;

    public static int idC1 = 2132017779;

    public static int idD1 = 2132017785;

    public static int idE1 = 2132017786;

    public static int idF1 = 2132017812;

    public static int idG1 = 2132017813;

    public static int idH1 = 2132017814;

    public static int idI1 = 2132017815;

    public static int idJ1 = 2132017820;

    public static int idK1 = 2132017831;

    public static int idL1 = 2132017832;

    public static int idM1 = 2132017833;

    public static int idN1 = 2132017834;

    public static int idO1 = 2132017835;

    public static int idP1 = 2132017836;

    public static int idQ1 = 2132017837;

    public static int idR1 = 2132017838;

    public static int idS1 = 2132017839;

    public static int idT1 = 2132017840;

    public static int idU1 = 2132017841;

    public static int idV1 = 2132017842;

    public static int idW1 = 2132017843;

    public static int idX1 = 2132017844;

    public static int idY1 = 2132017846;

    public static int idZ1 = 2132017847;

    /**
     * This group spans 2132017629 to 2132017765, starting one above idZ0 at 2132017628.
     */
    public static int idLa1 = 2132017629;

    public static int idLb1 = 2132017631;

    public static int idLc1 = 2132017633;

    public static int idLd1 = 2132017636;

    /**
     * idLe1 steps 67 above idLd1, from 2132017636 to 2132017703.
     */
    public static int idLe1 = 2132017703;

    public static int idLf1 = 2132017704;

    public static int idLg1 = 2132017708;

    public static int idLh1 = 2132017709;

    public static int idLi1 = 2132017716;

    public static int idLj1 = 2132017722;

    public static int idLk1 = 2132017723;

    public static int idLl1 = 2132017724;

    public static int idLm1 = 2132017725;

    public static int idLn1 = 2132017726;

    public static int idLo1 = 2132017727;

    public static int idLp1 = 2132017728;

    public static int idLq1 = 2132017729;

    public static int idLr1 = 2132017731;

    public static int idLs1 = 2132017732;

    public static int idLt1 = 2132017733;

    public static int idLu1 = 2132017736;

    public static int idLv1 = 2132017741;

    public static int idLw1 = 2132017750;

    public static int idLx1 = 2132017752;

    public static int idLy1 = 2132017755;

    public static int idLz1 = 2132017765;

    /**
     * This group spans 2132018178 to 2132018289. idA2 through idJ2 hold ten consecutive values,
     * 2132018178 to 2132018187.
     */
    public static int idA2 = 2132018178;

    public static int idB2 = 2132018179;

    public static int idC2 = 2132018180;

    public static int idD2 = 2132018181;

    public static int idE2 = 2132018182;

    public static int idF2 = 2132018183;

    public static int idG2 = 2132018184;

    public static int idH2 = 2132018185;

    public static int idI2 = 2132018186;

    public static int idJ2 = 2132018187;

    public static int idK2 = 2132018189;

    public static int idL2 = 2132018191;

    public static int idM2 = 2132018192;

    public static int idN2 = 2132018202;

    public static int idO2 = 2132018206;

    public static int idP2 = 2132018209;

    public static int idQ2 = 2132018220;

    public static int idR2 = 2132018221;

    public static int idS2 = 2132018226;

    public static int idT2 = 2132018231;

    public static int idU2 = 2132018236;

    public static int idV2 = 2132018245;

    public static int idW2 = 2132018246;

    /**
     * idX2 steps 40 above idW2, from 2132018246 to 2132018286.
     */
    public static int idX2 = 2132018286;

    public static int idY2 = 2132018288;

    public static int idZ2 = 2132018289;

    /**
     * This group spans 2132017848 to 2132018177 and contains a step of 146, from idLk2 at
     * 2132017897 to idLl2 at 2132018043.
     */
    public static int idLa2 = 2132017848;

    public static int idLb2 = 2132017849;

    public static int idLc2 = 2132017850;

    public static int idLd2 = 2132017857;

    public static int idLe2 = 2132017885;

    public static int idLf2 = 2132017887;

    public static int idLg2 = 2132017892;

    public static int idLh2 = 2132017893;

    public static int idLi2 = 2132017894;

    public static int idLj2 = 2132017895;

    public static int idLk2 = 2132017897;

    public static int idLl2 = 2132018043;

    public static int idLm2 = 2132018044;

    public static int idLn2 = 2132018045;

    public static int idLo2 = 2132018052;

    public static int idLp2 = 2132018053;

    /**
     * idLq2 steps 64 above idLp2, from 2132018053 to 2132018117.
     */
    public static int idLq2 = 2132018117;

    public static int idLr2 = 2132018121;

    public static int idLs2 = 2132018135;

    public static int idLt2 = 2132018146;

    public static int idLu2 = 2132018152;

    public static int idLv2 = 2132018154;

    public static int idLw2 = 2132018166;

    public static int idLx2 = 2132018175;

    public static int idLy2 = 2132018176;

    public static int idLz2 = 2132018177;

    /**
     * This group spans 2132018359 to 2132018426. idO3 through idY3 hold eleven consecutive values,
     * 2132018414 to 2132018424.
     */
    public static int idA3 = 2132018359;

    public static int idB3 = 2132018360;

    public static int idC3 = 2132018366;

    public static int idD3 = 2132018368;

    public static int idE3 = 2132018371;

    public static int idF3 = 2132018373;

    public static int idG3 = 2132018376;

    public static int idH3 = 2132018377;

    public static int idI3 = 2132018381;

    public static int idJ3 = 2132018382;

    public static int idK3 = 2132018383;

    public static int idL3 = 2132018384;

    public static int idM3 = 2132018396;

    public static int idN3 = 2132018407;

    public static int idO3 = 2132018414;

    public static int idP3 = 2132018415;

    public static int idQ3 = 2132018416;

    public static int idR3 = 2132018417;

    public static int idS3 = 2132018418;

    public static int idT3 = 2132018419;

    public static int idU3 = 2132018420;

    public static int idV3 = 2132018421;

    public static int idW3 = 2132018422;

    public static int idX3 = 2132018423;

    public static int idY3 = 2132018424;

    public static int idZ3 = 2132018426;

    /**
     * This group spans 2132018290 to 2132018356, starting one above idZ2 at 2132018289.
     */
    public static int idLa3 = 2132018290;

    public static int idLb3 = 2132018291;

    public static int idLc3 = 2132018292;

    public static int idLd3 = 2132018293;

    public static int idLe3 = 2132018295;

    public static int idLf3 = 2132018297;

    public static int idLg3 = 2132018300;

    public static int idLh3 = 2132018306;

    public static int idLi3 = 2132018307;

    public static int idLj3 = 2132018322;

    public static int idLk3 = 2132018323;

    public static int idLl3 = 2132018325;

    public static int idLm3 = 2132018327;

    public static int idLn3 = 2132018341;

    public static int idLo3 = 2132018342;

    public static int idLp3 = 2132018344;

    public static int idLq3 = 2132018345;

    public static int idLr3 = 2132018346;

    public static int idLs3 = 2132018347;

    public static int idLt3 = 2132018348;

    public static int idLu3 = 2132018349;

    public static int idLv3 = 2132018350;

    public static int idLw3 = 2132018351;

    public static int idLx3 = 2132018352;

    public static int idLy3 = 2132018354;

    public static int idLz3 = 2132018356;

    /**
     * This group spans 2132018492 to 2132018544. idV4 through idZ4 hold the consecutive values
     * 2132018540 to 2132018544.
     */
    public static int idA4 = 2132018492;

    public static int idB4 = 2132018495;

    public static int idC4 = 2132018496;

    public static int idD4 = 2132018497;

    public static int idE4 = 2132018498;

    public static int idF4 = 2132018499;

    public static int idG4 = 2132018500;

    public static int idH4 = 2132018502;

    public static int idI4 = 2132018506;

    public static int idJ4 = 2132018508;

    public static int idK4 = 2132018510;

    public static int idL4 = 2132018511;

    public static int idM4 = 2132018514;

    public static int idN4 = 2132018516;

    public static int idO4 = 2132018524;

    public static int idP4 = 2132018529;

    public static int idQ4 = 2132018530;

    public static int idR4 = 2132018531;

    public static int idS4 = 2132018534;

    public static int idT4 = 2132018535;

    public static int idU4 = 2132018537;

    public static int idV4 = 2132018540;

    public static int idW4 = 2132018541;

    public static int idX4 = 2132018542;

    public static int idY4 = 2132018543;

    public static int idZ4 = 2132018544;

    /**
     * This group spans 2132018430 to 2132018490, ending two below idA4 at 2132018492.
     */
    public static int idLa4 = 2132018430;

    public static int idLb4 = 2132018436;

    public static int idLc4 = 2132018439;

    public static int idLd4 = 2132018440;

    public static int idLe4 = 2132018446;

    public static int idLf4 = 2132018447;

    public static int idLg4 = 2132018453;

    public static int idLh4 = 2132018459;

    public static int idLi4 = 2132018464;

    public static int idLj4 = 2132018465;

    public static int idLk4 = 2132018467;

    public static int idLl4 = 2132018468;

    public static int idLm4 = 2132018469;

    public static int idLn4 = 2132018470;

    public static int idLo4 = 2132018471;

    public static int idLp4 = 2132018472;

    public static int idLq4 = 2132018473;

    /**
     * idLr4 steps 8 above idLq4, from 2132018473 to 2132018481.
     */
    public static int idLr4 = 2132018481;

    public static int idLs4 = 2132018482;

    public static int idLt4 = 2132018483;

    public static int idLu4 = 2132018484;

    public static int idLv4 = 2132018485;

    public static int idLw4 = 2132018487;

    public static int idLx4 = 2132018488;

    public static int idLy4 = 2132018489;

    public static int idLz4 = 2132018490;

    /**
     * This group spans 2132018573 to 2132018632. idA5 through idP5 hold sixteen consecutive
     * values, 2132018573 to 2132018588.
     */
    public static int idA5 = 2132018573;

    public static int idB5 = 2132018574;

    public static int idC5 = 2132018575;

    public static int idD5 = 2132018576;

    public static int idE5 = 2132018577;

    public static int idF5 = 2132018578;

    public static int idG5 = 2132018579;

    public static int idH5 = 2132018580;

    public static int idI5 = 2132018581;

    public static int idJ5 = 2132018582;

    public static int idK5 = 2132018583;

    public static int idL5 = 2132018584;

    public static int idM5 = 2132018585;

    public static int idN5 = 2132018586;

    public static int idO5 = 2132018587;

    public static int idP5 = 2132018588;

    public static int idQ5 = 2132018591;

    public static int idR5 = 2132018595;

    public static int idS5 = 2132018603;

    public static int idT5 = 2132018605;

    /**
     * idU5 steps 12 above idT5, from 2132018605 to 2132018617.
     */
    public static int idU5 = 2132018617;

    public static int idV5 = 2132018620;

    public static int idW5 = 2132018629;

    public static int idX5 = 2132018630;

    public static int idY5 = 2132018631;

    public static int idZ5 = 2132018632;

    /**
     * This group spans 2132018545 to 2132018572, starting one above idZ4 at 2132018544. idLa5
     * through idLt5 hold twenty consecutive values, 2132018545 to 2132018564.
     */
    public static int idLa5 = 2132018545;

    public static int idLb5 = 2132018546;

    public static int idLc5 = 2132018547;

    public static int idLd5 = 2132018548;

    public static int idLe5 = 2132018549;

    public static int idLf5 = 2132018550;

    public static int idLg5 = 2132018551;

    public static int idLh5 = 2132018552;

    public static int idLi5 = 2132018553;

    public static int idLj5 = 2132018554;

    public static int idLk5 = 2132018555;

    public static int idLl5 = 2132018556;

    public static int idLm5 = 2132018557;

    public static int idLn5 = 2132018558;

    public static int idLo5 = 2132018559;

    public static int idLp5 = 2132018560;

    public static int idLq5 = 2132018561;

    public static int idLr5 = 2132018562;

    public static int idLs5 = 2132018563;

    public static int idLt5 = 2132018564;

    /**
     * idLu5 skips two values after idLt5, going from 2132018564 to 2132018567.
     */
    public static int idLu5 = 2132018567;

    public static int idLv5 = 2132018568;

    public static int idLw5 = 2132018569;

    public static int idLx5 = 2132018570;

    public static int idLy5 = 2132018571;

    public static int idLz5 = 2132018572;

    /**
     * The last group has only seven fields, idLa6 through idLg6, spanning 2132018633 to
     * 2132018660. These are the highest numbered values in the class, starting one above idZ5 at
     * 2132018632.
     */
    public static int idLa6 = 2132018633;

    public static int idLb6 = 2132018634;

    public static int idLc6 = 2132018644;

    public static int idLd6 = 2132018648;

    public static int idLe6 = 2132018656;

    public static int idLf6 = 2132018658;

    public static int idLg6 = 2132018660;

    // ---- Read by name: each field is set from the app R (the numbered fields above keep their values). ----
    public static int G0 = com.elrino.artimindchatbox.R.string.G0;
    /**
     * Each value is copied once, when IdsMain is initialized; reassigning a field afterwards
     * changes only the field, not R.string.
     */
    public static int M0 = com.elrino.artimindchatbox.R.string.M0;
    public static int actionNext = com.elrino.artimindchatbox.R.string.actionNext;
    public static int aiImage = com.elrino.artimindchatbox.R.string.aiImage;
    public static int alleDor = com.elrino.artimindchatbox.R.string.alleDor;
    public static int altMessageText = com.elrino.artimindchatbox.R.string.altMessageText;
    public static int altTitleText = com.elrino.artimindchatbox.R.string.altTitleText;
    public static int animatedPreview = com.elrino.artimindchatbox.R.string.animatedPreview;
    public static int animationActionText = com.elrino.artimindchatbox.R.string.animationActionText;
    public static int animationFooterText = com.elrino.artimindchatbox.R.string.animationFooterText;
    public static int animationMessageText = com.elrino.artimindchatbox.R.string.animationMessageText;
    public static int animationTitle = com.elrino.artimindchatbox.R.string.animationTitle;
    public static int animationTitleText = com.elrino.artimindchatbox.R.string.animationTitleText;
    public static int anime = com.elrino.artimindchatbox.R.string.anime;
    public static int appName = com.elrino.artimindchatbox.R.string.appName;
    public static int avatarGenerateErrorMessage = com.elrino.artimindchatbox.R.string.avatarGenerateErrorMessage;
    public static int avatarGenerateSuccessMessage = com.elrino.artimindchatbox.R.string.avatarGenerateSuccessMessage;
    public static int bannerTitle = com.elrino.artimindchatbox.R.string.bannerTitle;
    public static int banner_placeholder_label = com.elrino.artimindchatbox.R.string.banner_placeholder_label;
    public static int banner_style_label = com.elrino.artimindchatbox.R.string.banner_style_label;
    public static int basicFooter = com.elrino.artimindchatbox.R.string.basicFooter;
    public static int basicSubtitle = com.elrino.artimindchatbox.R.string.basicSubtitle;
    public static int basicTitle = com.elrino.artimindchatbox.R.string.basicTitle;
    public static int cancel = com.elrino.artimindchatbox.R.string.cancel;
    public static int cgiArt = com.elrino.artimindchatbox.R.string.cgiArt;
    public static int comics = com.elrino.artimindchatbox.R.string.comics;
    public static int comingSoonLabel = com.elrino.artimindchatbox.R.string.comingSoonLabel;
    public static int confirm = com.elrino.artimindchatbox.R.string.confirm;
    public static int consent_action = com.elrino.artimindchatbox.R.string.consent_action;
    public static int consent_description = com.elrino.artimindchatbox.R.string.consent_description;
    public static int consent_title = com.elrino.artimindchatbox.R.string.consent_title;
    /**
     * copiedToClipboard and copied_to_clipboard are two separate fields, each tied to its own
     * R.string entry.
     */
    public static int copiedToClipboard = com.elrino.artimindchatbox.R.string.copiedToClipboard;
    public static int copied_to_clipboard = com.elrino.artimindchatbox.R.string.copied_to_clipboard;
    public static int cosplay = com.elrino.artimindchatbox.R.string.cosplay;
    public static int countdownLeftFooter = com.elrino.artimindchatbox.R.string.countdownLeftFooter;
    public static int countdownRightFooter = com.elrino.artimindchatbox.R.string.countdownRightFooter;
    public static int dialogSubtitle = com.elrino.artimindchatbox.R.string.dialogSubtitle;
    public static int dialogSubtitleAlternate = com.elrino.artimindchatbox.R.string.dialogSubtitleAlternate;
    public static int dialogTitle = com.elrino.artimindchatbox.R.string.dialogTitle;
    public static int dialogTitleAlternate = com.elrino.artimindchatbox.R.string.dialogTitleAlternate;
    public static int digitalArt = com.elrino.artimindchatbox.R.string.digitalArt;
    public static int downloadAction = com.elrino.artimindchatbox.R.string.downloadAction;
    public static int downloadLabel = com.elrino.artimindchatbox.R.string.downloadLabel;
    public static int downloadMessage = com.elrino.artimindchatbox.R.string.downloadMessage;
    public static int downloadTitle = com.elrino.artimindchatbox.R.string.downloadTitle;
    public static int download_description = com.elrino.artimindchatbox.R.string.download_description;
    public static int download_header = com.elrino.artimindchatbox.R.string.download_header;
    public static int download_title = com.elrino.artimindchatbox.R.string.download_title;
    public static int duoContent = com.elrino.artimindchatbox.R.string.duoContent;
    public static int duoTitle = com.elrino.artimindchatbox.R.string.duoTitle;
    public static int emailSubject = com.elrino.artimindchatbox.R.string.emailSubject;
    public static int enhance = com.elrino.artimindchatbox.R.string.enhance;
    public static int enhanceIntroButton = com.elrino.artimindchatbox.R.string.enhanceIntroButton;
    public static int enhanceIntroDescription = com.elrino.artimindchatbox.R.string.enhanceIntroDescription;
    public static int enhanceIntroTitle = com.elrino.artimindchatbox.R.string.enhanceIntroTitle;
    public static int enhanceLoadingTitle = com.elrino.artimindchatbox.R.string.enhanceLoadingTitle;
    public static int enhanceTitle = com.elrino.artimindchatbox.R.string.enhanceTitle;
    public static int enhance_limit_subtitle = com.elrino.artimindchatbox.R.string.enhance_limit_subtitle;
    public static int errorServerBusy = com.elrino.artimindchatbox.R.string.errorServerBusy;
    public static int errorTooManyRequests = com.elrino.artimindchatbox.R.string.errorTooManyRequests;
    public static int error_open_link = com.elrino.artimindchatbox.R.string.error_open_link;
    public static int expandImage = com.elrino.artimindchatbox.R.string.expandImage;
    public static int expandToolTitle = com.elrino.artimindchatbox.R.string.expandToolTitle;
    public static int facebookNotInstalled = com.elrino.artimindchatbox.R.string.facebookNotInstalled;
    public static int fantasy = com.elrino.artimindchatbox.R.string.fantasy;
    public static int fashion = com.elrino.artimindchatbox.R.string.fashion;
    public static int fashionTutorialNext = com.elrino.artimindchatbox.R.string.fashionTutorialNext;
    public static int fashionTutorialPrevious = com.elrino.artimindchatbox.R.string.fashionTutorialPrevious;
    public static int fashionTutorialStep1 = com.elrino.artimindchatbox.R.string.fashionTutorialStep1;
    public static int fashionTutorialStep2 = com.elrino.artimindchatbox.R.string.fashionTutorialStep2;
    public static int female = com.elrino.artimindchatbox.R.string.female;
    public static int femaleDescription = com.elrino.artimindchatbox.R.string.femaleDescription;
    public static int femaleTitle = com.elrino.artimindchatbox.R.string.femaleTitle;
    public static int firstBenefit = com.elrino.artimindchatbox.R.string.firstBenefit;
    public static int firstScreenButtonText = com.elrino.artimindchatbox.R.string.firstScreenButtonText;
    public static int fourthBenefit = com.elrino.artimindchatbox.R.string.fourthBenefit;
    public static int freeFeature1 = com.elrino.artimindchatbox.R.string.freeFeature1;
    public static int freeFeature2 = com.elrino.artimindchatbox.R.string.freeFeature2;
    public static int freeFeature3 = com.elrino.artimindchatbox.R.string.freeFeature3;
    public static int freeFeature4 = com.elrino.artimindchatbox.R.string.freeFeature4;
    public static int games = com.elrino.artimindchatbox.R.string.games;
    public static int genFillTitle = com.elrino.artimindchatbox.R.string.genFillTitle;
    public static int generateLimitMessage = com.elrino.artimindchatbox.R.string.generateLimitMessage;
    public static int getStarted = com.elrino.artimindchatbox.R.string.getStarted;
    public static int ghibli = com.elrino.artimindchatbox.R.string.ghibli;
    public static int goth = com.elrino.artimindchatbox.R.string.goth;
    public static int guidanceInfo = com.elrino.artimindchatbox.R.string.guidanceInfo;
    public static int h0 = com.elrino.artimindchatbox.R.string.h0;
    public static int horror = com.elrino.artimindchatbox.R.string.horror;
    public static int hotLabel = com.elrino.artimindchatbox.R.string.hotLabel;
    public static int infoTitle = com.elrino.artimindchatbox.R.string.infoTitle;
    public static int keywordArtist = com.elrino.artimindchatbox.R.string.keywordArtist;
    public static int keywordColor = com.elrino.artimindchatbox.R.string.keywordColor;
    public static int keywordLensEffects = com.elrino.artimindchatbox.R.string.keywordLensEffects;
    public static int keywordLight = com.elrino.artimindchatbox.R.string.keywordLight;
    public static int keywordPainting = com.elrino.artimindchatbox.R.string.keywordPainting;
    public static int keywordPhotographer = com.elrino.artimindchatbox.R.string.keywordPhotographer;
    public static int keywordPoseAngle = com.elrino.artimindchatbox.R.string.keywordPoseAngle;
    public static int keywordQuality = com.elrino.artimindchatbox.R.string.keywordQuality;
    public static int keywordStyle = com.elrino.artimindchatbox.R.string.keywordStyle;
    public static int keywordTagCount = com.elrino.artimindchatbox.R.string.keywordTagCount;
    public static int keywordTagHint = com.elrino.artimindchatbox.R.string.keywordTagHint;
    public static int languageBengali = com.elrino.artimindchatbox.R.string.languageBengali;
    /**
     * languageBn and languageBengali on the line above are likewise separate fields with separate
     * R.string entries, as are the other short and long language pairs.
     */
    public static int languageBn = com.elrino.artimindchatbox.R.string.languageBn;
    public static int languageChinese = com.elrino.artimindchatbox.R.string.languageChinese;
    public static int languageDe = com.elrino.artimindchatbox.R.string.languageDe;
    public static int languageDutch = com.elrino.artimindchatbox.R.string.languageDutch;
    public static int languageEn = com.elrino.artimindchatbox.R.string.languageEn;
    public static int languageEnglish = com.elrino.artimindchatbox.R.string.languageEnglish;
    public static int languageEs = com.elrino.artimindchatbox.R.string.languageEs;
    public static int languageFr = com.elrino.artimindchatbox.R.string.languageFr;
    public static int languageFrench = com.elrino.artimindchatbox.R.string.languageFrench;
    public static int languageGa = com.elrino.artimindchatbox.R.string.languageGa;
    public static int languageGerman = com.elrino.artimindchatbox.R.string.languageGerman;
    public static int languageHi = com.elrino.artimindchatbox.R.string.languageHi;
    public static int languageHindi = com.elrino.artimindchatbox.R.string.languageHindi;
    public static int languageIrish = com.elrino.artimindchatbox.R.string.languageIrish;
    public static int languageIt = com.elrino.artimindchatbox.R.string.languageIt;
    public static int languageItalian = com.elrino.artimindchatbox.R.string.languageItalian;
    public static int languageJa = com.elrino.artimindchatbox.R.string.languageJa;
    public static int languageJapanese = com.elrino.artimindchatbox.R.string.languageJapanese;
    public static int languageKo = com.elrino.artimindchatbox.R.string.languageKo;
    public static int languageKorean = com.elrino.artimindchatbox.R.string.languageKorean;
    public static int languageMarathi = com.elrino.artimindchatbox.R.string.languageMarathi;
    public static int languageMr = com.elrino.artimindchatbox.R.string.languageMr;
    public static int languageNl = com.elrino.artimindchatbox.R.string.languageNl;
    public static int languagePortuguese = com.elrino.artimindchatbox.R.string.languagePortuguese;
    public static int languagePt = com.elrino.artimindchatbox.R.string.languagePt;
    public static int languageRu = com.elrino.artimindchatbox.R.string.languageRu;
    public static int languageRussian = com.elrino.artimindchatbox.R.string.languageRussian;
    public static int languageSpanish = com.elrino.artimindchatbox.R.string.languageSpanish;
    public static int languageZh = com.elrino.artimindchatbox.R.string.languageZh;
    public static int lastPageButtonText = com.elrino.artimindchatbox.R.string.lastPageButtonText;
    public static int legends = com.elrino.artimindchatbox.R.string.legends;
    public static int lifetimeDesc = com.elrino.artimindchatbox.R.string.lifetimeDesc;
    public static int lifetimeDescription = com.elrino.artimindchatbox.R.string.lifetimeDescription;
    public static int lifetimePlan = com.elrino.artimindchatbox.R.string.lifetimePlan;
    public static int lifetimePlanSubtitle = com.elrino.artimindchatbox.R.string.lifetimePlanSubtitle;
    public static int lifetimePlanTitle = com.elrino.artimindchatbox.R.string.lifetimePlanTitle;
    public static int lifetimeTitle = com.elrino.artimindchatbox.R.string.lifetimeTitle;
    public static int loadingText1 = com.elrino.artimindchatbox.R.string.loadingText1;
    public static int loadingText2 = com.elrino.artimindchatbox.R.string.loadingText2;
    public static int loadingText3 = com.elrino.artimindchatbox.R.string.loadingText3;
    public static int loadingText4 = com.elrino.artimindchatbox.R.string.loadingText4;
    public static int magicCreatures = com.elrino.artimindchatbox.R.string.magicCreatures;
    public static int male = com.elrino.artimindchatbox.R.string.male;
    public static int maleDescription = com.elrino.artimindchatbox.R.string.maleDescription;
    public static int maleTitle = com.elrino.artimindchatbox.R.string.maleTitle;
    public static int mechanic = com.elrino.artimindchatbox.R.string.mechanic;
    public static int modelNameFormat = com.elrino.artimindchatbox.R.string.modelNameFormat;
    public static int monthly = com.elrino.artimindchatbox.R.string.monthly;
    public static int monthlyPlanTitle = com.elrino.artimindchatbox.R.string.monthlyPlanTitle;
    public static int networkUnavailable = com.elrino.artimindchatbox.R.string.networkUnavailable;
    public static int newOnboardingDescription1 = com.elrino.artimindchatbox.R.string.newOnboardingDescription1;
    public static int newOnboardingTitle1 = com.elrino.artimindchatbox.R.string.newOnboardingTitle1;
    public static int nextButtonText = com.elrino.artimindchatbox.R.string.nextButtonText;
    public static int noAppToOpenLink = com.elrino.artimindchatbox.R.string.noAppToOpenLink;
    public static int noInternetConnection = com.elrino.artimindchatbox.R.string.noInternetConnection;
    public static int notification_title = com.elrino.artimindchatbox.R.string.notification_title;
    public static int onboardingDescription1 = com.elrino.artimindchatbox.R.string.onboardingDescription1;
    public static int onboardingDescription2 = com.elrino.artimindchatbox.R.string.onboardingDescription2;
    public static int onboardingDescription3 = com.elrino.artimindchatbox.R.string.onboardingDescription3;
    public static int onboardingTitle1 = com.elrino.artimindchatbox.R.string.onboardingTitle1;
    public static int onboardingTitle2 = com.elrino.artimindchatbox.R.string.onboardingTitle2;
    public static int onboardingTitle3 = com.elrino.artimindchatbox.R.string.onboardingTitle3;
    public static int otherScreenButtonText = com.elrino.artimindchatbox.R.string.otherScreenButtonText;
    public static int paintings = com.elrino.artimindchatbox.R.string.paintings;
    public static int perMonth = com.elrino.artimindchatbox.R.string.perMonth;
    public static int perYear = com.elrino.artimindchatbox.R.string.perYear;
    public static int permissionRequired = com.elrino.artimindchatbox.R.string.permissionRequired;
    public static int photoExpandTitle = com.elrino.artimindchatbox.R.string.photoExpandTitle;
    public static int pictures_folder_name = com.elrino.artimindchatbox.R.string.pictures_folder_name;
    public static int premiumFeature1 = com.elrino.artimindchatbox.R.string.premiumFeature1;
    public static int premiumFeature2 = com.elrino.artimindchatbox.R.string.premiumFeature2;
    public static int premiumFeature3 = com.elrino.artimindchatbox.R.string.premiumFeature3;
    public static int premiumFeature4 = com.elrino.artimindchatbox.R.string.premiumFeature4;
    public static int premiumFeature5 = com.elrino.artimindchatbox.R.string.premiumFeature5;
    public static int premiumFeature6 = com.elrino.artimindchatbox.R.string.premiumFeature6;
    public static int premiumFeature7 = com.elrino.artimindchatbox.R.string.premiumFeature7;
    public static int priceFormat = com.elrino.artimindchatbox.R.string.priceFormat;
    public static int pricePerWeekFormat = com.elrino.artimindchatbox.R.string.pricePerWeekFormat;
    public static int proFooter = com.elrino.artimindchatbox.R.string.proFooter;
    public static int proSubtitle = com.elrino.artimindchatbox.R.string.proSubtitle;
    public static int proTitle = com.elrino.artimindchatbox.R.string.proTitle;
    public static int professionalOutfit = com.elrino.artimindchatbox.R.string.professionalOutfit;
    public static int promoFormat = com.elrino.artimindchatbox.R.string.promoFormat;
    public static int promptAlert = com.elrino.artimindchatbox.R.string.promptAlert;
    public static int promptInfo = com.elrino.artimindchatbox.R.string.promptInfo;
    public static int promptStatusFormat = com.elrino.artimindchatbox.R.string.promptStatusFormat;
    public static int removeAllKeywordMessage = com.elrino.artimindchatbox.R.string.removeAllKeywordMessage;
    public static int removeAllKeywordTitle = com.elrino.artimindchatbox.R.string.removeAllKeywordTitle;
    public static int removeObjTitle = com.elrino.artimindchatbox.R.string.removeObjTitle;
    public static int removeObject = com.elrino.artimindchatbox.R.string.removeObject;
    public static int removeObjectIntroDescription = com.elrino.artimindchatbox.R.string.removeObjectIntroDescription;
    public static int removeObjectIntroTitle = com.elrino.artimindchatbox.R.string.removeObjectIntroTitle;
    public static int reportSubject = com.elrino.artimindchatbox.R.string.reportSubject;
    public static int reportSubjectPrefix = com.elrino.artimindchatbox.R.string.reportSubjectPrefix;
    public static int report_opened_message = com.elrino.artimindchatbox.R.string.report_opened_message;
    public static int resetMessage = com.elrino.artimindchatbox.R.string.resetMessage;
    public static int restoreGenerateTimesAction = com.elrino.artimindchatbox.R.string.restoreGenerateTimesAction;
    public static int restoreGenerateTimesMessage = com.elrino.artimindchatbox.R.string.restoreGenerateTimesMessage;
    public static int restoreGenerateTimesTitle = com.elrino.artimindchatbox.R.string.restoreGenerateTimesTitle;
    public static int saleOffPercentFormat = com.elrino.artimindchatbox.R.string.saleOffPercentFormat;
    public static int saveImage = com.elrino.artimindchatbox.R.string.saveImage;
    public static int saveVideo = com.elrino.artimindchatbox.R.string.saveVideo;
    public static int secondBenefit = com.elrino.artimindchatbox.R.string.secondBenefit;
    public static int secretStyleLabel = com.elrino.artimindchatbox.R.string.secretStyleLabel;
    public static int seedInfo = com.elrino.artimindchatbox.R.string.seedInfo;
    public static int sensitiveWordAlert = com.elrino.artimindchatbox.R.string.sensitiveWordAlert;
    public static int separateContent = com.elrino.artimindchatbox.R.string.separateContent;
    public static int separateTitle = com.elrino.artimindchatbox.R.string.separateTitle;
    public static int share_caption = com.elrino.artimindchatbox.R.string.share_caption;
    public static int singleContent = com.elrino.artimindchatbox.R.string.singleContent;
    public static int singleTitle = com.elrino.artimindchatbox.R.string.singleTitle;
    public static int sport = com.elrino.artimindchatbox.R.string.sport;
    public static int stepInfo = com.elrino.artimindchatbox.R.string.stepInfo;
    public static int strengthInfo = com.elrino.artimindchatbox.R.string.strengthInfo;
    public static int sub_lifetime_badge = com.elrino.artimindchatbox.R.string.sub_lifetime_badge;
    public static int sub_yearly_badge = com.elrino.artimindchatbox.R.string.sub_yearly_badge;
    public static int subscriptionAction = com.elrino.artimindchatbox.R.string.subscriptionAction;
    public static int subscriptionContinueMessage = com.elrino.artimindchatbox.R.string.subscriptionContinueMessage;
    public static int subscriptionContinueTitle = com.elrino.artimindchatbox.R.string.subscriptionContinueTitle;
    public static int subscriptionExpireMessage = com.elrino.artimindchatbox.R.string.subscriptionExpireMessage;
    public static int subscriptionExpireTitle = com.elrino.artimindchatbox.R.string.subscriptionExpireTitle;
    public static int subscriptionFailMessage = com.elrino.artimindchatbox.R.string.subscriptionFailMessage;
    public static int subscriptionFailTitle = com.elrino.artimindchatbox.R.string.subscriptionFailTitle;
    public static int subscriptionFirstViewAction = com.elrino.artimindchatbox.R.string.subscriptionFirstViewAction;
    public static int subscriptionFirstViewMessage = com.elrino.artimindchatbox.R.string.subscriptionFirstViewMessage;
    public static int subscriptionFirstViewTitle = com.elrino.artimindchatbox.R.string.subscriptionFirstViewTitle;
    public static int subtitleDefault = com.elrino.artimindchatbox.R.string.subtitleDefault;
    public static int subtitlePremium = com.elrino.artimindchatbox.R.string.subtitlePremium;
    public static int subtitleText = com.elrino.artimindchatbox.R.string.subtitleText;
    public static int subtitleUs = com.elrino.artimindchatbox.R.string.subtitleUs;
    public static int text2Image = com.elrino.artimindchatbox.R.string.text2Image;
    public static int textDownload = com.elrino.artimindchatbox.R.string.textDownload;
    public static int thirdBenefit = com.elrino.artimindchatbox.R.string.thirdBenefit;
    public static int tipsTitle = com.elrino.artimindchatbox.R.string.tipsTitle;
    public static int title_language = com.elrino.artimindchatbox.R.string.title_language;
    public static int twoDaysAction = com.elrino.artimindchatbox.R.string.twoDaysAction;
    public static int twoDaysMessage = com.elrino.artimindchatbox.R.string.twoDaysMessage;
    public static int twoDaysTitle = com.elrino.artimindchatbox.R.string.twoDaysTitle;
    public static int txt_option_eighth = com.elrino.artimindchatbox.R.string.txt_option_eighth;
    public static int txt_option_fifth = com.elrino.artimindchatbox.R.string.txt_option_fifth;
    public static int txt_option_first = com.elrino.artimindchatbox.R.string.txt_option_first;
    public static int txt_option_fourth = com.elrino.artimindchatbox.R.string.txt_option_fourth;
    public static int txt_option_second = com.elrino.artimindchatbox.R.string.txt_option_second;
    public static int txt_option_seventh = com.elrino.artimindchatbox.R.string.txt_option_seventh;
    public static int txt_option_sixth = com.elrino.artimindchatbox.R.string.txt_option_sixth;
    public static int txt_option_third = com.elrino.artimindchatbox.R.string.txt_option_third;
    public static int understandText = com.elrino.artimindchatbox.R.string.understandText;
    public static int v = com.elrino.artimindchatbox.R.string.v;
    public static int vehicles = com.elrino.artimindchatbox.R.string.vehicles;
    public static int week = com.elrino.artimindchatbox.R.string.week;
    public static int weekly = com.elrino.artimindchatbox.R.string.weekly;
    public static int weeklyPlan = com.elrino.artimindchatbox.R.string.weeklyPlan;
    public static int weeklyPlanSubtitle = com.elrino.artimindchatbox.R.string.weeklyPlanSubtitle;
    public static int weeklyPlanTitle = com.elrino.artimindchatbox.R.string.weeklyPlanTitle;
    public static int weeklyTitle = com.elrino.artimindchatbox.R.string.weeklyTitle;
    public static int year = com.elrino.artimindchatbox.R.string.year;
    public static int yearbook = com.elrino.artimindchatbox.R.string.yearbook;
    public static int yearly = com.elrino.artimindchatbox.R.string.yearly;
    public static int yearlyPeriod = com.elrino.artimindchatbox.R.string.yearlyPeriod;
    public static int yearlyPlan = com.elrino.artimindchatbox.R.string.yearlyPlan;
    public static int yearlyPlanTitle = com.elrino.artimindchatbox.R.string.yearlyPlanTitle;
    public static int yearlyTitle = com.elrino.artimindchatbox.R.string.yearlyTitle;
}
