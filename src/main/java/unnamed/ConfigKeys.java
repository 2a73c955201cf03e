/*
 * Holds string values for the rest of the program in public static fields, each filled once when
 * the class is first initialized. One group copies static fields of DefaultBaseActivity. A second
 * group is built by calling StringDecryptor.decrypt with long constants. The last few are literal
 * names, or aliases of other arrays in this class. Field initializers and the static blocks
 * between them run in source order, so a field can depend only on what is above it.
 */
package unnamed;

import com.mellenex.fib.application.DefaultBaseActivity;

/**
 * The class has only static members, and nothing here creates an instance of it.
 */
public class ConfigKeys {

    /**
     * Each DefaultBaseActivity field is read once, while ConfigKeys initializes. If that field is
     * reassigned later, the value here still holds the old reference. The read also initializes
     * DefaultBaseActivity first if it is not yet initialized, unless the field is a compile-time
     * constant, whose value is inlined instead.
     */
    public static String reeKey = DefaultBaseActivity.reeKvS;
    public static String eoKey = DefaultBaseActivity.eoSruK;
    /**
     * This array has exactly four entries, in this order, so any index into it must be 0 to 3. It
     * is built from whatever the four source fields hold at the moment ConfigKeys initializes.
     */
    public static String[] eoKeyList = {DefaultBaseActivity.eoruKVS, DefaultBaseActivity.rKyouSMeVek, DefaultBaseActivity.vOrcueAgneSyK, DefaultBaseActivity.vsSPeouoKr};
    public static String resourceIdKey = DefaultBaseActivity.reSouidK;
    public static String appVersionKey = DefaultBaseActivity.apVK;
    public static String releaseKey = DefaultBaseActivity.relKK;
    public static String releaseVersionKey = DefaultBaseActivity.relKVK;
    public static String sessionIdKey = DefaultBaseActivity.reSessidK;
    public static String ipAddressKey = DefaultBaseActivity.ipvaK;
    public static String btwKey = DefaultBaseActivity.btwK;
    public static String isEmulatorKey = DefaultBaseActivity.isEmpK;
    public static String languageCodeKey = DefaultBaseActivity.lgCdK;
    public static String rootDeviceKey = DefaultBaseActivity.rootDevK;

    static {
        // value is read but not used
        String cValDK = DefaultBaseActivity.cValDK;
    }

    /**
     * These four come after the static block above, so they are read only once that block has run.
     * Otherwise they follow the same copy rules as the fields at the top.
     */
    public static String eRiKey = DefaultBaseActivity.eRiOnAVnds;
    public static String eMbKey = DefaultBaseActivity.eMbvoIDd;
    public static String rMrKey = DefaultBaseActivity.rMruaatEDnvecfu;
    public static String eEvKey = DefaultBaseActivity.eEvldDoM;

    /**
     * From here on, each value is produced by one StringDecryptor.decrypt call at class
     * initialization, in textual order. If any call throws, ConfigKeys fails to initialize: the
     * first access raises ExceptionInInitializerError and later accesses raise
     * NoClassDefFoundError.
     */
    public static String lookupKey = StringDecryptor.decrypt(-185259934301115L);
    /**
     * Two entries, at indices 0 and 1.
     */
    public static String[] lookupPairs = new String[]{
            StringDecryptor.decrypt(-185225574562747L),
            StringDecryptor.decrypt(-185328653777851L)
    };

    /**
     * Five entries, indices 0 to 4. The index of each element is set by the position of its call
     * in the list, not by the constant passed to it.
     */
    public static String[] lookupSetT = {
            StringDecryptor.decrypt(-185272819203003L),
            StringDecryptor.decrypt(-185341538679739L),
            StringDecryptor.decrypt(-185405963189179L),
            StringDecryptor.decrypt(-185478977633211L),
            StringDecryptor.decrypt(-185573466913723L)
    };

    /**
     * Five entries, indices 0 to 4. The constants are not in numeric order, which again shows that
     * only the position of a call sets its index.
     */
    public static String[] lookupSetU = {
            StringDecryptor.decrypt(-185646481357755L),
            StringDecryptor.decrypt(-185667956194235L),
            StringDecryptor.decrypt(-185637891423163L),
            StringDecryptor.decrypt(-185723790769083L),
            StringDecryptor.decrypt(-185740970638267L)
    };

    static {
        // results are not kept
        StringDecryptor.decrypt(-185693725998011L);
        // No field keeps anything from this block. Its only effect on ConfigKeys is the work, and
        // any exception, of the decrypt calls it makes.
        StringDecryptor.decrypt(-185710905867195L);
        StringDecryptor.decrypt(-185762445474747L);
        StringDecryptor.decrypt(-188051663043515L);
        StringDecryptor.decrypt(-188043073108923L);
        StringDecryptor.decrypt(-188120382520251L);
    }

    /**
     * Four entries, indices 0 to 3. This array is built only after the block above has finished.
     */
    public static String[] lookupSetV = {
            StringDecryptor.decrypt(-188090317749179L),
            StringDecryptor.decrypt(-188197691931579L),
            StringDecryptor.decrypt(-188167627160507L),
            StringDecryptor.decrypt(-188279296310203L)
    };

