/*
 * Holds app-wide content-filter switches as static flags and builds a fixed list of adult and
 * offensive keywords once, when the class first loads. Callers read the flags directly or through
 * isFilterEnabled, and enableFilter turns the filter on. The class is abstract and has only static
 * members, so it works as a holder of global state, and its static initializer finishes before any
 * field or method here is first used.
 */
package ads;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class ContentFilter {

    /**
     * Plain static switches that start false; this class never reads or writes blockAdult,
     * blockSocial, blockAds or blockRedirects, so their meaning comes from whoever sets them.
     */
    public static boolean blockAdult;
    public static boolean blockSocial;
    public static boolean blockAds;
    public static boolean blockRedirects;
    /**
     * Starts false and enableFilter sets it to true; no method here clears it, though the field is
     * public and can be assigned directly.
     */
    public static boolean filterEnabled;
    /**
     * The reference is final but the array is not, so callers can still replace entries; it holds
     * 270 lower-case entries, and some words appear more than once.
     */
    public static final String[] blockedKeywords;

    static {
        final String[] spam;
        final String[] videoSpam;
        final LinkedHashSet tempSet;
        final List spamList;
        final List videoSpamList;

        // The size must match the entries exactly: 121 words are stored at indices 0 to 120, and
        // 149 more are copied in starting at index 121, for 121 + 149 = 270.
        spam = new String[270];
        // A fixed list of social and video site URLs that is read only inside this initializer.
        videoSpam = new String[]{"https://m.facebook.com/watch", "https://m.facebook.com/home.php",
                "https://www.dailymotion.com/pk", "https://mobile.twitter.com/", "https://vimeo.com/watch",
                "https://www.pinterest.com/", "https://www.instagram.com/", "https://mobile.twitter.com/home",
                "https://www.linkedin.com/", "https://9gag.com/search?query=videos", "https://www.ted.com/talks",
                "https://www.imdb.com/trailers/", "https://www.fandom.com/video", "https://www.tiktok.com/",
                "https://www.reddit.com/"};

        // Indices 0 to 120 are filled one by one, and any index skipped here would stay null in
        // blockedKeywords.
        spam[0] = "2g1c";
        spam[1] = "2 girls 1 cup";
        spam[2] = "acrotomophilia";
        spam[3] = "alabama hot pocket";
        spam[4] = "alaskan pipeline";
        spam[5] = "anal";
        spam[6] = "anilingus";
        spam[7] = "anus";
        spam[8] = "apeshit";
        spam[9] = "arsehole";
        spam[10] = "ass";
        spam[11] = "arse";
        spam[12] = "assbag";
        spam[13] = "assbandit";
        spam[14] = "assbanger";
        spam[15] = "assbite";
        spam[16] = "asscock";
        spam[17] = "asses";
        spam[18] = "assface";
        spam[19] = "assfuck";
        spam[20] = "assfucker";
        spam[21] = "asslick";
        spam[22] = "asshole";
        spam[23] = "assmunch";
        spam[24] = "auto erotic";
        spam[25] = "autoerotic";
        spam[26] = "babeland";
        spam[27] = "baby batter";
        spam[28] = "bangbros";
        spam[29] = "bangbus";
        spam[30] = "brazzers";
        spam[31] = "brazzer";
        spam[32] = "bareback";
        spam[33] = "barenaked";
        spam[34] = "bastard";
        spam[35] = "bastardo";
        spam[36] = "bastinado";
        spam[37] = "bbw";
        spam[38] = "bdsm";
        spam[39] = "beaver";
        spam[40] = "beaner";
        spam[41] = "beaners";
        spam[42] = "beastiality";
        spam[43] = "bestiality";
        spam[44] = "breasts";
        spam[45] = "bimbos";
        spam[46] = "birdlock";
        spam[47] = "bitch";
        spam[48] = "bitches";
        spam[49] = "bisexual";
        spam[50] = "blonde";
        spam[51] = "blowjob";
        spam[52] = "blow job";
        spam[53] = "blumpkin";
        spam[54] = "bondage";
        spam[55] = "bollocks";
        spam[56] = "boner";
        spam[57] = "boob";
        spam[58] = "boobs";
        spam[59] = "booty";
        spam[60] = "brunette";
        spam[61] = "bukkake";
        spam[62] = "bulldyke";
        spam[63] = "bunghole";
        spam[64] = "busty";
        spam[65] = "buttcheeks";
        spam[66] = "butthole";
        spam[67] = "camel toe";
        spam[68] = "cunt";
        spam[69] = "cum";
        spam[70] = "cock";
        spam[71] = "camgirl";
        spam[72] = "camslut";
        spam[73] = "camwhore";
        spam[74] = "carpetmuncher";
        spam[75] = "circlejerk";
        spam[76] = "clit";
        spam[77] = "clitoris";
        spam[78] = "clusterfuck";
        spam[79] = "cock";
        spam[80] = "cocks";
        spam[81] = "coprolagnia";
        spam[82] = "coprophilia";
        spam[83] = "cornhole";
        spam[84] = "coon";
        spam[85] = "coons";
        spam[86] = "creampie";
        spam[87] = "cum";
        spam[88] = "cumming";
        spam[89] = "cumshot";
        spam[90] = "cumshots";
        spam[91] = "cunnilingus";
        spam[92] = "cunt";
        spam[93] = "darkie";
        spam[94] = "deepthroat";
        spam[95] = "daterape";
        spam[96] = "dick";
        spam[97] = "dendrophilia";
        spam[98] = "dildo";
        spam[99] = "deepthroat";
        spam[100] = "dingleberry";
        spam[101] = "dingleberries";
        spam[102] = "doggiestyle";
        spam[103] = "doggystyle";
        spam[104] = "doggy style";
        spam[105] = "dolcett";
        spam[106] = "domination";
        spam[107] = "dickface";
        spam[108] = "dicks";
        spam[109] = "dominatrix";
        spam[110] = "dommes";
        spam[111] = "dvda";
        spam[112] = "ejaculation";
        spam[113] = "erotic";
        spam[114] = "erotism";
        spam[115] = "escort";
        spam[116] = "eunuch";
        spam[117] = "fag";
        spam[118] = "faggot";
        spam[119] = "facial";
        spam[120] = "feltch";
        // The rest of the keywords go in one literal, so that entries can be added without
        // numbering each index by hand.
        final String[] otherBlocked = new String[]{
            "figging", "fingering", "fisting",
            "fetish", "footjob", "fuck", "fuckin", "fucking",
            "fucktards", "fudgepacker", "fuckass", "fuckboy", "gay",
            "gangbang", "gang bang", "group sex", "hand job", "handjob", "hard core", "hardcore",
            "hentai", "homoerotic", "honkey", "hooker", "hump", "horny",
            "hot chick", "humping", "hoe", "incest", "intercourse", "intimacy",
            "jerk off", "intercourse", "jizz", "kunt", "kinky", "knockers", "knobbing",
            "livesex", "lovemaking", "lesbian", "licking", "lesbo",
            "lgbt", "masturbate", "masturbating", "masturbation",
            "milf", "missionary", "mong", "motherfucker", "nsfw", "nude", "nudity",
            "nutten", "nympho", "octopussy", "orgy", "orgasm", "onlyfan", "paedophile", "panties",
            "panty", "pedophile", "pegging", "penis", "pissing", "piss", "pisspig", "playboy", "ponyplay",
            "penetration", "porn", "pron", "porno", "pornography", "pubes", "pussy", "prick", "raping", "rapist", "rape", "rosebuds",
            "redhead", "rimjob", "semen", "sex", "sexcam", "sexo", "squirting", "squirt", "scissoring", "sexual", "sexually", "sexuality", "shemale", "shibari",
            "sack", "sucking", "softscore", "slut", "sodomy", "spread legs", "strapon", "strappado", "strip", "suck", "sultry", "sucks", "swinger",
            "threesome", "transgender", "throating", "tit", "titties", "tits",
            "titty", "topless", "tubgirl", "tushy", "twink", "undressing", "vagina", "vibrator", "wetback", "wet dream", "whore",
            "worldsex", "vagina", "vibrator", "wank", "wetback", "wet dream", "whore",
            "worldsex", "xx", "xxx", "x video", "xvideo", "x videos", "xvideos", "yaoi", "yiffy", "zoophilia", "xnxx", "pornhub", "xhamster", "youporn"
        };
        // This fills slots 121 to 269. If otherBlocked grows past 149 entries without a larger
        // spam array, arraycopy throws and the class fails to initialize; if it shrinks, the
        // trailing slots stay null.
        System.arraycopy(otherBlocked, 0, spam, 121, otherBlocked.length);
        // Published only after both parts are in place, so readers never see a half-filled list.
        blockedKeywords = spam;
        tempSet = new LinkedHashSet();
        spamList = ArraysKt.asList(videoSpam);
        videoSpamList = spamList;
        final Iterable iterable = (Iterable) videoSpamList;
        CollectionsKt.toCollection(iterable, tempSet);
    }

    /**
     * A plain read of the static flag, with no locking; it returns whatever value was last written
     * by enableFilter or by direct assignment.
     */
    public static boolean isFilterEnabled() {
        return filterEnabled;
    }

    public static void enableFilter() {
        filterEnabled = true;
    }
}
