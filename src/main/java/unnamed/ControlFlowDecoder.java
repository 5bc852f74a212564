/*
 * Maps an int state to the value that a caller's branch compares with, using a fixed table built
 * once at class initialization. Callers pass a state and branch on the returned value. A state
 * that is not in the table gets -1, which equals no stored value. The pairs are grouped by the
 * method that uses them, and decodeFlow gives the same result as decode.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The flow table of the obfuscated methods: each state that their live paths reach, with the value
 * that the live branch compares with. A state outside the table gives a value that no branch
 * expects, so the methods' own guard loops take it.
 */
public class ControlFlowDecoder {

    /**
     * Every value in the table is positive, so -1 can never be mistaken for a mapped result.
     */
    private static final int UNEXPECTED = -1;

    /**
     * Filled once in the static block and only read afterwards; if a state appeared twice, the
     * later pair's value would win.
     */
    private static final Map<Integer, Integer> FLOW = new HashMap<Integer, Integer>();

    static {
        // A flat array of alternating state and value, read two at a time below. The length must
        // stay even, or the loop reads past the end and class initialization fails.
        int[] pairs = {
            // ClientProxy.<clinit>
            1765134529, 198716736,
            770349357, 150381869,
            25960324, 24337415,
            // ClientProxy.preInit
            264882362, 244775713,
            154422343, 30759677,
            // ClientProxy.init
            473227627, 111569035,
            457348488, 80812789,
            // ClientProxy.postInit
            1473398836, 170343478,
            822871152, 252148117,
            // ClientProxy.construction
            929409363, 190107509,
            2001020964, 118852224,
            458086480, 82233430,
            1011719308, 81158914,
            2110182223, 61949103,
            1452975480, 130807298,
            1649042514, 242237460,
            619128947, 125827769,
            1464538898, 153168889,
            1150884114, 82371595,
            544178497, 249047554,
            1864181423, 122164718,
            702378034, 18686141,
            500493624, 164402760,
            1982505976, 83028890,
            1814364255, 25681053,
            905931069, 144633369,
            677914927, 239724451,
            // CommonProxyHelper.resourceLocationExists
            1240748335, 256447679,
            2052618665, 218829295,
            859563488, 54804057,
            590014172, 69418080,
            1364083371, 227012709,
            1410344397, 48176429,
            574191499, 38761892,
            // CommonProxyHelper.getStreamForResourceLocation
            637719055, 161829119,
            357712129, 156190883,
            1061226294, 177062585,
            325540027, 93857933,
            692636725, 268247790,
            1040568382, 137067901,
            589858433, 69117873,
            1421273119, 69350666,
            // CommonProxyHelper.init
            329506357, 101543205,
            // CommonProxyHelper.<init>
            97319157, 91237545,
            // GuiResourcesHelper.sprite
            383611828, 206374641,
            752559794, 115914275,
            // GuiResourcesHelper.shinySprite
            563498043, 18027044,
            1652338357, 248639490,
            // GuiResourcesHelper.getPokemonSprite
            1451750477, 128401362,
            1029127553, 114899582,
            // ValveStudioModelHelper.getResource
            2056131527, 225656031,
            1409213718, 45975588,
            860462950, 56530844,
            1709780117, 91464585,
            2046983138, 207923719,
            // RCFileHelperHelper.resource
            1206901248, 190902671,
            1774081802, 216047901,
            1610443995, 167468309,
            275283883, 264922931,
            1594129935, 135850809,
            1563477933, 76472303,
            1705786416, 83743025,
            // RCFileHelperHelper.<init>
            1985212035, 88270926,
            // PixelmonModelRegistryHelper.init
            1927213358, 244285847,
            729573001, 71380437,
            1835460792, 66523010,
            1157804487, 95780211,
            272742849, 259999652,
            926045925, 183615337,
            1155147468, 90632177,
            // PixelmonModelRegistryHelper.add
            511889777, 186477384,
            169131654, 59259703,
            // PixelmonModelRegistryHelper.<init>
            1282838551, 69598042,
            // ResourcesLoaderHelper2.getTextureFor
            1034799065, 125865625,
            1676925551, 27792580,
            1269408311, 43573731,
            1967523076, 53992689,
            625164518, 137521406,
            701432013, 16857154,
            667736684, 219988221,
            987800900, 34831059,
            690759229, 264610618,
            556404799, 4283984,
            600595701, 89905110,
            1300683838, 104138558,
            1878279049, 149499181,
            1596650315, 140732491,
            322642444, 88244940,
        };
        // Steps by two, so pairs[i] is the state and pairs[i + 1] its value, e.g. the first pair
        // maps 1765134529 to 198716736.
        for (int i = 0; i < pairs.length; i += 2) {
            FLOW.put(pairs[i], pairs[i + 1]);
        }
    }

    public static int decode(int state) {
        Integer value = FLOW.get(state);
        // A missing key yields the sentinel instead of null, so the unboxing never fails and
        // callers always get a primitive.
        return value == null ? UNEXPECTED : value;
    }

    /**
     * The same lookup under a second name, so both call styles read the one table.
     */
    public static int decodeFlow(int state) {
        return decode(state);
    }

}