    static {
        // results are not kept
        StringDecryptor.decrypt(-188330835917755L);
        // As in the earlier block, these calls leave no field behind. They run between the
        // initializers of lookupSetV and lookupSetW, so a failure here stops initialization before
        // lookupSetW is built.
        StringDecryptor.decrypt(-188343720819643L);
        StringDecryptor.decrypt(-188322245983163L);
        StringDecryptor.decrypt(-188421030230971L);
        StringDecryptor.decrypt(-188390965459899L);
        StringDecryptor.decrypt(-188476864805819L);
        StringDecryptor.decrypt(-188489749707707L);
        StringDecryptor.decrypt(-188438210100155L);
        StringDecryptor.decrypt(-188451095002043L);
        StringDecryptor.decrypt(-188554174217147L);
        StringDecryptor.decrypt(-188610008791995L);
        StringDecryptor.decrypt(-188618598726587L);
        StringDecryptor.decrypt(-188592828922811L);
        StringDecryptor.decrypt(-188700203105211L);
        StringDecryptor.decrypt(-188648663497659L);
        StringDecryptor.decrypt(-188640073563067L);
        StringDecryptor.decrypt(-188665843366843L);
        StringDecryptor.decrypt(-188747447745467L);
        StringDecryptor.decrypt(-188764627614651L);
        StringDecryptor.decrypt(-188708793039803L);
        StringDecryptor.decrypt(-188837642058683L);
        StringDecryptor.decrypt(-188803282320315L);
        StringDecryptor.decrypt(-188889181666235L);
        StringDecryptor.decrypt(-188850526960571L);
        StringDecryptor.decrypt(-188945016241083L);
        StringDecryptor.decrypt(-188910656502715L);
        StringDecryptor.decrypt(-189039505521595L);
        StringDecryptor.decrypt(-189000850815931L);
        StringDecryptor.decrypt(-189099635063739L);
        StringDecryptor.decrypt(-186952151415739L);
        StringDecryptor.decrypt(-186947856448443L);
        StringDecryptor.decrypt(-187102475271099L);
        StringDecryptor.decrypt(-187081000434619L);
        StringDecryptor.decrypt(-187188374617019L);
        StringDecryptor.decrypt(-187145424944059L);
        StringDecryptor.decrypt(-187308633701307L);
        StringDecryptor.decrypt(-187291453832123L);
        StringDecryptor.decrypt(-187381648145339L);
        StringDecryptor.decrypt(-187446072654779L);
        StringDecryptor.decrypt(-187506202196923L);
        StringDecryptor.decrypt(-187570626706363L);
        StringDecryptor.decrypt(-187557741804475L);
        StringDecryptor.decrypt(-187630756248507L);
        StringDecryptor.decrypt(-187729540496315L);
        StringDecryptor.decrypt(-187742425398203L);
        StringDecryptor.decrypt(-187849799580603L);
        StringDecryptor.decrypt(-187828324744123L);
        StringDecryptor.decrypt(-187931403959227L);
        StringDecryptor.decrypt(-187957173763003L);
        StringDecryptor.decrypt(-190242096364475L);
        StringDecryptor.decrypt(-190306520873915L);
        StringDecryptor.decrypt(-190461139696571L);
        StringDecryptor.decrypt(-190551334009787L);
        StringDecryptor.decrypt(-190594283682747L);
        StringDecryptor.decrypt(-190667298126779L);
        StringDecryptor.decrypt(-190654413224891L);
        StringDecryptor.decrypt(-190753197472699L);
        StringDecryptor.decrypt(-190813327014843L);
        StringDecryptor.decrypt(-190783262243771L);
        StringDecryptor.decrypt(-190899226360763L);
        StringDecryptor.decrypt(-190950765968315L);
        StringDecryptor.decrypt(-190933586099131L);
        StringDecryptor.decrypt(-190980830739387L);
        StringDecryptor.decrypt(-191088204921787L);
        StringDecryptor.decrypt(-191156924398523L);
        StringDecryptor.decrypt(-191113974725563L);
        StringDecryptor.decrypt(-191204169038779L);
        StringDecryptor.decrypt(-191264298580923L);
        StringDecryptor.decrypt(-189241368984507L);
        StringDecryptor.decrypt(-189292908592059L);
        StringDecryptor.decrypt(-189374512970683L);
        StringDecryptor.decrypt(-189344448199611L);
        StringDecryptor.decrypt(-189413167676347L);
        StringDecryptor.decrypt(-189460412316603L);
        StringDecryptor.decrypt(-189554901597115L);
        StringDecryptor.decrypt(-189610736171963L);
        StringDecryptor.decrypt(-189718110354363L);
        StringDecryptor.decrypt(-189782534863803L);
        StringDecryptor.decrypt(-189761060027323L);
        StringDecryptor.decrypt(-189864139242427L);
        StringDecryptor.decrypt(-189928563751867L);
        StringDecryptor.decrypt(-189984398326715L);
        StringDecryptor.decrypt(-189954333555643L);
        StringDecryptor.decrypt(-190070297672635L);
        StringDecryptor.decrypt(-190121837280187L);
        StringDecryptor.decrypt(-190194851724219L);
        StringDecryptor.decrypt(-192449709554619L);
        StringDecryptor.decrypt(-192527018965947L);
        StringDecryptor.decrypt(-192484069292987L);
        StringDecryptor.decrypt(-192505544129467L);
    }

    /**
     * Ten entries, indices 0 to 9.
     */
    public static String[] lookupSetW = {
            StringDecryptor.decrypt(-192608623344571L),
            StringDecryptor.decrypt(-192673047854011L),
            StringDecryptor.decrypt(-192754652232635L),
            StringDecryptor.decrypt(-192823371709371L),
            StringDecryptor.decrypt(-192892091186107L),
            StringDecryptor.decrypt(-192947925760955L),
            StringDecryptor.decrypt(-193029530139579L),
            StringDecryptor.decrypt(-193093954649019L),
            StringDecryptor.decrypt(-193141199289275L),
            StringDecryptor.decrypt(-193209918766011L)
    };

    /**
     * This is the largest array here, with 41 entries at indices 0 to 40. Its constants fall into
     * three numeric runs, but an element's index comes only from its place in the list.
     */
    public static String[] lookupSetX = {
            StringDecryptor.decrypt(-193282933210043L),
            StringDecryptor.decrypt(-193257163406267L),
            StringDecryptor.decrypt(-193308703013819L),
            StringDecryptor.decrypt(-193381717457851L),
            StringDecryptor.decrypt(-193480501705659L),
            StringDecryptor.decrypt(-193446141967291L),
            StringDecryptor.decrypt(-191320133155771L),
            StringDecryptor.decrypt(-191393147599803L),
            StringDecryptor.decrypt(-191513406684091L),
            StringDecryptor.decrypt(-191569241258939L),
            StringDecryptor.decrypt(-191521996618683L),
            StringDecryptor.decrypt(-191646550670267L),
            StringDecryptor.decrypt(-191612190931899L),
            StringDecryptor.decrypt(-191672320474043L),
            StringDecryptor.decrypt(-191792579558331L),
            StringDecryptor.decrypt(-191732450016187L),
            StringDecryptor.decrypt(-191801169492923L),
            StringDecryptor.decrypt(-191917133609915L),
            StringDecryptor.decrypt(-191887068838843L),
            StringDecryptor.decrypt(-191942903413691L),
            StringDecryptor.decrypt(-192041687661499L),
            StringDecryptor.decrypt(-192020212825019L),
            StringDecryptor.decrypt(-192080342367163L),
            StringDecryptor.decrypt(-192101817203643L),
            StringDecryptor.decrypt(-192161946745787L),
            StringDecryptor.decrypt(-192234961189819L),
            StringDecryptor.decrypt(-192290795764667L),
            StringDecryptor.decrypt(-192402464914363L),
            StringDecryptor.decrypt(-89121386347451L),
            StringDecryptor.decrypt(-89177220922299L),
            StringDecryptor.decrypt(-89245940399035L),
            StringDecryptor.decrypt(-89318954843067L),
            StringDecryptor.decrypt(-89370494450619L),
            StringDecryptor.decrypt(-89464983731131L),
            StringDecryptor.decrypt(-89525113273275L),
            StringDecryptor.decrypt(-89495048502203L),
            StringDecryptor.decrypt(-89555178044347L),
            StringDecryptor.decrypt(-89658257259451L),
            StringDecryptor.decrypt(-89619602553787L),
            StringDecryptor.decrypt(-89722681768891L),
            StringDecryptor.decrypt(-89705501899707L)
    };

    /**
     * Five entries, indices 0 to 4.
     */
    public static String[] lookupSetY = {
            StringDecryptor.decrypt(-89787106278331L),
            StringDecryptor.decrypt(-89851530787771L),
            StringDecryptor.decrypt(-89924545231803L),
            StringDecryptor.decrypt(-89915955297211L),
            StringDecryptor.decrypt(-90014739545019L)
    };

    static {
        // results are not kept
        StringDecryptor.decrypt(-90083459021755L);
        // These results are dropped too. The whole run executes on the thread that first triggers
        // ConfigKeys initialization, and the JVM makes any other thread that touches the class
        // wait until it finishes.
        StringDecryptor.decrypt(-90134998629307L);
        StringDecryptor.decrypt(-90109228825531L);
        StringDecryptor.decrypt(-87987514981307L);
        StringDecryptor.decrypt(-88056234458043L);
        StringDecryptor.decrypt(-88155018705851L);
        StringDecryptor.decrypt(-88232328117179L);
        StringDecryptor.decrypt(-88283867724731L);
        StringDecryptor.decrypt(-88253802953659L);
        StringDecryptor.decrypt(-88322522430395L);
        StringDecryptor.decrypt(-88404126809019L);
        StringDecryptor.decrypt(-88558745631675L);
        StringDecryptor.decrypt(-88593105370043L);
        StringDecryptor.decrypt(-88691889617851L);
        StringDecryptor.decrypt(-88666119814075L);
        StringDecryptor.decrypt(-88730544323515L);
        StringDecryptor.decrypt(-88825033604027L);
        StringDecryptor.decrypt(-88915227917243L);
        StringDecryptor.decrypt(-88859393342395L);
        StringDecryptor.decrypt(-88958177590203L);
        StringDecryptor.decrypt(-89039781968827L);
        StringDecryptor.decrypt(-89018307132347L);
        StringDecryptor.decrypt(-91268869995451L);
        StringDecryptor.decrypt(-91389129079739L);
        StringDecryptor.decrypt(-91444963654587L);
        StringDecryptor.decrypt(-91414898883515L);
        StringDecryptor.decrypt(-91479323392955L);
        StringDecryptor.decrypt(-91590992542651L);
        StringDecryptor.decrypt(-91642532150203L);
        StringDecryptor.decrypt(-91625352281019L);
        StringDecryptor.decrypt(-91728431496123L);
        StringDecryptor.decrypt(-91784266070971L);
        StringDecryptor.decrypt(-91797150972859L);
        StringDecryptor.decrypt(-91857280515003L);
        StringDecryptor.decrypt(-91913115089851L);
        StringDecryptor.decrypt(-91934589926331L);
        StringDecryptor.decrypt(-91994719468475L);
        StringDecryptor.decrypt(-91968949664699L);
        StringDecryptor.decrypt(-92046259076027L);
        StringDecryptor.decrypt(-92110683585467L);
        StringDecryptor.decrypt(-92175108094907L);
        StringDecryptor.decrypt(-92248122538939L);
        StringDecryptor.decrypt(-92321136982971L);
        StringDecryptor.decrypt(-90165063400379L);
        StringDecryptor.decrypt(-90293912419259L);
        StringDecryptor.decrypt(-90250962746299L);
        StringDecryptor.decrypt(-90354041961403L);
        StringDecryptor.decrypt(-90414171503547L);
        StringDecryptor.decrypt(-90396991634363L);
        StringDecryptor.decrypt(-90444236274619L);
        StringDecryptor.decrypt(-90564495358907L);
        StringDecryptor.decrypt(-90620329933755L);
        StringDecryptor.decrypt(-90676164508603L);
        StringDecryptor.decrypt(-90757768887227L);
        StringDecryptor.decrypt(-90766358821819L);
        StringDecryptor.decrypt(-90826488363963L);
        StringDecryptor.decrypt(-90805013527483L);
        StringDecryptor.decrypt(-90856553135035L);
        StringDecryptor.decrypt(-90976812219323L);
        StringDecryptor.decrypt(-91024056859579L);
        StringDecryptor.decrypt(-91097071303611L);
        StringDecryptor.decrypt(-91084186401723L);
        StringDecryptor.decrypt(-91182970649531L);
        StringDecryptor.decrypt(-91152905878459L);
        StringDecryptor.decrypt(-91195855551419L);
        StringDecryptor.decrypt(-93519432858555L);
        StringDecryptor.decrypt(-93489368087483L);
        StringDecryptor.decrypt(-93540907695035L);
        StringDecryptor.decrypt(-93631102008251L);
        StringDecryptor.decrypt(-93618217106363L);
        StringDecryptor.decrypt(-93678346648507L);
        StringDecryptor.decrypt(-93794310765499L);
        StringDecryptor.decrypt(-93734181223355L);
        StringDecryptor.decrypt(-93858735274939L);
        StringDecryptor.decrypt(-93910274882491L);
        StringDecryptor.decrypt(-93888800046011L);
        StringDecryptor.decrypt(-93996174228411L);
        StringDecryptor.decrypt(-93957519522747L);
        StringDecryptor.decrypt(-94013354097595L);
        StringDecryptor.decrypt(-94086368541627L);
        StringDecryptor.decrypt(-94193742724027L);
        StringDecryptor.decrypt(-94176562854843L);
        StringDecryptor.decrypt(-94215217560507L);
        StringDecryptor.decrypt(-94296821939131L);
        StringDecryptor.decrypt(-94305411873723L);
        StringDecryptor.decrypt(-94404196121531L);
        StringDecryptor.decrypt(-94460030696379L);
        StringDecryptor.decrypt(-94447145794491L);
        StringDecryptor.decrypt(-94554519976891L);
        StringDecryptor.decrypt(-94511570303931L);
        StringDecryptor.decrypt(-92368381623227L);
        StringDecryptor.decrypt(-92471460838331L);
        StringDecryptor.decrypt(-92441396067259L);
        StringDecryptor.decrypt(-92544475282363L);
        StringDecryptor.decrypt(-92501525609403L);
        StringDecryptor.decrypt(-92587424955323L);
        StringDecryptor.decrypt(-92699094105019L);
        StringDecryptor.decrypt(-92651849464763L);
        StringDecryptor.decrypt(-92720568941499L);
        StringDecryptor.decrypt(-92836533058491L);
        StringDecryptor.decrypt(-92793583385531L);
        StringDecryptor.decrypt(-92896662600635L);
        StringDecryptor.decrypt(-92956792142779L);
        StringDecryptor.decrypt(-92909547502523L);
        StringDecryptor.decrypt(-93038396521403L);
        StringDecryptor.decrypt(-93008331750331L);
        StringDecryptor.decrypt(-93081346194363L);
        StringDecryptor.decrypt(-93064166325179L);
        StringDecryptor.decrypt(-93124295867323L);
        StringDecryptor.decrypt(-93235965017019L);
        StringDecryptor.decrypt(-93296094559163L);
        StringDecryptor.decrypt(-93253144886203L);
        StringDecryptor.decrypt(-93369109003195L);
        StringDecryptor.decrypt(-93347634166715L);
        StringDecryptor.decrypt(-93446418414523L);
        StringDecryptor.decrypt(-95701276244923L);
        StringDecryptor.decrypt(-95688391343035L);
        StringDecryptor.decrypt(-95778585656251L);
        StringDecryptor.decrypt(-95855895067579L);
        StringDecryptor.decrypt(-95911729642427L);
        StringDecryptor.decrypt(-95881664871355L);
        StringDecryptor.decrypt(-95933204478907L);
        StringDecryptor.decrypt(-96053463563195L);
        StringDecryptor.decrypt(-96001923955643L);
        StringDecryptor.decrypt(-96083528334267L);
        StringDecryptor.decrypt(-96165132712891L);
        StringDecryptor.decrypt(-96268211927995L);
        StringDecryptor.decrypt(-96238147156923L);
        StringDecryptor.decrypt(-96332636437435L);
        StringDecryptor.decrypt(-96379881077691L);
        StringDecryptor.decrypt(-96349816306619L);
        StringDecryptor.decrypt(-96457190489019L);
        StringDecryptor.decrypt(-96470075390907L);
        StringDecryptor.decrypt(-96517320031163L);
        StringDecryptor.decrypt(-96487255260091L);
        StringDecryptor.decrypt(-96603219377083L);
        StringDecryptor.decrypt(-96577449573307L);
        StringDecryptor.decrypt(-96663348919227L);
        StringDecryptor.decrypt(-96628989180859L);
        StringDecryptor.decrypt(-96736363363259L);
        StringDecryptor.decrypt(-96702003624891L);
        StringDecryptor.decrypt(-96719183494075L);
        StringDecryptor.decrypt(-94623239453627L);
        StringDecryptor.decrypt(-94666189126587L);
        StringDecryptor.decrypt(-94653304224699L);
        StringDecryptor.decrypt(-94704843832251L);
        StringDecryptor.decrypt(-94726318668731L);
        StringDecryptor.decrypt(-94816512981947L);
        StringDecryptor.decrypt(-94786448210875L);
        StringDecryptor.decrypt(-94837987818427L);
        StringDecryptor.decrypt(-94911002262459L);
        StringDecryptor.decrypt(-95014081477563L);
        StringDecryptor.decrypt(-94996901608379L);
        StringDecryptor.decrypt(-95074211019707L);
        StringDecryptor.decrypt(-95061326117819L);
        StringDecryptor.decrypt(-95117160692667L);
    }

    /**
     * Eight entries, indices 0 to 7.
     */
    public static String[] lookupSetZ = {
            StringDecryptor.decrypt(-95224534875067L),
            StringDecryptor.decrypt(-95293254351803L),
            StringDecryptor.decrypt(-95276074482619L),
            StringDecryptor.decrypt(-95319024155579L),
            StringDecryptor.decrypt(-95413513436091L),
            StringDecryptor.decrypt(-95469348010939L),
            StringDecryptor.decrypt(-95520887618491L),
            StringDecryptor.decrypt(-95589607095227L)
    };

    static {
        // results are not kept
        StringDecryptor.decrypt(-97900299500475L);
        // This block also runs to completion before lookupSetA is assigned, because of source
        // order.
        StringDecryptor.decrypt(-97964724009915L);
        StringDecryptor.decrypt(-97926069304251L);
        StringDecryptor.decrypt(-97994788780987L);
        StringDecryptor.decrypt(-98072098192315L);
        StringDecryptor.decrypt(-98170882440123L);
        StringDecryptor.decrypt(-98243896884155L);
        StringDecryptor.decrypt(-98200947211195L);
        StringDecryptor.decrypt(-98321206295483L);
        StringDecryptor.decrypt(-98385630804923L);
        StringDecryptor.decrypt(-98355566033851L);
        StringDecryptor.decrypt(-98407105641403L);
        StringDecryptor.decrypt(-98523069758395L);
        StringDecryptor.decrypt(-98480120085435L);
        StringDecryptor.decrypt(-98583199300539L);
        StringDecryptor.decrypt(-98561724464059L);
        StringDecryptor.decrypt(-98664803679163L);
        StringDecryptor.decrypt(-98716343286715L);
        StringDecryptor.decrypt(-98699163417531L);
        StringDecryptor.decrypt(-98750703025083L);
        StringDecryptor.decrypt(-98879552043963L);
        StringDecryptor.decrypt(-98935386618811L);
        StringDecryptor.decrypt(-98892436945851L);
        StringDecryptor.decrypt(-96770723101627L);
        StringDecryptor.decrypt(-96882392251323L);
        StringDecryptor.decrypt(-96843737545659L);
        StringDecryptor.decrypt(-96955406695355L);
        StringDecryptor.decrypt(-96912457022395L);
        StringDecryptor.decrypt(-96972586564539L);
        StringDecryptor.decrypt(-97097140616123L);
        StringDecryptor.decrypt(-97144385256379L);
        StringDecryptor.decrypt(-97101435583419L);
        StringDecryptor.decrypt(-97217399700411L);
        StringDecryptor.decrypt(-97290414144443L);
        StringDecryptor.decrypt(-97341953751995L);
        StringDecryptor.decrypt(-97307594013627L);
        StringDecryptor.decrypt(-97440737999803L);
        StringDecryptor.decrypt(-97492277607355L);
        StringDecryptor.decrypt(-97457917868987L);
        StringDecryptor.decrypt(-97573881985979L);
        StringDecryptor.decrypt(-97535227280315L);
        StringDecryptor.decrypt(-97634011528123L);
    }

    /**
     * Nine entries, indices 0 to 8. Further down, changeMpinParams is assigned this same array
     * object, which works only because this initializer runs first. A write to an element through
     * either name is seen through both.
     */
    public static String[] lookupSetA = {
            StringDecryptor.decrypt(-97694141070267L),
            StringDecryptor.decrypt(-97676961201083L),
            StringDecryptor.decrypt(-97780040416187L),
            StringDecryptor.decrypt(-97831580023739L),
            StringDecryptor.decrypt(-97814400154555L),
            StringDecryptor.decrypt(-100116502625211L),
            StringDecryptor.decrypt(-100077847919547L),
            StringDecryptor.decrypt(-100125092559803L),
            StringDecryptor.decrypt(-100241056676795L)
    };

    static {
        // results are not kept
        StringDecryptor.decrypt(-100198107003835L);
        StringDecryptor.decrypt(-100275416415163L);
        StringDecryptor.decrypt(-100369905695675L);
        StringDecryptor.decrypt(-100442920139707L);
        StringDecryptor.decrypt(-100455805041595L);
        StringDecryptor.decrypt(-100421445303227L);
        StringDecryptor.decrypt(-100468689943483L);
        StringDecryptor.decrypt(-100576064125883L);
        StringDecryptor.decrypt(-100558884256699L);
        StringDecryptor.decrypt(-100610423864251L);
        StringDecryptor.decrypt(-100730682948539L);
        StringDecryptor.decrypt(-100795107457979L);
        StringDecryptor.decrypt(-100820877261755L);
        StringDecryptor.decrypt(-100945431313339L);
        StringDecryptor.decrypt(-101009855822779L);
        StringDecryptor.decrypt(-101065690397627L);
        StringDecryptor.decrypt(-101039920593851L);
        StringDecryptor.decrypt(-101095755168699L);
        StringDecryptor.decrypt(-98969746357179L);
        StringDecryptor.decrypt(-98982631259067L);
        StringDecryptor.decrypt(-99068530604987L);
        StringDecryptor.decrypt(-99085710474171L);
        StringDecryptor.decrypt(-99034170866619L);
        StringDecryptor.decrypt(-99051350735803L);
        StringDecryptor.decrypt(-99137250081723L);
        StringDecryptor.decrypt(-99158724918203L);
        StringDecryptor.decrypt(-99094300408763L);
        StringDecryptor.decrypt(-99115775245243L);
        // On this line and the next, the decrypted string is also passed through
        // StringTransforms.transform, and that result is dropped as well. Decrypt always runs
        // before transform on each of the two.
        StringTransforms.transform(StringDecryptor.decrypt(-99223149427643L));
        StringTransforms.transform(StringDecryptor.decrypt(-99248919231419L));
        StringDecryptor.decrypt(-99377768250299L);
        StringDecryptor.decrypt(-99489437399995L);
        StringDecryptor.decrypt(-99540977007547L);
        StringDecryptor.decrypt(-99613991451579L);
        StringDecryptor.decrypt(-99605401516987L);
        StringDecryptor.decrypt(-99661236091835L);
        StringDecryptor.decrypt(-99751430405051L);
        StringDecryptor.decrypt(-99725660601275L);
        StringDecryptor.decrypt(-99734250535867L);
        StringDecryptor.decrypt(-99785790143419L);
        StringDecryptor.decrypt(-99811559947195L);
        StringDecryptor.decrypt(-99802970012603L);
        StringDecryptor.decrypt(-99897459293115L);
        StringDecryptor.decrypt(-99888869358523L);
        StringDecryptor.decrypt(-99906049227707L);
        StringDecryptor.decrypt(-99880279423931L);
        StringDecryptor.decrypt(-99966178769851L);
        StringDecryptor.decrypt(-99974768704443L);
        StringDecryptor.decrypt(-99936113998779L);
        StringDecryptor.decrypt(-100052078115771L);
        StringDecryptor.decrypt(-100013423410107L);
        StringDecryptor.decrypt(-102294051044283L);
        StringDecryptor.decrypt(-102255396338619L);
        StringDecryptor.decrypt(-102379950390203L);
        StringDecryptor.decrypt(-102440079932347L);
        StringDecryptor.decrypt(-102452964834235L);
        StringDecryptor.decrypt(-102405720193979L);
        StringDecryptor.decrypt(-102521684310971L);
        StringDecryptor.decrypt(-102491619539899L);
        StringDecryptor.decrypt(-102586108820411L);
        StringDecryptor.decrypt(-102611878624187L);
        StringDecryptor.decrypt(-102719252806587L);
    }

    /**
     * Ten entries, indices 0 to 9.
     */
    public static String[] lookupSetB = {
            StringDecryptor.decrypt(-102667713199035L),
            StringDecryptor.decrypt(-102800857185211L),
            StringDecryptor.decrypt(-102753612544955L),
            StringDecryptor.decrypt(-102813742087099L),
            StringDecryptor.decrypt(-102873871629243L),
            StringDecryptor.decrypt(-102994130713531L),
            StringDecryptor.decrypt(-103049965288379L),
            StringDecryptor.decrypt(-103122979732411L),
            StringDecryptor.decrypt(-103092914961339L),
            StringDecryptor.decrypt(-103200289143739L)
    };

    static {
        // results are not kept
        StringDecryptor.decrypt(-103277598555067L);
        // No field is set from this block. It is the last block of discarded decrypt calls before
        // the literal arrays below.
        StringDecryptor.decrypt(-103247533783995L);
        StringDecryptor.decrypt(-103342023064507L);
        StringDecryptor.decrypt(-101168769612731L);
        StringDecryptor.decrypt(-101289028697019L);
        StringDecryptor.decrypt(-101241784056763L);
        StringDecryptor.decrypt(-101327683402683L);
        StringDecryptor.decrypt(-101306208566203L);
        StringDecryptor.decrypt(-101323388435387L);
        StringDecryptor.decrypt(-101370633075643L);
        StringDecryptor.decrypt(-101469417323451L);
        StringDecryptor.decrypt(-101551021702075L);
        StringDecryptor.decrypt(-101675575753659L);
        StringDecryptor.decrypt(-101692755622843L);
        StringDecryptor.decrypt(-101658395884475L);
        StringDecryptor.decrypt(-101709935492027L);
        StringDecryptor.decrypt(-101727115361211L);
        StringDecryptor.decrypt(-101890324118459L);
        StringDecryptor.decrypt(-101950453660603L);
        StringDecryptor.decrypt(-102014878170043L);
        StringDecryptor.decrypt(-102109367450555L);
        StringDecryptor.decrypt(-102075007712187L);
        StringDecryptor.decrypt(-102160907058107L);
        StringDecryptor.decrypt(-102178086927291L);
        StringDecryptor.decrypt(-102126547319739L);
        StringDecryptor.decrypt(-102148022156219L);
        StringDecryptor.decrypt(-102246806404027L);
        StringDecryptor.decrypt(-102195266796475L);
        StringDecryptor.decrypt(-102216741632955L);
        StringDecryptor.decrypt(-104514549136315L);
        StringDecryptor.decrypt(-104566088743867L);
        StringDecryptor.decrypt(-104544613907387L);
        StringDecryptor.decrypt(-104596153514939L);
        StringDecryptor.decrypt(-104772247174075L);
        StringDecryptor.decrypt(-104840966650811L);
        StringDecryptor.decrypt(-104823786781627L);
        StringDecryptor.decrypt(-104901096192955L);
        StringDecryptor.decrypt(-104982700571579L);
        StringDecryptor.decrypt(-104999880440763L);
        StringDecryptor.decrypt(-105038535146427L);
        StringDecryptor.decrypt(-105034240179131L);
        StringDecryptor.decrypt(-105128729459643L);
        StringDecryptor.decrypt(-105188859001787L);
        StringDecryptor.decrypt(-105141614361531L);
        StringDecryptor.decrypt(-105244693576635L);
        StringDecryptor.decrypt(-105223218740155L);
        StringDecryptor.decrypt(-105236103642043L);
        StringDecryptor.decrypt(-105231808674747L);
        StringDecryptor.decrypt(-105313413053371L);
        StringDecryptor.decrypt(-105330592922555L);
        StringDecryptor.decrypt(-105279053315003L);
        StringDecryptor.decrypt(-105395017431995L);
        StringDecryptor.decrypt(-105399312399291L);
        StringDecryptor.decrypt(-105450852006843L);
        StringDecryptor.decrypt(-105416492268475L);
        StringDecryptor.decrypt(-105545341287355L);
        StringDecryptor.decrypt(-105506686581691L);
        StringDecryptor.decrypt(-103419332475835L);
        StringDecryptor.decrypt(-103384972737467L);
        StringDecryptor.decrypt(-103488051952571L);
        StringDecryptor.decrypt(-103556771429307L);
        StringDecryptor.decrypt(-103518116723643L);
        StringDecryptor.decrypt(-103625490906043L);
        StringDecryptor.decrypt(-103591131167675L);
        StringDecryptor.decrypt(-103659850644411L);
        StringDecryptor.decrypt(-103702800317371L);
        StringDecryptor.decrypt(-103823059401659L);
        StringDecryptor.decrypt(-103874599009211L);
        StringDecryptor.decrypt(-103835944303547L);
        StringDecryptor.decrypt(-103969088289723L);
        StringDecryptor.decrypt(-103926138616763L);
        StringDecryptor.decrypt(-104029217831867L);
        StringDecryptor.decrypt(-103986268158907L);
        StringDecryptor.decrypt(-103977678224315L);
        StringDecryptor.decrypt(-103994858093499L);
        StringDecryptor.decrypt(-104080757439419L);
        StringDecryptor.decrypt(-104097937308603L);
        StringDecryptor.decrypt(-104046397701051L);
        StringDecryptor.decrypt(-104063577570235L);
        StringDecryptor.decrypt(-104149476916155L);
        StringDecryptor.decrypt(-104166656785339L);
        StringDecryptor.decrypt(-104115117177787L);
        StringDecryptor.decrypt(-104132297046971L);
        StringDecryptor.decrypt(-104218196392891L);
        StringDecryptor.decrypt(-104235376262075L);
        StringDecryptor.decrypt(-104183836654523L);
        StringDecryptor.decrypt(-104295505804219L);
        StringDecryptor.decrypt(-104278325935035L);
        StringDecryptor.decrypt(-104325570575291L);
        StringDecryptor.decrypt(-104428649790395L);
        StringDecryptor.decrypt(-104411469921211L);
        StringDecryptor.decrypt(-71520610368443L);
        StringDecryptor.decrypt(-71580739910587L);
        StringDecryptor.decrypt(-71602214747067L);
        StringDecryptor.decrypt(-71563560041403L);
        StringDecryptor.decrypt(-71653754354619L);
        StringDecryptor.decrypt(-71615099648955L);
        StringDecryptor.decrypt(-71675229191099L);
        StringDecryptor.decrypt(-71808373177275L);
        StringDecryptor.decrypt(-71877092654011L);
        StringDecryptor.decrypt(-71941517163451L);
        StringDecryptor.decrypt(-71993056771003L);
        StringDecryptor.decrypt(-71962991999931L);
        StringDecryptor.decrypt(-72066071215035L);
        StringDecryptor.decrypt(-72044596378555L);
        StringDecryptor.decrypt(-72100430953403L);
        StringDecryptor.decrypt(-72190625266619L);
        StringDecryptor.decrypt(-72169150430139L);
        StringDecryptor.decrypt(-72259344743355L);
        StringDecryptor.decrypt(-72246459841467L);
        StringDecryptor.decrypt(-72409668598715L);
        StringDecryptor.decrypt(-72474093108155L);
        StringDecryptor.decrypt(-72542812584891L);
        StringDecryptor.decrypt(-72508452846523L);
        StringDecryptor.decrypt(-70421098740667L);
        StringDecryptor.decrypt(-70373854100411L);
        StringDecryptor.decrypt(-70545652792251L);
        StringDecryptor.decrypt(-70584307497915L);
        StringDecryptor.decrypt(-70717451484091L);
        StringDecryptor.decrypt(-70889250175931L);
        StringDecryptor.decrypt(-70859185404859L);
        StringDecryptor.decrypt(-70854890437563L);
        StringDecryptor.decrypt(-70962264619963L);
        StringDecryptor.decrypt(-70970854554555L);
        StringDecryptor.decrypt(-70949379718075L);
    }

    /** The codes that the cardless (Fawry) and standing order menus' recent transactions go with. */
    public static String[] HISTORY_KEYS = {"cashVoucher"};
    /**
     * One entry each. Like the other non-final arrays in this class, any code can replace the
     * field or its element, and every reader of ConfigKeys sees the change.
     */
    public static String[] SERVICE_CODES = {"standingOrder"};

    /** The fields of the MPIN change from the settings: those of the forced one. */
    public static String[] changeMpinParams = lookupSetA;

    /**
     * The fields of the merchant payments: a QR code payment's [0] amount, [1] remarks, [2] the account it is paid
     * from, [3] the merchant's account, [4] the reference of a dynamic code; the merchant payment request's
     * [5] amount, [6] remarks, [7] mobile, [8] the merchant's reference.
     */
    public static String[] requestKeys = {"amount", "remarks", "accountNumber", "merchantAccount", "transactionRef",
            "amount", "remarks", "mobile", "reference"};

    /** [2] the service that asks the bank for a biller beneficiary's bill before it is paid. */
    public static final String[] URLS = {"", "", "billerPaymentEnquiry"};

    /** Fields of the cardless requests: [1] the account, [2] the mobile, [3] the amount, [4] the remarks. */
    public static final String[] requestFields = {"", "accountNumber", "mobile", "amount", "remarks"};
    /**
     * PARAM_KEYS and REQUEST_KEYS hold the same array object as requestFields, not copies, so
     * changing an element through one name changes it for all three. The final modifier fixes only
     * the reference. They must stay below requestFields, because requestFields is not yet set when
     * anything above it is initialized.
     */
    public static final String[] PARAM_KEYS = requestFields;

    /** The fields of the cardless requests (as requestFields): [1] the account, [3] the amount. */
    public static final String[] REQUEST_KEYS = requestFields;
}
